/*
 * Shows four service-type choices. Each tap posts the matching ServiceTypeConstant index on the
 * default EventBus under the tag main_switch_service_type, then dismisses. Results reach only
 * subscribers for that tag; the dialog keeps no selection, and initData does nothing.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.constant.ServiceTypeConstant;

import org.simple.eventbus.EventBus;

/**
 * 选择服务类型对话框
 */
public class SelectServiceTypeDialog extends BaseDialog {
    /**
     * 全部
     */
    TextView vAll;
    /**
     * 图文
     */
    TextView vText;
    /**
     * 视频
     */
    TextView vVideo;
    /**
     * 语音
     */
    TextView vAudio;

    public SelectServiceTypeDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initView() {
        vAll = findViewById(R.id.service_type_all);
        vText = findViewById(R.id.service_type_text);
        vVideo = findViewById(R.id.service_type_video);
        vAudio = findViewById(R.id.service_type_audio);
        vAll.setOnClickListener(view -> {
            // This tag differs from the order-type dialog's, so subscribers to one dialog's tag
            // don't receive the other dialog's events.
            EventBus.getDefault().post(ServiceTypeConstant.ALL.getIndex(), "main_switch_service_type");
            dismiss();

        });
        vText.setOnClickListener(view -> {
            EventBus.getDefault().post(ServiceTypeConstant.TEXT.getIndex(), "main_switch_service_type");
            dismiss();
        });
        vVideo.setOnClickListener(view -> {
            EventBus.getDefault().post(ServiceTypeConstant.VIDEO.getIndex(), "main_switch_service_type");
            dismiss();

        });
        vAudio.setOnClickListener(view -> {
            EventBus.getDefault().post(ServiceTypeConstant.AUDIO.getIndex(), "main_switch_service_type");
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_service_type;
    }

    @Override
    public void initData() {
    }
}
