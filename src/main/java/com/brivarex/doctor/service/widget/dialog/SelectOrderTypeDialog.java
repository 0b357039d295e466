/*
 * Shows three order-type choices. Each tap posts the matching OrderTypeConstant index on the
 * default EventBus under the tag main_switch_order_type, then closes the dialog. Nothing is
 * returned to the caller; only subscribers registered for that tag receive the int.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderTypeConstant;

import org.simple.eventbus.EventBus;

/**
 * 选择订单类型对话框
 */
public class SelectOrderTypeDialog extends BaseDialog {
    /**
     * 全部
     */
    TextView vAll;
    /**
     * 图文咨询
     */
    TextView vConsult;
    /**
     * 我的处方
     */
    TextView vPrescription;

    public SelectOrderTypeDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initView() {
        vAll = findViewById(R.id.all);
        vConsult = findViewById(R.id.consult);
        vPrescription = findViewById(R.id.prescription);
        vAll.setOnClickListener(view -> {
            // Posts before dismissing, so the event is sent even though the dialog then closes.
            // The tag string must equal the subscriber's tag exactly.
            EventBus.getDefault().post(OrderTypeConstant.ALL.getOrderTypeIndex(), "main_switch_order_type");
            dismiss();

        });
        vConsult.setOnClickListener(view -> {
            EventBus.getDefault().post(OrderTypeConstant.CONSULT_ORDER.getOrderTypeIndex(), "main_switch_order_type");
            dismiss();
        });
        vPrescription.setOnClickListener(view -> {
            EventBus.getDefault().post(OrderTypeConstant.PRESCRIPTION_ORDER.getOrderTypeIndex(), "main_switch_order_type");
            dismiss();

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_order_type;
    }

    @Override
    public void initData() {
    }
}
