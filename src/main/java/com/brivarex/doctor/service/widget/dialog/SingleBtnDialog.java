/*
 * Centered message dialog with a title, a body and one button; setMessage fills the views found in
 * initView and stores the action that the button runs after closing the dialog.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.brivarex.doctor.service.R;

public class SingleBtnDialog extends BaseDialog{

    private TextView mTvTitle;
    private TextView mTvContent;
    private Button mBtnConfirm;
    private Runnable onBtnClickListener;

    public SingleBtnDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) find(R.id.tv_title);
        mTvContent = (TextView) find(R.id.tv_content);
        mBtnConfirm = (Button) find(R.id.btn_confirm);
        // Dismisses first, then runs the stored action, so setMessage must have supplied an action
        // before the button is tapped.
        mBtnConfirm.setOnClickListener(v -> {
            dismiss();
            onBtnClickListener.run();
        });

        setHorzMargin(30);
    }

    /**
     * One flag controls both back-key and outside-touch cancellation.
     */
    public void setCanceled(boolean isCanceled){
        setCancelable(isCanceled);
        setCanceledOnTouchOutside(isCanceled);
    }

    /**
     * Writes into views bound by initView, so it has to run after they are found.
     */
    public void setMessage(String title,String content,String btnText,Runnable onBtnClickListener){
        this.mTvTitle.setText(title);
        this.mTvContent.setText(content);
        this.mBtnConfirm.setText(btnText);
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_one_btn;
    }

    @Override
    public void initData() {
    }
}
