/*
 * Shows a two-button signature guidance dialog whose buttons run caller-supplied Runnables. Each
 * button falls back to dismissing when no Runnable is set. A set Runnable replaces the dismiss, so
 * it must close the dialog itself if that is wanted.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

public class SignTeachingDialog extends BaseDialog {

    @Override
    public void initData() {

    }

    @BindView(R.id.btn_next_time)
    View iKnowBtn;

    @BindView(R.id.go_modify_btn)
    View goModifyBtn;

    /**
     * Read at click time, so the setters may be called before or after the dialog is shown.
     */
    Runnable iKnowListener;
    Runnable goModifyListener;


    public SignTeachingDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initListener();
    }

    public void setIKnowListener(Runnable iKnowListener) {
        this.iKnowListener = iKnowListener;
    }

    public void setGoModifyListener(Runnable goModifyListener) {
        this.goModifyListener = goModifyListener;
    }

    private void initListener() {
        iKnowBtn.setOnClickListener(v -> {
            // Example: if setIKnowListener is never called, a tap dismisses. After
            // setIKnowListener(r), a tap runs r and leaves the dialog open.
            if (iKnowListener != null) {
                iKnowListener.run();
            }else {
                dismiss();
            }
        });
        goModifyBtn.setOnClickListener(v -> {
            if (goModifyListener != null) {
                goModifyListener.run();
            }else {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signature_teaching;
    }

}
