/*
 * Shows a bottom dialog where the user picks at most one of six consultation-summary tags in a
 * three-column grid and submits that tag's property code through the injected presenter.
 * newInstance stores the ids as arguments, and initData reads them back and builds the tag list.
 * The adapter, the tap handler and selectedProperty all share that one list. Selection stays
 * single because every tag is cleared before the tapped one is marked. The presenter answers
 * through onSubmitSuccess, which notifies the optional listener and closes the dialog.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseDialogFragment;
import com.brivarex.doctor.service.di.component.DaggerConsultSumFreeComponent;
import com.brivarex.doctor.service.mvp.contract.ConsultSumFreeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultSumTagEntity;
import com.brivarex.doctor.service.mvp.presenter.ConsultSumFreePresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultSumTagAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConsultSumFreeFragment extends YBaseDialogFragment<ConsultSumFreePresenter>
        implements ConsultSumFreeContract.View, View.OnClickListener {
    /**
     * initData replaces this list with buildItems, and the same list goes to the adapter, so
     * selection flags set here are the ones the grid draws.
     */
    private List<ConsultSumTagEntity> mList = new ArrayList<>();
    private AppCompatButton mBtnSubmit;
    private RecyclerView mRvTag;
    private ConsultSumTagAdapter mAdapter;
    /**
     * Boxed so it can be null when no tag is selected at submit time.
     */
    private Integer consult_property;
    /**
     * Property code of the last tag; submitting it also sends a fixed reason string.
     */
    private static final int CONSULT_PROPERTY_INVALID = 0;
    private int outType;
    private int doctor_user_id;
    private int id;

    private static final String EXTRA_DOCTOR_ID = "doctor_id";
    private static final String EXTRA_ORDER_ID = "order_id";
    private static final String EXTRA_ORDER_OUT_TYPE = "order_out_type";
    private OnSendEndListener mOnSendEndListener;
    private TextView mTvTitleTag;

    /**
     * Puts the ids into the fragment arguments, which Android keeps when it recreates the
     * fragment, so create the dialog through this method.
     */
    public static ConsultSumFreeFragment newInstance(int doctor_user_id, int id, int outType) {
        ConsultSumFreeFragment fragment = new ConsultSumFreeFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_DOCTOR_ID, doctor_user_id);
        args.putInt(EXTRA_ORDER_ID, id);
        args.putInt(EXTRA_ORDER_OUT_TYPE, outType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerConsultSumFreeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initDialogView(Bundle savedInstanceState) {
        mTvTitleTag = (TextView) find(R.id.tv_title_tag);
        mRvTag = (RecyclerView) find(R.id.rv_tag);
        mBtnSubmit = (AppCompatButton) find(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, all three ids keep their default of 0.
        if (getArguments() != null) {
            doctor_user_id = getArguments().getInt(EXTRA_DOCTOR_ID);
            id = getArguments().getInt(EXTRA_ORDER_ID);
            outType = getArguments().getInt(EXTRA_ORDER_OUT_TYPE);
        }

        mList = buildItems();
        mAdapter = new ConsultSumTagAdapter(mList);
        // Six tags in three columns give two rows of three.
        mRvTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvTag.setHasFixedSize(true);
        mRvTag.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> updateTagState(position));
    }

    /**
     * Tapping the tag that is already selected returns early, so the choice can be changed but
     * never cleared.
     */
    private void updateTagState(int position) {
        if (mList.get(position).isSelected()) {
            return;
        }
        resetTag();
        mList.get(position).setSelected(true);
        // A full refresh also repaints the previously selected cell, wherever it was.
        mAdapter.notifyDataSetChanged();
    }

    private void resetTag() {
        for (ConsultSumTagEntity entity : mList) {
            entity.setSelected(false);
        }
    }

    /**
     * Resets DialogFragment's private dismissed and shown flags by reflection, then adds itself
     * with commitAllowingStateLoss, which does not throw when the host has already saved its
     * state. If a field can't be found or set, the error is printed and the add still goes ahead.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class clazz = Class.forName("androidx.fragment.app.DialogFragment");
            Object object = this;
            Field dismissed = clazz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(object, false);
            Field shown = clazz.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(object, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for full width, content height and bottom gravity on every start.
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSubmit) {
            // This is null when no tag is chosen, and Objects.equals(0, null) is false, so the
            // reason is then null too. Choosing the last tag gives 0, which sends the reason
            // string.
            consult_property = selectedProperty();
            String invalid_consult_reason = Objects.equals(
                    CONSULT_PROPERTY_INVALID, consult_property) ? "无效问诊" : null;
            // The second argument is always null here; the three ids come from the arguments read
            // in initData.
            mPresenter.putConsultSummary(consult_property, null,
                    invalid_consult_reason, doctor_user_id, id, outType);
        }
    }

    /**
     * Codes 1, 2, 3, 4, 9 and 0, in display order; the embedded line breaks split labels over two
     * lines inside a cell.
     */
    private List<ConsultSumTagEntity> buildItems() {
        ArrayList<ConsultSumTagEntity> tags = new ArrayList<>();
        tags.add(new ConsultSumTagEntity(1, "诊疗\n咨询"));
        tags.add(new ConsultSumTagEntity(2, "报告\n解读"));
        tags.add(new ConsultSumTagEntity(3, "药事\n咨询"));
        tags.add(new ConsultSumTagEntity(4, "医护\n咨询"));
        tags.add(new ConsultSumTagEntity(9, "其他"));
        tags.add(new ConsultSumTagEntity(CONSULT_PROPERTY_INVALID, "无效\n问诊"));
        return tags;
    }

    /**
     * Returns the first selected tag's code, or null when none is selected; updateTagState keeps
     * at most one selected.
     */
    private Integer selectedProperty() {
        return Stream.of(mList)
                .filter(ConsultSumTagEntity::isSelected)
                .map(ConsultSumTagEntity::getProperty)
                .findFirst()
                .orElse(null);
    }

    @Override
    protected int getCustomerTheme() {
        return R.style.BottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_sum_free;
    }

    /**
     * The presenter calls this after a successful submission; the listener is told before dismiss
     * so it runs while the dialog is still attached.
     */
    @Override
    public void onSubmitSuccess(String successTip) {
        showMessage("提交成功");
        if (mOnSendEndListener != null) {
            mOnSendEndListener.onSendSuccess(successTip);
        }
        dismiss();
    }

    public void setOnSendSuccessListener(OnSendEndListener listener) {
        this.mOnSendEndListener = listener;
    }

    public interface OnSendEndListener {
        void onSendSuccess(String successTip);
    }
}
