/*
 * Simple notice with a title, a body and one confirm button that dismisses it. setMessage fills
 * both texts and needs initView to have run first. The width is fixed at 320dp through setWidth,
 * roughly 960 px at density 3.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.DisplayUtil;

public class NotifyMessageDialog extends BaseDialog {
    TextView mTvTitle;
    TextView mTvContent;
    Button mBtnConfirm;

    public NotifyMessageDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) find(R.id.tv_title);
        mTvContent = (TextView) find(R.id.tv_content);
        mBtnConfirm = (Button) find(R.id.btn_confirm);

        mBtnConfirm.setOnClickListener(v -> {
            dismiss();
        });

        setWidth(DisplayUtil.dip2px(getContext(), 320));
    }

    public void setMessage(String title, String content) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_notify_message;
    }

    @Override
    public void initData() {

    }
}
