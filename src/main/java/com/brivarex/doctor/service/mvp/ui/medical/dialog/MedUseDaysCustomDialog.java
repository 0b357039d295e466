/*
 * Prompts for a custom number of days, checks the entry and passes the typed text to a MenuClick
 * callback. Cancel always dismisses. Confirm dismisses only after the value passes every check.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

public class MedUseDaysCustomDialog extends BaseDialog implements View.OnClickListener {

    private ImageView mBtnCancel;
    private TextView mBtnConfirm;
    private EditText mEtDays;
    private MenuClick mMenuClick;

    public void setMenuClick(MenuClick menuClick) {
        mMenuClick = menuClick;
    }

    public MedUseDaysCustomDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_med_use_days_custom;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mEtDays = find(R.id.et_days);
        mBtnCancel = find(R.id.iv_cancel);
        mBtnConfirm = find(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        // Applies side margins of 30 through the base dialog's setHorzMargin.
        setHorzMargin(30);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnConfirm) {
            // Without a MenuClick set, confirm does nothing, not even dismiss.
            if (mMenuClick != null) {
                String days = mEtDays.getText().toString().trim();
                if (TextUtils.isEmpty(days)) {
                    ArmsUtils.makeText(getContext(), "请输入天数");
                    return;
                }
                float value;
                try {
                    // Parsing as a float lets input such as "7.5" through. Text such as "abc"
                    // throws, and the range message is shown.
                    value = Float.parseFloat(days);
                } catch (NumberFormatException e) {
                    ArmsUtils.makeText(getContext(), "请输入1~30之间的天数");
                    return;
                }
                // Both bounds are inclusive: "30" and "0" pass, while "31" or "-1" show the range
                // message.
                if (value > 30 || value < 0) {
                    ArmsUtils.makeText(getContext(), "请输入1~30之间的天数");
                    return;
                }
                // The callback receives the trimmed string, not the parsed number.
                mMenuClick.onConfirmClick(days);
                dismiss();
            }
        } else {
            // Any click that is not on confirm, meaning the cancel icon, closes the dialog.
            dismiss();
        }
    }

    public interface MenuClick {

        void onConfirmClick(String days);
    }
}
