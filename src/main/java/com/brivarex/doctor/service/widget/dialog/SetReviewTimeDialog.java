/*
 * Bottom sheet with its own digit keypad for entering a review interval as months and days. The
 * system soft keyboard is suppressed on both fields, so digits arrive only through handleClickNum
 * and deleteNum, which edit the month field while it has focus and the days field otherwise. Text
 * watchers clamp months to 12 and days to 30 after every change, showing a toast and rewriting the
 * field. The sure button closes the dialog and hands both field texts to the listener; close only
 * dismisses.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class SetReviewTimeDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvNum1;
    private TextView mTvNum2;
    private TextView mTvNum3;
    private TextView mTvNum4;
    private TextView mTvNum5;
    private TextView mTvNum6;
    private TextView mTvNum7;
    private TextView mTvNum8;
    private TextView mTvNum9;
    private TextView mTvNum0;
    private EditText mEdtMonth;
    private ImageView mIvDelete;
    private Button mBtnSure;
    private TextView mTvClose;
    private EditText mEdtDays;
    /**
     * Optional; without it the sure button only dismisses.
     */
    private ReviewTimeListener mReviewTimeListener;



    public SetReviewTimeDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    public void setReviewTimeListener(ReviewTimeListener listener){
        mReviewTimeListener=listener;
    }

    @Override
    public void initView() {
        mEdtDays = findViewById(R.id.edt_days);
        mEdtMonth = findViewById(R.id.edt_month);
        mTvNum1 = findViewById(R.id.tv_num1);
        mTvNum2 = findViewById(R.id.tv_num2);
        mTvNum3 = findViewById(R.id.tv_num3);
        mTvNum4 = findViewById(R.id.tv_num4);
        mTvNum5 = findViewById(R.id.tv_num5);
        mTvNum6 = findViewById(R.id.tv_num6);
        mTvNum7 = findViewById(R.id.tv_num7);
        mTvNum8 = findViewById(R.id.tv_num8);
        mTvNum9 = findViewById(R.id.tv_num9);
        mTvNum0 = findViewById(R.id.tv_num0);
        mIvDelete = findViewById(R.id.iv_delete);
        mBtnSure = findViewById(R.id.btn_sure);
        mTvClose=(TextView) find(R.id.tv_close);
        mTvNum0.setOnClickListener(this);
        mTvNum1.setOnClickListener(this);
        mTvNum2.setOnClickListener(this);
        mTvNum3.setOnClickListener(this);
        mTvNum4.setOnClickListener(this);
        mTvNum5.setOnClickListener(this);
        mTvNum6.setOnClickListener(this);
        mTvNum7.setOnClickListener(this);
        mTvNum8.setOnClickListener(this);
        mTvNum9.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        // Keeps both fields focusable for the cursor while the on-screen keypad becomes the only
        // way to enter digits.
        disableShowSoftInput(mEdtDays,mEdtMonth);
        // Places the cursor after any preset text.
        mEdtMonth.setSelection(mEdtMonth.getText().length());
        mEdtDays.setSelection(mEdtDays.getText().length());

        // The watchers hold the dialog only weakly; see MonthTextWatcher.
        mEdtMonth.addTextChangedListener(new MonthTextWatcher(this));
        mEdtDays.addTextChangedListener(new NumTextWatcher(this));

        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM ;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

    }

    /**
     * Runs after every change to the month text, including setText calls from the keypad and from
     * itself. Writing "12" re-enters this method once, and since 12 is not greater than 12 the
     * recursion stops. Example: month "1" then key 5 gives "15", which is replaced by "12" with a
     * toast.
     */
    private void monthAfterTextChanged(Editable s) {
        mEdtMonth.setSelection(s.length());
        int num=Integer.valueOf(s.toString());
        if(num>12){
            ArmsUtils.makeText(MainApp.getInstance(),"不能大于 12 个月");
            mEdtMonth.setText("12");
        }
    }
    /**
     * Same clamp for days with a limit of 30: "4" then key 5 gives "45", which becomes "30".
     */
    private void dayAfterTextChanged(Editable s) {
        mEdtDays.setSelection(s.length());
        int num=Integer.valueOf(s.toString());
        if(num>30){
            ArmsUtils.makeText(MainApp.getInstance(),"不能大于 30 天");
            mEdtDays.setText("30");
        }
    }

    @Override
    public void onClick(View v) {
        if(v==mTvNum0){
            handleClickNum(0);
        }else
        if(v==mTvNum1){
            handleClickNum(1);
        }else
        if(v==mTvNum2){
            handleClickNum(2);
        }else
        if(v==mTvNum3){
            handleClickNum(3);
        }else
        if(v==mTvNum4){
            handleClickNum(4);
        }else
        if(v==mTvNum5){
            handleClickNum(5);
        }else
        if(v==mTvNum6){
            handleClickNum(6);
        }else
        if(v==mTvNum7){
            handleClickNum(7);
        }else
        if(v==mTvNum8){
            handleClickNum(8);
        }else
        if(v==mTvNum9){
            handleClickNum(9);
        }else
        if(v==mIvDelete){
            deleteNum();
        }else
        if(v==mBtnSure){
            dismiss();
            // Both values are passed as the raw field texts, unparsed and limited only by what the
            // watchers already did.
            if(mReviewTimeListener!=null)mReviewTimeListener.onReviewTime(String.valueOf(mEdtMonth.getText()),String.valueOf(mEdtDays.getText()));
        }else
        if(v==mTvClose){
            dismiss();
        }
    }

    /**
     * 删除数字
     */
    private void deleteNum(){
        // Focus decides the target: the month field while it has focus, the days field in every
        // other case, including when neither is focused.
        EditText editText=mEdtMonth;
        if(mEdtMonth.hasFocus()){
            editText=mEdtMonth;
        }else {
            editText=mEdtDays;
        }
        // Exceptions are printed and swallowed, so a failed edit leaves the field as it was.
        try {
            String ss=editText.getText().toString().trim();
            if(!TextUtils.isEmpty(ss)){
                // Drops the last character; emptying the field writes "0" rather than leaving it
                // blank, e.g. "7" becomes "0".
                ss=ss.substring(0,(ss.length()-1));
                if(TextUtils.isEmpty(ss)){
                    editText.setText(String.valueOf(0));
                }else {
                    editText.setText(ss);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handleClickNum(int num){
        EditText editText=mEdtMonth;
        if(mEdtMonth.hasFocus()){
            editText=mEdtMonth;
        }else {
            editText=mEdtDays;
        }
        try {
            String ss=editText.getText().toString().trim();
            if(!TextUtils.isEmpty(ss)){
                // A value above zero gets the digit appended ("1" and key 2 give "12"; anything
                // over the limit is then clamped by the watcher); a zero or empty field is
                // replaced by the digit alone, so leading zeros never build up.
                int val=Integer.valueOf(ss);
                if(val>0){
                    editText.setText(String.valueOf(val)+num);
                }else {
                    editText.setText(String.valueOf(num));
                }
            }else {
                editText.setText(String.valueOf(num));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_review_time;
    }

    @Override
    public void initData() {

    }

    public interface ReviewTimeListener{
        void onReviewTime(String month,String day);
    }


    /**
     * Static nested watcher with a weak reference, so the listener registered on the EditText does
     * not keep the dialog reachable; once the dialog is collected, changes are ignored.
     */
    public static class MonthTextWatcher implements TextWatcher{
        private WeakReference<SetReviewTimeDialog> mReference;

        public MonthTextWatcher(SetReviewTimeDialog dialog){
            mReference=new WeakReference<>(dialog);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final SetReviewTimeDialog dialog=mReference.get();
            if(dialog!=null)dialog.monthAfterTextChanged(s);
        }
    }

    /**
     * Same pattern as MonthTextWatcher, forwarding to the day clamp instead.
     */
    public static class NumTextWatcher implements TextWatcher{
        private WeakReference<SetReviewTimeDialog> mReference;

        public NumTextWatcher(SetReviewTimeDialog dialog){
            mReference=new WeakReference<>(dialog);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final SetReviewTimeDialog dialog=mReference.get();
            if(dialog!=null)dialog.dayAfterTextChanged(s);
        }
    }

    /**
     * 同一隐藏系统自带的软键盘
     */
    private void disableShowSoftInput(EditText... editTexts) {
        // Two method names are tried, each in its own try block, so a name missing on the running
        // platform is skipped without stopping the other attempt or the remaining fields.
        for (EditText editText : editTexts) {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            }catch (Exception e) {}
            try {
                Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            }catch (Exception e){}

        }

    }

    public @interface ReviewTime{
        int Month=1;
        int Day=0;
    }


}
