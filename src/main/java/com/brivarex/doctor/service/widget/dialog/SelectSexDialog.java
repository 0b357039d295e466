/*
 * Bottom-anchored dialog for choosing between two sex labels with a radio group. initView sizes
 * and positions the window, setSex preselects a button from a label, and the confirm button maps
 * the checked button back to a label and passes it to the optional listener. Cancel and confirm
 * both close the dialog before anything else runs.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jess.arms.utils.DeviceUtils;
import com.brivarex.doctor.service.R;

public class SelectSexDialog extends BaseDialog implements View.OnClickListener {

    private RadioGroup mRadioGroup;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    /**
     * Optional; when null, confirming only closes the dialog.
     */
    private OnSexChangeListener mOnSexChangeListener;

    public interface OnSexChangeListener {
        void onSexChanged(String sex);
    }

    public void setOnSexChangeListener(OnSexChangeListener onSexChangeListener) {
        this.mOnSexChangeListener = onSexChangeListener;
    }

    public SelectSexDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public void initView() {
        mRadioGroup = (RadioGroup) find(R.id.rg_sex);
        mTvCancel = (TextView) find(R.id.btn_cancel);
        mTvConfirm = (TextView) find(R.id.btn_confirm);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        // The cast requires the root view's layout params to be margin params; the 10dp bottom
        // margin lifts the panel off the screen edge.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getRootView().getLayoutParams();
        // 设置距离底边的距离
        layoutParams.bottomMargin = (int) DeviceUtils.dpToPixel(getContext(), 10);
        getRootView().setLayoutParams(layoutParams);

        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // 设置宽度，平分压两边的margin
        params.width = (int) (metrics.widthPixels - DeviceUtils.dpToPixel(getContext(), 20));

        window.setAttributes(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_sex;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == mTvConfirm) {
            // Any id other than rb_man, including -1 when nothing is checked, yields the second
            // label.
            String sex = mRadioGroup.getCheckedRadioButtonId() == R.id.rb_man ? "男士" : "女士";
            if (mOnSexChangeListener != null) mOnSexChangeListener.onSexChanged(sex);
        }
    }

    /**
     * Labels other than the two literals leave the current selection unchanged.
     */
    public void setSex(String sex) {
        if ("男士".equals(sex)) {
            RadioButton radioButton = findViewById(R.id.rb_man);
            radioButton.setChecked(true);
        } else if ("女士".equals(sex)) {
            RadioButton radioButton = findViewById(R.id.rb_feman);
            radioButton.setChecked(true);
        }
    }

}
