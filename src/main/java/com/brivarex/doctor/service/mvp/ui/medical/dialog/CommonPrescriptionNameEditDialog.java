/*
 * Centered dialog that asks for a common-prescription name and returns it through
 * OnDialogListener, or reports a cancel. The dialog itself handles clicks on both the confirm and
 * cancel buttons. show raises the keyboard on the name field shortly after the dialog appears, and
 * dismiss clears the field's focus before closing.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

public class CommonPrescriptionNameEditDialog extends BaseDialog implements View.OnClickListener {
    private View vCancel;
    private View vConfirm;
    private EditText vEtName;
    private OnDialogListener mOnDialogListener;

    public CommonPrescriptionNameEditDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_prescription_edit;
    }

    @Override
    public void initView() {
        vEtName = findViewById(R.id.et_name);
        vConfirm = findViewById(R.id.btn_confirm);
        vCancel = findViewById(R.id.btn_cancel);

        vConfirm.setOnClickListener(this);
        vCancel.setOnClickListener(this);
        setHorzMargin(30);
    }

    @Override
    public void initData() {

    }

    @Override
    public void show() {
        super.show();
        // Posting 100 ms after show makes the keyboard request follow the dialog becoming visible.
        vEtName.postDelayed(() -> KeyboardUtils.showKeyboard(vEtName), 100);
    }

    @Override
    public void onClick(View v) {
        // A name that is empty after trimming shows a toast asking for the common prescription
        // name, and the dialog stays open. A valid name goes to onConfirm before dismissing.
        // Confirm and cancel close the dialog only when a listener is set.
        if (v == vConfirm) {
            String name = vEtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入常用方名称");
                return;
            }
            if (mOnDialogListener != null) {
                mOnDialogListener.onConfirm(name);
                dismiss();
            }
        } else if (v == vCancel) {
            if (mOnDialogListener != null) {
                mOnDialogListener.onCancel();
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        if (vEtName != null && vEtName.isFocused()) {
            vEtName.clearFocus();
        }
        super.dismiss();
    }

    /**
     * Callbacks run before dismiss, so the dialog is still showing while the listener handles
     * them.
     */
    public interface OnDialogListener {
        void onCancel();

        void onConfirm(String name);
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }
}
