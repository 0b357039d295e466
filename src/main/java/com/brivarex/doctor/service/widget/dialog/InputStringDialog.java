/*
 * General text-input dialog, centred on screen, configured through chained setters that return
 * this. The setters change the title, hint, length limit, allowed characters and input type of one
 * AppCompatEditText. initView finds those views, so the setters only work after it has run.
 * Confirm passes the trimmed text to ConfirmName without checking it, then dismisses. Cancel only
 * runs the optional mOnCancelClick and leaves any closing to that Runnable.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.jess.arms.utils.DeviceUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.KeyboardUtils;

public class InputStringDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvTitle;
    private AppCompatEditText mEditText;
    private Button mBtnCancel;
    private Button mBtnConfirm;

    /**
     * Zero until setEditMaxLength is called; setLastValue compares against it before moving the
     * cursor.
     */
    private int maxLength;

    private ConfirmName mConfirmName;

    public InputStringDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_string;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mTvTitle = (TextView) find(R.id.tv_title);
        mEditText = (AppCompatEditText) find(R.id.edit_str);
        mBtnCancel = (Button) find(R.id.btn_cancel);
        mBtnConfirm = (Button) find(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        ViewGroup.MarginLayoutParams rootLayoutParams = (ViewGroup.MarginLayoutParams) getRootView().getLayoutParams();
        rootLayoutParams.bottomMargin = (int) DeviceUtils.dpToPixel(getContext(),10);
        getRootView().setLayoutParams(rootLayoutParams);

        Window window=getWindow();
        WindowManager.LayoutParams attributes=window.getAttributes();
        attributes.gravity= Gravity.CENTER;
        // Dialog宽度为屏幕宽度减去20dp
        attributes.width= (int) (getContext().getResources().getDisplayMetrics().widthPixels-DeviceUtils.dpToPixel(getContext(),20));
        window.setAttributes(attributes);
    }

    @Override
    public void show() {
        super.show();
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
            // The text is not validated here, so an empty string can reach confirmName; with no
            // ConfirmName set, confirm still dismisses.
            if(mConfirmName!=null){
                String s=mEditText.getText().toString().trim();
                mConfirmName.confirmName(s);
            }
        }

        // This check is separate from the one above: confirm falls into the else and dismisses
        // after its callback, while cancel skips dismiss and only runs mOnCancelClick.
        if(v == mBtnCancel){
            if(mOnCancelClick != null){
                mOnCancelClick.run();
            }
        } else{
            dismiss();
        }
    }

    public InputStringDialog setLastValue(String s){
        if(!TextUtils.isEmpty(s)){
            mEditText.setText(s);
            // The LengthFilter truncates longer text, so s.length() could point past the end; e.g.
            // with maxLength 11 a 13-character value skips setSelection. With maxLength still 0
            // the cursor is never moved.
            if(s.length() <= maxLength){
                mEditText.setSelection(s.length());
            }
        }
        return this;
    }

    public InputStringDialog setConfirmName(ConfirmName name) {
        this.mConfirmName = name;
        return this;
    }

    // 取消事件
    private Runnable mOnCancelClick;

    public InputStringDialog setOnCancelClick(Runnable onCancelClick) {
        this.mOnCancelClick = onCancelClick;
        return this;
    }

    public InputStringDialog setTitle(String title){
        mTvTitle.setText(title);
        return this;
    }

    public InputStringDialog setEditHint(String hint){
        mEditText.setHint(hint);
        return this;
    }

    /**
     * Limits the field's width to the given number of ems; it does not cap the line count.
     */
    public InputStringDialog setEditMaxEms(int lines){
        mEditText.setMaxEms(lines);
        return this;
    }

    public InputStringDialog setEditMaxLength(int length){
        maxLength=length;
        // Replaces every filter set earlier, including any from the layout, with this one
        // LengthFilter.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});//限制输入长度
        return this;
    }

    public InputStringDialog setSingleLine(){
        mEditText.setSingleLine();
        return this;
    }

    public InputStringDialog setIDNoLimited() {
        // Accepts only digits and the letters x and X.
        mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));
        return this;
    }

    public InputStringDialog setNumberLimited() {
        // Accepts digits only.
        mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        return this;
    }

    /**
     * setInputType replaces the key listener chosen by setIDNoLimited or setNumberLimited, so call
     * it before them if both are used.
     */
    public InputStringDialog setInputType(int type) {
        mEditText.setInputType(type);
        return this;
    }

    public InputStringDialog addTextChangedListener(TextWatcher textWatcher) {
        // Watchers accumulate: each call adds another without removing earlier ones.
        mEditText.addTextChangedListener(textWatcher);
        return this;
    }

    public interface ConfirmName{
        void confirmName(String name);
    }
}
