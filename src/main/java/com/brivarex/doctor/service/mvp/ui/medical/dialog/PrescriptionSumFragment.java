/*
 * Shows a bottom-sheet dialog for a short consultation summary. A radio group picks one of two
 * preset reasons, whose button text becomes the summary, or an "other" option, which enables a
 * free-text field. Submit sends the summary to the presenter with the doctor, order and out-type
 * ids from the arguments, and blocks when the summary is empty. The contract callback
 * onSubmitSuccess notifies the send listener and dismisses the dialog.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseDialogFragment;
import com.brivarex.doctor.service.di.component.DaggerPrescriptionSumComponent;
import com.brivarex.doctor.service.mvp.contract.PrescriptionSumContract;
import com.brivarex.doctor.service.mvp.presenter.PrescriptionSumPresenter;

import java.lang.reflect.Field;

public class PrescriptionSumFragment extends YBaseDialogFragment<PrescriptionSumPresenter> implements PrescriptionSumContract.View {

    private static final String EXTRA_DOCTOR_ID = "doctor_id";
    private static final String EXTRA_ORDER_ID = "order_id";
    private static final String EXTRA_ORDER_OUT_TYPE = "order_out_type";

    /**
     * 1 and 2 mark the preset reasons and 3 marks "other"; the value stays 0 until a radio button
     * is checked.
     */
    private int mType;
    private int doctor_user_id;
    private int id;
    private int outType;
    /**
     * Set from the preset button's label when that button is checked, or read from the text field
     * at submit time when mType is 3.
     */
    private String consult_summary;
    private OnClickListener mOnClickListener;
    private OnSendEndListener mOnSendEndListener;

    private RadioGroup mRgSumType;
    private RadioButton mRbNotResp;
    private RadioButton mRbNotMatch;
    private RadioButton mRbOther;
    private EditText mEtOtherContent;
    private Button mBtnSubmit;

    public interface OnClickListener {
        void onConfirmClick(int type, String content);
    }

    public interface OnSendEndListener {
        void onSendSuccess(String content);
    }

    public PrescriptionSumFragment() {
        // Required empty public constructor
    }

    public static PrescriptionSumFragment newInstance(int doctorId, int orderId, int outType) {
        PrescriptionSumFragment fragment = new PrescriptionSumFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_DOCTOR_ID, doctorId);
        args.putInt(EXTRA_ORDER_ID, orderId);
        args.putInt(EXTRA_ORDER_OUT_TYPE, outType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPrescriptionSumComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getCustomerTheme() {
        return R.style.BottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_sum;
    }

    @Override
    protected void initDialogView(Bundle savedInstanceState) {
        mRbNotResp = find(R.id.rb_not_resp);
        mRbNotMatch = find(R.id.rb_not_match);
        mRbOther = find(R.id.rb_other);
        mRgSumType = find(R.id.rg_sum_type);
        mRgSumType.setOnCheckedChangeListener(new OnRadioTypeCheckedChangeListener());

        mEtOtherContent = find(R.id.et_other_content);
        // The field starts disabled; only checking the "other" option enables it.
        inputContentEnable(false);
        mBtnSubmit = find(R.id.btnSubmit);
        // The field is read at submit time so that text typed after choosing "other" is included.
        // Switching from a preset to "other" leaves the preset label in consult_summary, but it is
        // overwritten here. If nothing was checked, consult_summary is still null and the empty
        // check stops the request.
        mBtnSubmit.setOnClickListener(view -> {
            if (mType == 3) {
                consult_summary = mEtOtherContent.getText().toString();
            }
            if (TextUtils.isEmpty(consult_summary)) {
                showMessage("请输入问诊小结");
                return;
            }
            mPresenter.putConsultSummary(consult_summary, doctor_user_id, id, outType);
        });
        // The click handler reads these ids only when pressed, so loading them after wiring the
        // handler still gives it the argument values; without arguments they stay 0.
        if (getArguments() != null) {
            doctor_user_id = getArguments().getInt(EXTRA_DOCTOR_ID);
            id = getArguments().getInt(EXTRA_ORDER_ID);
            outType = getArguments().getInt(EXTRA_ORDER_OUT_TYPE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            Class c = Class.forName("androidx.fragment.app.DialogFragment");
            Object o = this;
            Field f = c.getDeclaredField("mDismissed");
            f.setAccessible(true);
            f.set(o, false);
            f = c.getDeclaredField("mShownByMe");
            f.setAccessible(true);
            f.set(o, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    public void onSubmitSuccess(String content) {
        showMessage("提交成功");
        if (mOnSendEndListener != null) {
            mOnSendEndListener.onSendSuccess(content);
        }
        dismiss();
    }

    private void inputContentEnable(boolean b) {
        mEtOtherContent.setEnabled(b);
    }

    /**
     * Reacts only to mRgSumType. An unknown id, including -1 when the check is cleared, leaves
     * mType and consult_summary unchanged but still reapplies the field's enabled state.
     */
    private class OnRadioTypeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group == mRgSumType) {
                if (checkedId == R.id.rb_not_resp) {
                    mType = 1;
                    consult_summary = mRbNotResp.getText().toString();
                } else if (checkedId == R.id.rb_not_match) {
                    mType = 2;
                    consult_summary = mRbNotMatch.getText().toString();
                } else if (checkedId == R.id.rb_other) {
                    // "Other" leaves consult_summary as it was; the submit handler replaces it
                    // with the field text.
                    mType = 3;
                }
                inputContentEnable(mType == 3);
            }
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setOnSendSuccessListener(OnSendEndListener listener) {
        this.mOnSendEndListener = listener;
    }
}
