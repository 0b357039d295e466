/*
 * Shows a bottom-sheet dialog where a doctor records a consultation summary for an order. The
 * summary has three parts: confirmed disease labels, free-text advice and one consultation-type
 * tag. The doctor, order and out-type ids come in through the arguments set by newInstance, and
 * the submit click sends them to the presenter with the form values. Disease labels are added
 * through a child AddConfirmedDiseaseFragment and removed by their delete icon, and both paths
 * refresh the display through renderDiseaseView. Advice can be typed, or extended by a quick reply
 * that arrives as a get_reply event. The contract callback onSubmitSuccess passes the reply to the
 * registered listener and closes the dialog.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseDialogFragment;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerPrescriptionPaySumComponent;
import com.brivarex.doctor.service.mvp.contract.PrescriptionPaySumContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultSumTagEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.presenter.PrescriptionPaySumPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConfirmedDiseaseLabelAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultSumTagAdapter;
import com.brivarex.doctor.service.utils.TextUtil;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class PrescriptionPaySumFragment extends YBaseDialogFragment<PrescriptionPaySumPresenter> implements PrescriptionPaySumContract.View, View.OnClickListener {

    /**
     * Same code as the last tag built in buildItems, so selectedProperty returns this value when
     * that tag is chosen.
     */
    public static final int CONSULT_PROPERTY_INVALID = 0;
    private static final String EXTRA_DOCTOR_ID = "doctor_id";
    private static final String EXTRA_ORDER_ID = "order_id";
    private static final String EXTRA_ORDER_OUT_TYPE = "order_out_type";

    private int doctor_user_id;
    private int id;
    private int outType;
    /**
     * Boxed so it can be null when no tag is selected; it is set from selectedProperty just before
     * each submit.
     */
    private Integer consult_property;
    private ConsultSumPayFragment.OnSendEndListener mOnSendEndListener;

    private View mIvClose;
    private RecyclerView mRvConfirmedDisease;
    /**
     * The label adapter is handed this same list, so each add or remove here must be followed by
     * renderDiseaseView for the display to match.
     */
    private List<String> mDiseaseList = new ArrayList<>();
    private ConfirmedDiseaseLabelAdapter mConfirmedDiseaseNoticeLabelAdapter;
    private View etAddDisease;
    private TextView mTvAdviceTitle;
    private TextView mTvUseQuick;
    private EditText mEtAdvice;
    private TextView mTvTitleTag;
    private RecyclerView mRvTag;
    private AppCompatButton mBtnSubmit;
    private ConsultSumTagAdapter mAdapter;
    /**
     * Replaced by buildItems in initData; updateTagState keeps at most one item selected at a
     * time.
     */
    private List<ConsultSumTagEntity> mList = new ArrayList<>();

    public interface OnSendEndListener {
        void onSendSuccess(String reply);
    }

    public PrescriptionPaySumFragment() {
        // Required empty public constructor
    }

    /**
     * The three ids travel as fragment arguments so they survive recreation, and initData reads
     * them back.
     */
    public static PrescriptionPaySumFragment newInstance(int doctorId, int orderId, int orderOutType) {
        PrescriptionPaySumFragment fragment = new PrescriptionPaySumFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_DOCTOR_ID, doctorId);
        args.putInt(EXTRA_ORDER_ID, orderId);
        args.putInt(EXTRA_ORDER_OUT_TYPE, orderOutType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPrescriptionPaySumComponent.builder()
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
        return R.layout.fragment_consult_sum_pay;
    }

    @Override
    protected void initDialogView(Bundle savedInstanceState) {
        mIvClose = find(R.id.iv_close);
        mRvConfirmedDisease = find(R.id.rv_confirmed_disease);
        mTvAdviceTitle = find(R.id.tv_advice_title);
        mTvUseQuick = find(R.id.tv_use_quick);
        mEtAdvice = find(R.id.et_advice);
        mTvTitleTag = find(R.id.tv_title_tag);
        mRvTag = find(R.id.rv_tag);
        mBtnSubmit = find(R.id.btn_submit);
        etAddDisease = find(R.id.et_add_disease);

        mIvClose.setOnClickListener(this);
        etAddDisease.setOnClickListener(this);
        mTvUseQuick.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments all three ids stay 0, and those zeros are still sent on submit.
        if (getArguments() != null) {
            doctor_user_id = getArguments().getInt(EXTRA_DOCTOR_ID);
            id = getArguments().getInt(EXTRA_ORDER_ID);
            outType = getArguments().getInt(EXTRA_ORDER_OUT_TYPE);
        }

        // Labels flow in rows and wrap onto new lines with space around them, so labels of
        // different widths share a row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        mRvConfirmedDisease.setLayoutManager(layoutManager);
        mConfirmedDiseaseNoticeLabelAdapter = new ConfirmedDiseaseLabelAdapter(mDiseaseList);
        mRvConfirmedDisease.setAdapter(mConfirmedDiseaseNoticeLabelAdapter);
        // Any child click re-renders the list, but only the delete icon removes an item, using the
        // adapter position as the index into mDiseaseList.
        mConfirmedDiseaseNoticeLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete_label) {
                mDiseaseList.remove(position);
            }
            renderDiseaseView();
        });
        renderDiseaseView();

        mList = buildItems();
        mAdapter = new ConsultSumTagAdapter(mList);
        // Three columns, so the six tags from buildItems form two rows.
        mRvTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvTag.setHasFixedSize(true);
        mRvTag.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> updateTagState(position));
    }

    /**
     * Hides the recycler when the list is empty or null so no blank block remains, and shows it
     * again once a label exists.
     */
    private void renderDiseaseView() {
        mConfirmedDiseaseNoticeLabelAdapter.setNewData(mDiseaseList);
        if (mDiseaseList != null && !mDiseaseList.isEmpty()) {
            ViewUtils.show(mRvConfirmedDisease);
        } else {
            ViewUtils.gone(mRvConfirmedDisease);
        }
    }

    /**
     * Single choice. Clicking the tag that is already selected returns early, so a tag can't be
     * cleared by clicking it again. Otherwise every tag is cleared, the clicked one is set and the
     * whole grid is redrawn. Example: with position 1 selected, clicking position 3 leaves only
     * the tag built with code 4 selected.
     */
    private void updateTagState(int position) {
        if (mList.get(position).isSelected()) {
            return;
        }
        resetTag();
        mList.get(position).setSelected(true);
        mAdapter.notifyDataSetChanged();
    }

    private void resetTag() {
        for (ConsultSumTagEntity item : mList) {
            item.setSelected(false);
        }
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
        // Run on every start to stretch the dialog window to full width at content height and pin
        // it to the bottom edge.
        setDialogSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    /**
     * One handler serves four views, told apart by identity against the stored fields.
     */
    @Override
    public void onClick(View v) {
        // Opens the quick-reply screen with from set to 1; text posted back under the get_reply
        // tag is appended by eventgetReply.
        if (v == mTvUseQuick) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            RouterNav.go(getContext(), "/app/QuickReplyActivity", bundle);
        } else if (v == mBtnSubmit) {
            // Nothing is validated here: a null property, empty advice or empty disease list goes
            // to the presenter as is, together with the ids from the arguments.
            consult_property = selectedProperty();
            String advice = mEtAdvice.getText().toString().trim();
            String disease = TextUtil.listToString(mDiseaseList);

            mPresenter.putConsultSummary(consult_property, advice, disease, doctor_user_id, id, outType);
        } else if (v == etAddDisease) {
            if (mDiseaseList == null) {
                mDiseaseList = new ArrayList<>();
            }
            // A new picker is built on each click. A label already in the list is not added twice,
            // and the list re-renders either way.
            AddConfirmedDiseaseFragment dialog = AddConfirmedDiseaseFragment.newInstance();
            if (!dialog.isAdded()) {
                dialog.setOnDialogListener(item -> {
                    if (!mDiseaseList.contains(item)) {
                        mDiseaseList.add(item);
                    }
                    renderDiseaseView();
                });
                dialog.show(getChildFragmentManager(), null);
            }
        } else if (v == mIvClose) {
            dismiss();
        }
    }

    /**
     * The numeric codes are not in position order: 9 and then 0 follow 4, and 0 equals
     * CONSULT_PROPERTY_INVALID. The newline splits a label over two lines in its grid cell.
     */
    private List<ConsultSumTagEntity> buildItems() {
        List<ConsultSumTagEntity> items = new ArrayList<>();
        items.add(new ConsultSumTagEntity(1, "诊疗\n咨询"));
        items.add(new ConsultSumTagEntity(2, "报告\n解读"));
        items.add(new ConsultSumTagEntity(3, "药事\n咨询"));
        items.add(new ConsultSumTagEntity(4, "医护\n咨询"));
        items.add(new ConsultSumTagEntity(9, "其他"));
        items.add(new ConsultSumTagEntity(0, "无效\n问诊"));
        return items;
    }

    /**
     * Returns the property of the first selected tag, or null when none is selected. Because
     * updateTagState allows at most one selection, the first selected tag is the only one.
     */
    private Integer selectedProperty() {
        return Stream.of(mList).filter(ConsultSumTagEntity::isSelected).map(ConsultSumTagEntity::getProperty).findFirst().orElse(null);
    }

    @Override
    public void onSubmitSuccess(String reply) {
        showMessage("提交成功");
        if (mOnSendEndListener != null) {
            mOnSendEndListener.onSendSuccess(reply);
        }
        dismiss();
    }

    public void setOnSendSuccessListener(ConsultSumPayFragment.OnSendEndListener listener) {
        this.mOnSendEndListener = listener;
    }

    /**
     * Handles QuickReply events posted with the get_reply tag; a null reply or empty extra content
     * leaves the advice text untouched.
     */
    @Subscriber(tag = "get_reply")
    private void eventgetReply(QuickReply reply) {
        if (reply == null) {
            return;
        }
        String exContent = reply.getExt_content();
        if (TextUtils.isEmpty(exContent)) {
            return;
        }
        renderAdviceEdit(exContent);
    }

    /**
     * Trims the current advice and appends content with no separator. For example, "rest " plus
     * "drink water" becomes "restdrink water".
     */
    private void renderAdviceEdit(String content) {
        String adviceTemp = mEtAdvice.getText().toString().trim();
        mEtAdvice.setText(String.format(Locale.CHINESE, "%s%s", adviceTemp, content));
    }
}
