/*
 * Bottom-anchored dialog that collects a nickname in one EditText and hands the trimmed text to a
 * ConfirmName callback. initView finds the views, wires both buttons to onClick, and sizes the
 * window to the screen width minus 20dp with a 10dp bottom margin. show asks for the soft keyboard
 * 100 ms after the dialog is shown. Blank input on confirm shows a toast and keeps the dialog
 * open.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.KeyboardUtils;

public class InputNameDialog extends BaseDialog implements View.OnClickListener {

    private EditText mEditText;
    private Button mBtnCancel;
    private Button mBtnConfirm;

    public void setConfirmName(ConfirmName confirmName) {
        this.mConfirmName = confirmName;
    }

    /**
     * Stays null until setConfirmName is called; while it is null the confirm button does nothing
     * at all, not even dismiss.
     */
    private ConfirmName mConfirmName;

    public InputNameDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_name;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mEditText = (EditText) find(R.id.edit_name);
        mBtnCancel = (Button) find(R.id.btn_cancel);
        mBtnConfirm = (Button) find(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        // The cast assumes the root view's layout params are MarginLayoutParams; setting them back
        // is what applies the changed bottomMargin.
        ViewGroup.MarginLayoutParams rootLayoutParams = (ViewGroup.MarginLayoutParams) getRootView().getLayoutParams();
        rootLayoutParams.bottomMargin = (int) DeviceUtils.dpToPixel(getContext(),10);
        getRootView().setLayoutParams(rootLayoutParams);

        Window window=getWindow();
        WindowManager.LayoutParams attributes=window.getAttributes();
        attributes.gravity= Gravity.CENTER | Gravity.BOTTOM;
        // Dialog宽度为屏幕宽度减去20dp
        attributes.width= (int) (getContext().getResources().getDisplayMetrics().widthPixels-DeviceUtils.dpToPixel(getContext(),20));
        // Writing the attributes back applies the gravity and width to the window; e.g. on a 1080
        // px screen at density 3 the width becomes 1080 - 60 = 1020 px.
        window.setAttributes(attributes);
    }

    @Override
    public void show() {
        super.show();
        // Posting on mEditText defers the keyboard request until at least 100 ms after
        // super.show() has returned.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(mEditText);
            }
        },100);
    }

    @Override
    public void onClick(View v) {

        if(v==mBtnConfirm){
            if(mConfirmName!=null){
                // Trimming makes whitespace-only input count as empty; valid input dismisses the
                // dialog before confirmName receives it.
                String s=mEditText.getText().toString().trim();
                if(TextUtils.isEmpty(s)){
                    ArmsUtils.makeText(getContext(),"请输入您的昵称");
                    return;
                }
                dismiss();
                mConfirmName.confirmName(s);
            }

        }else {
            // Any other clicked view, which here can only be the cancel button, just dismisses.
            dismiss();
        }
    }


    /**
     * Uses mEditText from initView, so it must run after initView; null or empty names leave the
     * field untouched, otherwise the cursor moves to the end.
     */
    public void setName(String name){
        if(!TextUtils.isEmpty(name)){
            mEditText.setText(name);
            mEditText.setSelection(name.length());
        }
    }



    public interface ConfirmName{
        void confirmName(String name);
    }
}
