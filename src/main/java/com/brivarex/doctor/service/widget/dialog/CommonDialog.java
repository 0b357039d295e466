/*
 * Builds a two-button message dialog with a chainable API, so callers can set texts, click
 * handlers and cancel behaviour before calling show. The views are found during construction, so
 * the text setters work right after new. Every click dismisses the dialog first and then runs the
 * handler for that button, if one is set.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivarex.doctor.service.R;

public class CommonDialog extends BaseDialog implements View.OnClickListener{
    private Button mBtnLeft, mBtnRight;
    private TextView mTvMessage;
    /**
     * Either handler may be null, and that button then only dismisses the dialog.
     */
    private View.OnClickListener mLeftClick, mRightClick;

    public CommonDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void initView() {
        mTvMessage = find(R.id.tv_message);
        mBtnLeft = find(R.id.btn_left);
        mBtnRight = find(R.id.btn_right);

        mBtnRight.setOnClickListener(this);
        mBtnLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The nested check keeps a left click with no handler from reaching the right-button
        // branch.
        if (v == mBtnLeft) {
            if (mLeftClick != null) {
                mLeftClick.onClick(v);
            }
        } else if (v == mBtnRight && mRightClick != null){
            mRightClick.onClick(v);
        }
    }

    public CommonDialog setLeftClick(View.OnClickListener left) {
        mLeftClick = left;
        return this;
    }

    public CommonDialog setRightClick(View.OnClickListener right) {
        mRightClick = right;
        return this;
    }

    public CommonDialog setLeftText(String text) {
        mBtnLeft.setText(text);
        return this;
    }

    public CommonDialog setRightText(String text) {
        mBtnRight.setText(text);
        return this;
    }

    public CommonDialog setMessage(String text) {
        mTvMessage.setText(text);
        return this;
    }

    /**
     * One flag controls both back-key cancelling and cancelling by touching outside the dialog.
     */
    public CommonDialog setCancelOutside(boolean cancel) {
        this.setCancelable(cancel);
        this.setCanceledOnTouchOutside(cancel);
        return this;
    }

}
