/*
 * Bottom dialog for typing a follow-up reply or choosing to add a picture, reporting either action
 * to OnDialogListener. initView makes the dialog itself the click handler for both the send text
 * and the picture icon. show raises the keyboard shortly after the dialog appears, and dismiss
 * drops input focus before closing.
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
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

/**
 * 追加回复dialog
 */
public class AppendReplyDialog extends BaseDialog implements View.OnClickListener {


    private EditText mEtInput;
    private TextView mTvSend;
    private ImageView mIvAddPic;
    private OnDialogListener mOnDialogListener;

    public AppendReplyDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_append_reply;
    }

    @Override
    public void initView() {
        mIvAddPic = find(R.id.iv_add_pic);
        mEtInput = find(R.id.et_input);
        mTvSend = find(R.id.tv_send);
        mIvAddPic.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        setGravityBottom();
    }

    @Override
    public void initData() {

    }

    @Override
    public void show() {
        super.show();
        // Posting 100 ms later on the input's queue makes the keyboard request come after the
        // dialog has been shown.
        mEtInput.postDelayed(() -> KeyboardUtils.showKeyboard(mEtInput), 100);
    }

    @Override
    public void onClick(View v) {
        // Content that is blank after trimming shows a prompt toast and keeps the dialog open.
        // Non-blank content goes to the listener and the dialog then closes, but only when a
        // listener is set; with none, both send and add-picture taps leave the dialog open.
        if (v == mTvSend) {
            String content = mEtInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ArmsUtils.makeText(getContext(), ArmsUtils.getString(getContext(), R.string.txt_enter_append_reply_content));
                return;
            }
            if (mOnDialogListener != null) {
                mOnDialogListener.onSendContent(content);
                dismiss();
            }
        } else if (v == mIvAddPic) {
            if (mOnDialogListener != null) {
                mOnDialogListener.onAddClick();
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        if (mEtInput != null && mEtInput.isFocused()) {
            mEtInput.clearFocus();
        }
        super.dismiss();
    }

    /**
     * Each callback runs before dismiss, so the dialog is still showing while the listener handles
     * it.
     */
    public interface OnDialogListener {
        void onSendContent(String content);

        void onAddClick();
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }
}
