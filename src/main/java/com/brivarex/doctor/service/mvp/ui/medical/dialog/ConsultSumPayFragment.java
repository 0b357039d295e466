/*
 * Runs a two-page bottom dialog for a consultation summary: an input page for confirmed diseases,
 * advice text and one tag, and a preview page that shows those values before they are submitted.
 * The disease list, the tag list and isTagSelected are shared state. resetBtn reads them to decide
 * whether the preview button is enabled, and it runs after every disease change, tag choice and
 * advice edit. Diseases come from a child add dialog, and a quick reply delivered on the
 * "get_reply" event can be appended to the advice. Submission goes through the presenter, whose
 * onSubmitSuccess notifies the listener and dismisses.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.brivarex.doctor.service.di.component.DaggerConsultSumPayComponent;
import com.brivarex.doctor.service.mvp.contract.ConsultSumPayContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultSumTagEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.presenter.ConsultSumPayPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConfirmedDiseaseLabelAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultSumTagAdapter;
import com.brivarex.doctor.service.utils.TextUtil;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class ConsultSumPayFragment extends YBaseDialogFragment<ConsultSumPayPresenter>
        implements ConsultSumPayContract.View, View.OnClickListener {
    /**
     * Property code of the last tag built in buildItems.
     */
    public static final int CONSULT_PROPERTY_INVALID = 0;
    private static final String EXTRA_DOCTOR_ID = "doctor_id";
    private static final String EXTRA_ORDER_ID = "order_id";
    private static final String EXTRA_ORDER_OUT_TYPE = "order_out_type";
    private int doctor_user_id;
    private int outType;
    private int id;

    private View mIvClose;
    private RecyclerView mRvConfirmedDisease;
    private View etAddDisease;
    private EditText mEtAdvice;
    private TextView mTvUseQuick;
    private RecyclerView mRvTag;
    /**
     * The input and preview pages share one dialog; the preview and return buttons each hide one
     * page and show the other.
     */
    private View mSumInputPage;
    private AppCompatButton mGoPreviewBtn;
    private View mSumAssertPage;
    private TextView mPreviewDiseaseTv;
    private TextView mPreviewAdviceTv;
    private TextView mPreviewTagsTv;
    private View mReturnEditBtn;
    private View mSubmitBtn;
    private View mIvCloseAssert;

    private OnSendEndListener mOnSendEndListener;
    private ConsultSumTagAdapter mAdapter;
    private List<ConsultSumTagEntity> mList = new ArrayList<>();
    /**
     * Backs the disease label adapter; additions skip names already present, and deletions remove
     * by adapter position.
     */
    private List<String> mDiseaseList = new ArrayList<>();
    private TextView mTvTitleTag;
    private ConfirmedDiseaseLabelAdapter mConfirmedDiseaseNoticeLabelAdapter;
    /**
     * Set on the first tag choice and never reset, because a tag can't be deselected.
     */
    private boolean isTagSelected;
    /**
     * Boxed so it can be null when no tag is selected.
     */
    private Integer consult_property;
    private TextView mTvAdviceTitle;

    /**
     * Stores the ids as arguments, which Android keeps when it recreates the fragment.
     */
    public static ConsultSumPayFragment newInstance(int doctor_user_id, int id, int outType) {
        ConsultSumPayFragment fragment = new ConsultSumPayFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_DOCTOR_ID, doctor_user_id);
        args.putInt(EXTRA_ORDER_ID, id);
        args.putInt(EXTRA_ORDER_OUT_TYPE, outType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerConsultSumPayComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initDialogView(Bundle savedInstanceState) {
        mSumInputPage = find(R.id.page_input);
        mSumAssertPage = find(R.id.page_assert);
        mIvClose = find(R.id.iv_close);
        mIvCloseAssert = find(R.id.iv_close_preview);
        mRvConfirmedDisease = (RecyclerView) find(R.id.rv_confirmed_disease);
        mTvAdviceTitle = (TextView) find(R.id.tv_advice_title);
        mTvUseQuick = (TextView) find(R.id.tv_use_quick);
        mEtAdvice = (EditText) find(R.id.et_advice);
        mTvTitleTag = (TextView) find(R.id.tv_title_tag);
        mRvTag = (RecyclerView) find(R.id.rv_tag);
        mPreviewDiseaseTv = (TextView) find(R.id.tv_assert_disease);
        mPreviewAdviceTv = (TextView) find(R.id.tv_assert_advice);
        mPreviewTagsTv = (TextView) find(R.id.tv_assert_tags);
        mGoPreviewBtn = (AppCompatButton) find(R.id.btn_submit);
        mReturnEditBtn = find(R.id.btn_assert_return_edit);
        mSubmitBtn = find(R.id.btn_assert_finish);
        etAddDisease = find(R.id.et_add_disease);

        mIvClose.setOnClickListener(this);
        mIvCloseAssert.setOnClickListener(this);
        etAddDisease.setOnClickListener(this);
        mTvUseQuick.setOnClickListener(this);
        mGoPreviewBtn.setOnClickListener(this);
        mReturnEditBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);

        // The button starts disabled until resetBtn finds a disease, advice text and a tag all
        // present.
        mGoPreviewBtn.setEnabled(false);
        // Re-checks the preview button after every edit to the advice, including setText calls.
        mEtAdvice.addTextChangedListener(new EditWatcher());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            doctor_user_id = getArguments().getInt(EXTRA_DOCTOR_ID);
            id = getArguments().getInt(EXTRA_ORDER_ID);
            outType = getArguments().getInt(EXTRA_ORDER_OUT_TYPE);
        }

        // Disease labels flow left to right and wrap onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        //justifyContent属性定义了项目在主轴上的对齐方式
        manager.setJustifyContent(JustifyContent.SPACE_AROUND);
        mRvConfirmedDisease.setLayoutManager(manager);
        mConfirmedDiseaseNoticeLabelAdapter = new ConfirmedDiseaseLabelAdapter(mDiseaseList);
        mRvConfirmedDisease.setAdapter(mConfirmedDiseaseNoticeLabelAdapter);

        // Every child click re-renders and re-checks the button, but only the delete icon removes
        // an entry, using the adapter position as the list index.
        mConfirmedDiseaseNoticeLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete_label) {
                mDiseaseList.remove(position);
            }
            renderDiseaseView();
            resetBtn();
        });

        // Hides the disease list at start, since it is empty then.
        renderDiseaseView();

        mList = buildItems();
        mAdapter = new ConsultSumTagAdapter(mList);
        mRvTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvTag.setHasFixedSize(true);
        mRvTag.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> updateTagState(position));
    }

    private void renderDiseaseView() {
        mConfirmedDiseaseNoticeLabelAdapter.setNewData(mDiseaseList);
        // The list is visible only while it holds at least one disease; otherwise it is removed
        // from the layout.
        boolean empty = mDiseaseList != null && !mDiseaseList.isEmpty();
        if (empty) {
            ViewUtils.show(mRvConfirmedDisease);
        } else {
            ViewUtils.gone(mRvConfirmedDisease);
        }
    }

    /**
     * Keeps single selection like the free dialog, and additionally records that a tag is chosen
     * so the button can be enabled.
     */
    private void updateTagState(int position) {
        if (mList.get(position).isSelected()) {
            return;
        }
        resetTag();
        mList.get(position).setSelected(true);
        mAdapter.notifyDataSetChanged();
        isTagSelected = true;
        resetBtn();
    }

    private void resetTag() {
        for (ConsultSumTagEntity entity : mList) {
            entity.setSelected(false);
        }
    }

    /**
     * Resets DialogFragment's private dismissed and shown flags by reflection, then adds itself
     * with commitAllowingStateLoss. A failure to reach the fields is printed and ignored.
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
        // Opens the quick reply screen with from set to 1; the chosen reply comes back later
        // through eventgetReply.
        if (v == mTvUseQuick) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            RouterNav.go(getContext(), "/app/QuickReplyActivity", bundle);
        } else if (v == mGoPreviewBtn) {
            // Switches to the preview page and fills it from the current inputs. Advice is
            // trimmed, and the tag name is shown without its line breaks.
            mSumAssertPage.setVisibility(View.VISIBLE);
            mSumInputPage.setVisibility(View.GONE);

            mPreviewDiseaseTv.setText(TextUtil.listToString(mDiseaseList));
            mPreviewAdviceTv.setText(mEtAdvice.getText().toString().trim());
            mPreviewTagsTv.setText(selectedName().trim());
        } else if (v == mSubmitBtn) {
            // Sends trimmed advice and the diseases joined by TextUtil.listToString; the property
            // is null if no tag is selected.
            consult_property = selectedProperty();
            String advice = mEtAdvice.getText().toString().trim();
            String diseaseList = TextUtil.listToString(mDiseaseList);
            mPresenter.putConsultSummary(consult_property, advice, diseaseList, doctor_user_id, id, outType);
        } else if (v == mReturnEditBtn) {
            // Returns to the input page; the inputs keep their values because they live in this
            // fragment.
            mSumAssertPage.setVisibility(View.GONE);
            mSumInputPage.setVisibility(View.VISIBLE);
        } else if (v == etAddDisease) {
            if (mDiseaseList == null) {
                mDiseaseList = new ArrayList<>();
            }

            // Each tap creates a new add dialog on the child fragment manager. Its callback adds
            // the disease only when the list lacks it, so adding the same name twice leaves one
            // entry, and then re-renders and re-checks the button.
            AddConfirmedDiseaseFragment dialog = AddConfirmedDiseaseFragment.newInstance();
            if (!dialog.isAdded()) {
                dialog.setOnDialogListener(disease -> {
                    if (!mDiseaseList.contains(disease)) {
                        mDiseaseList.add(disease);
                    }
                    renderDiseaseView();
                    resetBtn();
                });
                dialog.show(getChildFragmentManager(), null);
            }

        } else if (v == mIvClose || v == mIvCloseAssert) {
            // Both close icons dismiss without submitting anything.
            dismiss();
        }
    }

    /**
     * Same codes as the free dialog (1, 2, 3, 4, 9 and 0) in display order, shown in a
     * three-column grid.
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

    private Integer selectedProperty() {
        return Stream.of(mList)
                .filter(ConsultSumTagEntity::isSelected)
                .map(ConsultSumTagEntity::getProperty)
                .findFirst()
                .orElse(null);
    }

    /**
     * Returns the selected tag's name with "\n" removed, or "" when none is selected, so the
     * preview never shows null.
     */
    private String selectedName() {
        return Stream.of(mList)
                .filter(ConsultSumTagEntity::isSelected)
                .map(ConsultSumTagEntity::getName)
                .findFirst()
                .map(s -> s.replaceAll("\n", ""))
                .orElse("");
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

    /**
     * Receives a QuickReply posted with the tag "get_reply"; a null reply or an empty ext_content
     * is ignored.
     */
    @Subscriber(tag = "get_reply")
    private void eventgetReply(QuickReply quickReply) {
        if (quickReply == null) {
            return;
        }
        String content = quickReply.getExt_content();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        renderAdviceEdit(content);
    }

    private void renderAdviceEdit(String content) {
        String legacy = mEtAdvice.getText().toString().trim();
        // Appends directly to the trimmed existing advice with no separator, so "abc " plus "def"
        // gives "abcdef". setText fires EditWatcher, which re-checks the button.
        mEtAdvice.setText(String.format(Locale.CHINESE, "%s%s", legacy, content));
    }

    /**
     * Enabled only with at least one disease, non-empty advice and a chosen tag; the advice check
     * uses the untrimmed length.
     */
    private void resetBtn() {
        mGoPreviewBtn.setEnabled(!mDiseaseList.isEmpty()
                && mEtAdvice.getText().length() > 0 && isTagSelected);
    }

    /**
     * Only afterTextChanged does work, re-checking the preview button once the edit is applied.
     */
    class EditWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            resetBtn();
        }
    }
}
