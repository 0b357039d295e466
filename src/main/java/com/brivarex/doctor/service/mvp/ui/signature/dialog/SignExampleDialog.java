/*
 * Shows a static signature example in a dialog styled with R.style.BaseDialog. Its only
 * interaction is a close button that dismisses it, and initView binds that button before attaching
 * the listener.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

public class SignExampleDialog extends BaseDialog {

    @Override
    public void initData() {

    }

    public SignExampleDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    /**
     * Package-private so the binding class in the same package can assign it.
     */
    @BindView(R.id.btn_close)
    View closeBtn;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        closeBtn.setOnClickListener(v -> dismiss());
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_signature_example;
    }

}
