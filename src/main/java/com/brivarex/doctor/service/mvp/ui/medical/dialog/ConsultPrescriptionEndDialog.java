/*
 * Full-screen dialog offering three navigation actions through MenuClick. initView sets the title
 * text and makes the dialog itself the click handler for the back view and both bottom text views.
 * Each tap calls the matching MenuClick method, and the two back actions also close the dialog
 * afterwards.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

/**
 * 开具处方 新的，结束问诊后的 弹窗
 */
public class ConsultPrescriptionEndDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvTitlebarTitle;
    private TextDrawableView mTvBack;
    private AppCompatTextView mTvMedLookDetail;
    private AppCompatTextView mTvMedBack;
    private MenuClick mMenuClick;

    public void setMenuClick(MenuClick mMenuClick) {
        this.mMenuClick = mMenuClick;
    }

    public ConsultPrescriptionEndDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_consult_prescription_end;
    }

    @Override
    public void initView() {
        mTvBack = find(R.id.tv_back);
        mTvTitlebarTitle = find(R.id.tv_titlebar_title);
        mTvMedLookDetail = find(R.id.tv_med_look_detail);
        mTvMedBack = find(R.id.tv_med_back);

        mTvTitlebarTitle.setText("开具处方");
        mTvBack.setOnClickListener(this);//返回到首页
        mTvMedLookDetail.setOnClickListener(this);//查看处方单
        mTvMedBack.setOnClickListener(this);//返回药品处方列表页面
        // Full height and width make the dialog cover the whole screen, with its own title bar and
        // back view.
        setFullHeight();
        setFullWidth();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Both back actions dismiss after their callback, while the view-prescription action
        // leaves the dialog open. When no MenuClick is set, every tap does nothing.
        if (v == mTvBack) {
            if (null != mMenuClick) {
                mMenuClick.onBackTopClick();
                dismiss();
            }
        } else if (v == mTvMedLookDetail) {
            //查看处方单
            if (null != mMenuClick) {
                mMenuClick.onLookClick();
            }
        } else if (v == mTvMedBack) {
            //返回药品处方列表页面
            if (null != mMenuClick) {
                mMenuClick.onBackClick();
                dismiss();
            }
        }
    }

    public interface MenuClick {
        //返回首页
        void onBackTopClick();

        //查看处方单
        void onLookClick();

        //返回药品处方列表页面
        void onBackClick();
    }
}
