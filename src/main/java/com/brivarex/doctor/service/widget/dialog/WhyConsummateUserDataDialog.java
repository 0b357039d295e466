/*
 * Informational dialog shown in the base dialog style; its content comes entirely from the layout,
 * and its only control, the close text, dismisses it when tapped.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.brivarex.doctor.service.R;

public class WhyConsummateUserDataDialog extends BaseDialog{

    private TextView mTvClose;

    public WhyConsummateUserDataDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initView() {
        mTvClose = findViewById(R.id.tv_close);

        mTvClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_why_consummate_user_data;
    }

    @Override
    public void initData() {

    }
}
