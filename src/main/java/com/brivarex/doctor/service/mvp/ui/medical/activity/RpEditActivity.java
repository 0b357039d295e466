/*
 * Lets a doctor write a prescription for one consultation, as a general or western-drug list
 * (rpType 0 or 1) or a Chinese herbal recipe (rpType 2). initData reads the consult, patient and
 * western-drug boxes from the intent, builds the three lists and asks the presenter for the saved
 * prescription and the picker option lists. onRenderPrescription fills the form and starts a
 * one-second timer that offers to extend the consultation near its end. Edits go into mList,
 * mCMList and mDiseaseList; buildPrescriptionInfo copies them and the form fields into
 * mPrescriptionInfo, which is saved on back, sent to a preview screen, or submitted through
 * modifyPrescription. operateType, loaded with the prescription, limits adding, deleting and
 * recounting drugs.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.constant.PrescriptionOrderType;
import com.brivarex.doctor.service.app.ext.DigitalExtKt;
import com.brivarex.doctor.service.app.rtc.RtcDriveManager;
import com.brivarex.doctor.service.app.utils.BigDecimalUtil;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerRpEditComponent;
import com.brivarex.doctor.service.mvp.contract.RpEditContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultPrescriptionResp;
import com.brivarex.doctor.service.mvp.model.api.entity.CustomDisease;
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PatientDisease;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.RpEditPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConfirmedDiseaseNoticeLabelAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RpChineseMedAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RpDrugAddAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.AddConfirmedDiseaseFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultPrescriptionEndDialog;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.CustomDiseaseConfirmDialog;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.MedUseDaysSelectDialog;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.TextEffectManager;
import com.brivarex.doctor.service.utils.TextUtil;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.widget.dialog.InstructionDialog;
import com.brivarex.doctor.service.widget.dialog.SelectSexDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

public class RpEditActivity extends YBaseActivity<RpEditPresenter> implements RpEditContract.View {

    /**
     * Intent extra keys read in initData. EXTRA_FROM_PAGE, EXTRA_CONSULT_ID, EXTRA_RP_TYPE,
     * EXTRA_MED_LIST and EXTRA_SELECTED_COUNT are also reused as bundle keys when this screen
     * opens the drug pickers and previews.
     */
    public static final String EXTRA_FROM_PAGE = "from_page";
    public static final String EXTRA_DIS_STATE = "dis_state";
    public static final String EXTRA_CONSULT_ID = "consultId";
    public static final String EXTRA_PATIENT_DATA = "patient_data";
    public static final String EXTRA_MED_LIST = "med_list";
    public static final String EXTRA_RP_TYPE = "rpType";
    public static final String EXTRA_SPECIAL_FLAG = "special_flag";
    public static final String EXTRA_CONSULT_END_TIME = "consultEndTime";
    public static final String EXTRA_CAN_EXTEND_TIME = "canExtendTime";

    /**
     * 来诊前开方
     */
    public static final int FROM_PRE_CONSULT = 1;
    /**
     * Bundle key for how many drugs are already listed, passed to the drug selection screen so it
     * can respect MAX_MEDICINES_COUNT.
     */
    public static final String EXTRA_SELECTED_COUNT = "selected_count";

    @BindView(R.id.btnSubmit)
    Button vBtnSubmit;
    @BindView(R.id.tv_title_allergies)
    TextView vTvTitleAllergies;
    @BindView(R.id.line_allergies)
    View vLineAllergies;
    @BindView(R.id.et_remark)
    EditText vEtRemark;
    @BindView(R.id.tv_cm_count)
    AppCompatTextView vTvCmCount;
    @BindView(R.id.et_cm_posts_count)
    AppCompatEditText vEtCmPostsCount;
    @BindView(R.id.rv_confirmed_disease)
    RecyclerView vRvConfirmedDisease;
    @BindView(R.id.notice_disease)
    TextView vNoticeDisease;
    @BindView(R.id.disease_notice_wrapper)
    View vDiseaseNoticeWrapper;
    @BindView(R.id.rv_rp_drug)
    RecyclerView vRvRpDrug;
    @BindView(R.id.et_name)
    EditText vEtName;
    @BindView(R.id.tv_sex)
    TextView vTvSex;
    @BindView(R.id.et_age)
    EditText vEtAge;
    @BindView(R.id.tv_cm_stat)
    AppCompatTextView vTvCmStat;
    @BindView(R.id.tv_cm_tip)
    AppCompatTextView vTvCmTip;
    @BindView(R.id.tv_modify_med)
    TextView vTvModifyMed;
    @BindView(R.id.rv_cm_med)
    RecyclerView vRvCmMed;
    @BindView(R.id.cl_take_way)
    View vClTakeWay;
    @BindView(R.id.v_blank_take_way)
    View vVBlankTakeWay;
    @BindView(R.id.cl_rp)
    View vClRp;
    @BindView(R.id.rg_allergies_group)
    RadioGroup vRgAllergiesGroup;
    @BindView(R.id.rb_allergies_with)
    RadioButton vRbAllergiesWith;
    @BindView(R.id.rb_allergies_without)
    RadioButton vRbAllergiesWithout;
    @BindView(R.id.et_allergies)
    EditText vEtAllergies;
    @BindView(R.id.rg_cm_usage_group)
    RadioGroup vRgCmUsageGroup;
    @BindView(R.id.rb_cm_usage_oral)
    RadioButton vRbCmUsageOral;
    @BindView(R.id.rb_cm_usage_external)
    RadioButton vRbCmUsageExternal;
    @BindView(R.id.tv_cm_way)
    TextView vTvCmWay;
    @BindView(R.id.tv_cm_time)
    TextView vTvCmTime;
    @BindView(R.id.cl_cm)
    View vClCm;
    @BindView(R.id.cl_cm_amount)
    View vClCmAmount;
    @BindView(R.id.tv_cm_amount)
    TextView vTvCmAmount;
    @BindView(R.id.notice_drug)
    TextView noticeDrug;
    @BindView(R.id.drug_notice_wrapper)
    View drugNoticeWrapper;
    @BindView(R.id.top_tip_tv)
    TextView topTipTv;
    @BindView(R.id.tv_cm_title)
    AppCompatTextView vTvCmTitle;
    @BindView(R.id.tv_title_cm_tip)
    TextView vTvTitleCmTip;
    @BindView(R.id.tv_titlebar_title)
    TextView vTvTitlebarTitle;

    /**
     * Request codes for the four picker screens. onActivityResult tells the results apart by these
     * values: general drugs, the limited drug list, Chinese herbs and western drugs.
     */
    private static final int REQUEST_CODE_SELECTED = 257;
    /**
     * The disease dialog opens only while fewer than this many diseases are listed; adding the
     * hundredth entry is still allowed, the next try shows the limit message.
     */
    private static final int MAX_DISEASE_COUNT = 100;
    /**
     * Limit on listed drugs, checked in addDrug for rpType 0 and 2 only; the western-drug path
     * (rpType 1) has no count check here.
     */
    public static final int MAX_MEDICINES_COUNT = 5;
    /**
     * Messages and notices for the restricted operate types; NOTICE_MED_NO_ADD and
     * NOTICE_MED_NO_MODIFY go into the drug notice banner in onRenderPrescription.
     */
    private static final String MSG_NO_MORE_THAN_REQUEST = "该订单开方药品数量不能超过用户需求数量";
    private static final String NOTICE_MED_NO_ADD = "该订单为线上订单，为避免开出药房不在售处方药，开方时暂不支持新增患者所需范围外的药品。";
    private static final String NOTICE_MED_NO_MODIFY = "开方时仅能修改药品用法用量及服用总天数，如出现诊断与药品不符请和患者确认后修改诊断，药品超量请写明原因后直接拒方，不可修改。";
    private static final String MSG_MED_NO_MODIFY = "该订单不支持修改药品种类和数量";
    /**
     * Values of operateType taken from the loaded prescription. NO_ADD sends drug additions
     * through the presenter's limited list and caps counts at the requested number; NO_MODIFY
     * blocks adding or deleting drugs and resets changed counts.
     */
    private static final int OPERATE_TYPE_NO_ADD = 1;
    private static final int OPERATE_TYPE_NO_MODIFY = 2;
    private static final int OPERATE_TYPE_NORMAL = 0;
    private static final int REQUEST_CODE_SELECTED_LIMIT = 258;
    /**
     * Which field onOptionPicker writes the picked item to. The first five target a row of mList;
     * TYPE_USE_WAY and TYPE_USE_TIME write to the herbal form's text views instead.
     */
    private static final int TYPE_USAGE = 0;//用法
    private static final int TYPE_FREQ = 1;//频次
    private static final int TYPE_UNIT_SINGLE = 2;//单次用量单位
    private static final int TYPE_UNIT_AMOUNT = 3;//数量单位
    private static final int TYPE_USE_DAYS = 4;//用药天数
    private static final int TYPE_USE_WAY = 5;//用药方式
    private static final int TYPE_USE_TIME = 6;//用药时间
    private static final int REQUEST_CODE_SELECTED_CM = 259;
    private static final int REQUEST_CODE_SELECTED_WM = 260;
    /**
     * Adapters for the disease labels, the drug rows and the herb grid. Each is built on one of
     * the lists below, so they must exist before the prescription response arrives.
     */
    private ConfirmedDiseaseNoticeLabelAdapter mConfirmedDiseaseNoticeLabelAdapter;
    private RpDrugAddAdapter mRpDrugAddAdapter;
    private RpChineseMedAdapter mRpChineseMedAdapter;
    /**
     * Null until onRenderPrescription stores the server copy or buildPrescriptionInfo creates one;
     * addDrug does nothing while it is null.
     */
    private PrescriptionInfo mPrescriptionInfo;
    /**
     * Confirmed diseases shown as labels; the label adapter works on this same list, so removing
     * or adding here and then calling setNewData keeps both in step.
     */
    private List<PatientDisease> mDiseaseList = new ArrayList<>();
    //西药药品
    private List<MedicinesBean> mList = new ArrayList<>();
    /**
     * Chinese herbs for rpType 2, replaced as a whole by the herb picker result or the loaded
     * prescription.
     */
    private List<ChineseMed> mCMList = new ArrayList<>();
    /**
     * Western-drug boxes handed in through the intent; renderWestMedList turns them into rows of
     * mList for rpType 1.
     */
    private List<MedProductBox> mMedList = new ArrayList<>();
    /**
     * Option lists for the drug-row pickers, replaced by the onUpdate callbacks after getMedUnit.
     * While one is empty, opening its picker requests the lists again instead of showing.
     */
    private List<String> medDosageList = new ArrayList<>();
    private List<String> medFreqList = new ArrayList<>();
    private List<String> medUnitList = new ArrayList<>();
    private List<String> medUnitNumList = new ArrayList<>();
    private List<String> medUsageList = new ArrayList<>();
    /**
     * Drug instruction text cached by out_medicine_id, so a second tap on the instruction button
     * shows it without another request.
     */
    private Map<String, String> instructionMap = new HashMap<>();
    private int mConsultId;
    /**
     * Boxed and null until the prescription loads; onViewClicked null-checks it before comparing
     * with OPERATE_TYPE_NO_MODIFY.
     */
    private Integer operateType;
    private Patient mPatient;
    /**
     * Total price of the herbs for one post, recomputed in showCmViews and multiplied by the post
     * count in renderTotalAmount.
     */
    private BigDecimal sum = BigDecimal.ZERO;
    private int mFromPage;
    private int mState;
    private CommonDialog delayDialog;
    /**
     * Set once the doctor turns down the extend-time dialog; renderTime then stops offering it,
     * and nothing in this class sets it back.
     */
    private boolean isDelayCancel;
    private int mRpType;
    /**
     * Read with a default of -1 when the extra is absent; getTopTip compares it with the
     * consult-prescription order type to decide on the top hint.
     */
    private Integer specialFlag;
    /**
     * Handle of the one-second countdown started in startTimer, disposed in stopTimer.
     */
    private Disposable disposableDuration;
    private String consultEndTime;
    private boolean mCanExtendTime;
    /**
     * Recomputes the herbal total on every change of the post count, including the 7 and 14
     * shortcut buttons, which only set this field's text.
     */
    private TextWatcher mCmPostsTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            renderTotalAmount();
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this activity as the view and injects mPresenter, which
        // every later presenter call needs.
        DaggerRpEditComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rp_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to 0 or false; a consult id of 0 is still passed to the
        // presenter unchanged.
        mConsultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        mState = getIntent().getIntExtra(EXTRA_DIS_STATE, 0);
        mFromPage = getIntent().getIntExtra(EXTRA_FROM_PAGE, 0);
        consultEndTime = getIntent().getStringExtra(EXTRA_CONSULT_END_TIME);
        mCanExtendTime = getIntent().getBooleanExtra(EXTRA_CAN_EXTEND_TIME, false);

        mPatient = getIntent().getParcelableExtra(EXTRA_PATIENT_DATA);
        specialFlag = getIntent().getIntExtra(EXTRA_SPECIAL_FLAG, -1);
        mRpType = getIntent().getIntExtra(EXTRA_RP_TYPE, 0);
        mMedList = getIntent().getParcelableArrayListExtra(EXTRA_MED_LIST);

        // The type view sets which sections are visible before any data arrives, and mRpType must
        // be read before initDrugView hands it to the drug adapter.
        renderRpTypeView();
        renderPatientInfo();
        renderTip();

        vNoticeDisease.setSelected(true);
        vRgAllergiesGroup.setOnCheckedChangeListener(new OnRadioTypeCheckedChangeListener());
        vRgCmUsageGroup.setOnCheckedChangeListener(new OnRadioTypeCheckedChangeListener());
        // Listeners are attached before the prescription loads, so filling the post count in
        // onRenderPrescription also runs renderTotalAmount.
        vEtCmPostsCount.addTextChangedListener(mCmPostsTextWatcher);

        // Adapters are built before the two requests below, because their callbacks render into
        // these adapters.
        initDiseaseView();

        initDrugView();

        initDrugCMView();

        getDefPrescription();

        getMedUnit();
    }

    /**
     * Shows the hint bar only when getTopTip returns text, so ordinary orders get no empty bar.
     */
    private void renderTip() {
        String topTip = getTopTip();
        if (TextUtils.isEmpty(topTip)) {
            ViewUtils.gone(topTipTv);
        } else {
            ViewUtils.show(topTipTv);
            ViewUtils.text(topTipTv, topTip);
        }
    }

    /**
     * rpType 0 shows only the general drug section, 1 adds the fee row, 2 swaps the drug section
     * for the herb, usage and fee sections; any other value leaves the layout's default
     * visibility.
     */
    private void renderRpTypeView() {
        if (mRpType == 0) {
            ViewUtils.text(vTvTitlebarTitle, "开具处方");
            ViewUtils.gone(vClCm, vVBlankTakeWay, vClTakeWay, vClCmAmount);
            ViewUtils.show(vClRp);
        } else if (mRpType == 1) {
            ViewUtils.text(vTvTitlebarTitle, "开西药方");
            ViewUtils.gone(vClCm, vVBlankTakeWay, vClTakeWay);
            ViewUtils.show(vClRp, vClCmAmount);
        } else if (mRpType == 2) {
            ViewUtils.text(vTvTitlebarTitle, "开中药方");
            ViewUtils.gone(vClRp);
            ViewUtils.show(vClCm, vVBlankTakeWay, vClTakeWay, vClCmAmount);
        }
    }

    /**
     * Disease labels flow left to right and wrap to new lines, spread with equal space around
     * them.
     */
    private void initDiseaseView() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getActivity());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.SPACE_AROUND);
        vRvConfirmedDisease.setLayoutManager(manager);
        mConfirmedDiseaseNoticeLabelAdapter = new ConfirmedDiseaseNoticeLabelAdapter(mDiseaseList);
        vRvConfirmedDisease.setAdapter(mConfirmedDiseaseNoticeLabelAdapter);

        // Any child click rebinds the list; only the delete icon removes the disease and tells the
        // presenter the disease list was changed for this consult, which later skips the
        // custom-disease check on submit.
        mConfirmedDiseaseNoticeLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete_label) {
                mDiseaseList.remove(position);
                mPresenter.saveDiseaseModified(mConsultId);
            }
            mConfirmedDiseaseNoticeLabelAdapter.setNewData(mDiseaseList);
            // The notice banner stays visible while at least one listed disease reports
            // getStandard() as false.
            List<PatientDisease> nonStandardDisease = Stream.of(mDiseaseList).filter(disease -> !disease.getStandard()).toList();
            if (nonStandardDisease.size() > 0) {
                ViewUtils.show(vDiseaseNoticeWrapper);
            } else {
                ViewUtils.gone(vDiseaseNoticeWrapper);
            }
        });
    }

    /**
     * Rows of mList for rpType 0 and 1, each with pickers for usage, frequency, dose unit, days
     * and count.
     */
    private void initDrugView() {
        mRpDrugAddAdapter = new RpDrugAddAdapter(mList);
        vRvRpDrug.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRpDrugAddAdapter.setRpType(mRpType);
        vRvRpDrug.setAdapter(mRpDrugAddAdapter);
        // Long press on a drug name copies it to the clipboard; returning false leaves the event
        // to other handlers.
        mRpDrugAddAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_name) {
                String med_name = mRpDrugAddAdapter.getData().get(position).getMed_name();
                if (TextUtil.copyToClipboard(getActivity(), med_name)) {
                    showMessage("复制成功");
                }
            }
            return false;
        });
        mRpDrugAddAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clicks can arrive for a position that no longer exists after a row was removed, so
            // those are dropped.
            if (position >= mRpDrugAddAdapter.getData().size()) {
                return;
            }
            mRpDrugAddAdapter.clickItemChildView(true);
            switch (view.getId()) {
                case R.id.instruction_btn:
                    String out_medicine_id = mRpDrugAddAdapter.getData().get(position).getOut_medicine_id();
                    String med_name = mRpDrugAddAdapter.getData().get(position).getMed_name();
                    // Uses the cached instruction when present; otherwise the presenter fetches it
                    // and onMedInstructionGet caches and shows it.
                    String instruction = instructionMap.get(out_medicine_id);
                    if (!TextUtils.isEmpty(instruction)) {
                        showInstructionDialog(med_name, instruction);
                    } else {
                        mPresenter.getMedInstruction(out_medicine_id, med_name);
                    }
                    break;
                case R.id.tv_usage:
                case R.id.iv_usage_choose: {
                    String med_usage = mRpDrugAddAdapter.getData().get(position).getMed_usage();
                    onOptionPicker(TYPE_USAGE, medUsageList, position, med_usage);
                    break;
                }
                case R.id.tv_rate:
                case R.id.iv_rate_choose: {
                    String med_freq = mRpDrugAddAdapter.getData().get(position).getMed_freq();
                    onOptionPicker(TYPE_FREQ, medFreqList, position, med_freq);
                    break;
                }
                case R.id.tv_single_dose:
                case R.id.iv_single_dose_choose: {
                    String single_dose_unit = mRpDrugAddAdapter.getData().get(position).getSingle_dose_unit();
                    onOptionPicker(TYPE_UNIT_SINGLE, medDosageList, position, single_dose_unit);
                    break;
                }
                case R.id.tv_day:
                case R.id.iv_day_choose: {
                    String use_days = mRpDrugAddAdapter.getData().get(position).getUse_days();
                    MedUseDaysSelectDialog medUseDaysSelectDialog = new MedUseDaysSelectDialog(getActivity());
                    medUseDaysSelectDialog.setSelectedItem(use_days);
                    // The chosen days go straight into the row of mList at the clicked position,
                    // then only that row is redrawn.
                    medUseDaysSelectDialog.setOnSelectDayClickListener((days, ext) -> {
                        mList.get(position).setUse_days(days);
                        mRpDrugAddAdapter.notifyItemChanged(position);
                        KeyboardUtils.closeKeyboardDelay(getActivity());
                    });
                    medUseDaysSelectDialog.show();
                    break;
                }
                case R.id.tv_count:
                case R.id.iv_count_choose: {
                    // The count and its unit are chosen together; the current values are passed so
                    // the picker can open on them.
                    String saleNum = String.valueOf(mRpDrugAddAdapter.getData().get(position).getSale_num());
                    String med_unit = mRpDrugAddAdapter.getData().get(position).getMed_unit();
                    onDoublePicker(medUnitNumList, medUnitList, position, saleNum, med_unit);
                    break;
                }
                case R.id.iv_delete_label: {
                    // NO_MODIFY orders keep their drug list, so deleting is refused before any
                    // confirmation is shown.
                    if (operateType == OPERATE_TYPE_NO_MODIFY) {
                        showMessage(MSG_MED_NO_MODIFY);
                        return;
                    }
                    DialogUtils.showCommonDialog(getActivity(), "确认删除该药品吗？", () -> {
                        // Runs only after the doctor confirms. For NO_ADD orders the removed drug
                        // is first handed to the presenter's saveMedicine, the counterpart of the
                        // deleteMedicine call made when it is picked again from the limited list.
                        MedicinesBean bean = mList.get(position);
                        if (operateType == OPERATE_TYPE_NO_ADD) {
                            mPresenter.saveMedicine(mConsultId, bean.getOut_medicine_id(), bean);
                        }
                        mList.remove(position);
                        mRpDrugAddAdapter.setNewData(mList);
                        // Removing a row changes the western total; renderWmTotalAmount ignores
                        // this call unless rpType is 1.
                        renderWmTotalAmount();
                    });
                    break;
                }
            }
        });
    }

    /**
     * Herbs are shown in a two-column grid and only edited through the herb picker screen.
     */
    private void initDrugCMView() {
        mRpChineseMedAdapter = new RpChineseMedAdapter(mCMList);
        vRvCmMed.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        vRvCmMed.setAdapter(mRpChineseMedAdapter);
    }

    private void showInstructionDialog(String name, String content) {
        InstructionDialog instructionDialog = new InstructionDialog(getActivity());
        instructionDialog.setData(name, content);
        instructionDialog.show();
    }

    private void getDefPrescription() {
        mPresenter.getPrescription(mConsultId);
    }

    private void getMedUnit() {
        mPresenter.getMedUnit();
    }

    /**
     * Submit and preview share submitPrescription: 1 validates and submits, 0 validates and opens
     * the preview.
     */
    @OnClick({R.id.iv_back, R.id.btnSubmit, R.id.tv_add_CommonStatement, R.id.tv_add_confirmed_disease, R.id.tv_add_drug,
            R.id.tv_modify_med, R.id.tv_cm_way, R.id.btnPreview, R.id.tv_cm_time, R.id.tv_sex,
            R.id.tv_cm_posts_7, R.id.tv_cm_posts_14})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                submitPrescription(1, true);
                break;
            case R.id.btnPreview:
                submitPrescription(0, true);
                break;
            case R.id.tv_cm_posts_7:
                // Setting the text fires mCmPostsTextWatcher, which updates the herbal total.
                ViewUtils.text(vEtCmPostsCount, "7");
                break;
            case R.id.tv_cm_posts_14:
                ViewUtils.text(vEtCmPostsCount, "14");
                break;
            case R.id.tv_cm_way:
                // The herbal way and time pickers use fixed constant lists and position 0, since
                // they fill text views rather than a drug row.
                onOptionPicker(TYPE_USE_WAY, Arrays.asList(Constants.TAKE_CHINESE_MED_WAY), 0, "");
                break;
            case R.id.tv_cm_time:
                onOptionPicker(TYPE_USE_TIME, Arrays.asList(Constants.TAKE_CHINESE_MED_TIME), 0, "");
                break;
            case R.id.tv_modify_med:
                Bundle bundle = new Bundle();
                bundle.putInt("add_chinese_med_purpose", AddChineseMedActivity.PURPOSE_CHOOSE_MED);
                // The current herbs go to the picker screen, and its result replaces mCMList in
                // onActivityResult.
                bundle.putParcelableArrayList("med_list", (ArrayList<? extends Parcelable>) mCMList);
                RouterNav.goForResult(getActivity(), "/app/AddChineseMedActivity", bundle, REQUEST_CODE_SELECTED_CM);
                break;
            case R.id.tv_sex:
                showSexDialog();
                break;
            case R.id.tv_add_drug:
                // The null check is needed here because this button can be tapped before the
                // prescription, and with it operateType, has loaded.
                if (operateType != null && operateType == OPERATE_TYPE_NO_MODIFY) {
                    showMessage(MSG_MED_NO_MODIFY);
                    return;
                }
                addDrug();

                break;
            case R.id.tv_add_CommonStatement:
                Bundle bundle1 = new Bundle();
                // Opens the quick-reply list; a chosen reply comes back through the get_reply
                // event and is appended to the remark.
                bundle1.putInt("from", 1);
                RouterNav.go(getActivity(), "/app/QuickReplyActivity", bundle1);
                break;
            case R.id.tv_add_confirmed_disease:
                showAddConfirmedDiseaseDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Starts the dialog on the currently shown gender and writes the choice back into the same
     * text view.
     */
    private void showSexDialog() {
        SelectSexDialog selectSexDialog = new SelectSexDialog(getActivity());
        selectSexDialog.setSex(vTvSex.getText().toString().trim());
        selectSexDialog.setOnSexChangeListener(sex -> vTvSex.setText(sex));
        selectSexDialog.show();
    }

    /**
     * Each accepted disease name becomes a new label; a name already in the list is skipped and
     * does not mark the list as changed.
     */
    private void showAddConfirmedDiseaseDialog() {
        if (mDiseaseList == null) {
            mDiseaseList = new ArrayList<>();
        }
        if (mDiseaseList.isEmpty() || mDiseaseList.size() < MAX_DISEASE_COUNT) {
            AddConfirmedDiseaseFragment fragment = AddConfirmedDiseaseFragment.newInstance();
            // The fragment is created just above, so this check is true on every call here.
            if (!fragment.isAdded()) {
                fragment.setOnDialogListener(outDiseaseName -> {
                    if (!alreadyContainsDiseases(outDiseaseName)) {
                        mDiseaseList.add(new PatientDisease(outDiseaseName, true));

                        mPresenter.saveDiseaseModified(mConsultId);
                    }
                    mConfirmedDiseaseNoticeLabelAdapter.setNewData(mDiseaseList);
                    KeyboardUtils.closeKeyboardDelay(getActivity());
                });
                fragment.show(getSupportFragmentManager(), null);
            }
        } else {
            showMessage("至多选择" + MAX_DISEASE_COUNT + "种确诊疾病");
        }
    }

    /**
     * Western orders (rpType 1) always go to the western-drug picker. The others stop at
     * MAX_MEDICINES_COUNT, e.g. with 5 rows the limit message shows; otherwise NO_ADD orders fetch
     * the allowed drugs first and the rest open the general drug picker with the current count.
     */
    private void addDrug() {
        if (mPrescriptionInfo == null) {
            return;
        }
        if (mRpType == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_FROM_PAGE, FROM_PRE_CONSULT);
            RouterNav.goForResult(getActivity(), "/app/AddWestMedActivity", bundle, REQUEST_CODE_SELECTED_WM);
        } else {
            int mDrugSize = 0;
            if (mList != null && !mList.isEmpty()) {
                mDrugSize = mList.size();
                if (mDrugSize >= MAX_MEDICINES_COUNT) {
                    showMessage("至多选择" + MAX_MEDICINES_COUNT + "种药品");
                    return;
                }
            }
            if (operateType == OPERATE_TYPE_NO_ADD) {
                mPresenter.getMedicineList(mConsultId);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_CONSULT_ID, mConsultId);
                bundle.putInt(EXTRA_SELECTED_COUNT, mDrugSize);
                RouterNav.goForResult(getActivity(), "/app/RpDrugSelectActivity", bundle, REQUEST_CODE_SELECTED);
            }
        }
    }

    /**
     * Names are compared with exact, case-sensitive equals.
     */
    private boolean alreadyContainsDiseases(String diseaseName) {
        if (mDiseaseList != null && mDiseaseList.size() > 0) {
            for (PatientDisease disease : mDiseaseList) {
                if (disease.getDisease_name().equals(diseaseName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Back first tries to save a draft; when it does, leaving waits for savePrescriptionEnd, which
     * then calls the parent back handling.
     */
    @Override
    public void onBackPressed() {
        if (!stashPrescription()) {
            super.onBackPressed();
        }
    }

    /**
     * Gathers the form without validation and saves it as a draft. With an empty name nothing is
     * saved and false lets back close the screen at once. The herbal fields are read only for
     * rpType 2 and stay null otherwise.
     */
    private boolean stashPrescription() {
        String name = vEtName.getText().toString().trim();
        String gender = vTvSex.getText().toString().trim();
        String age = vEtAge.getText().toString().trim();

        String allergies = "";
        // The without-allergy branch keeps allergies as the empty string; only the with option
        // reads the text field.
        if (vRbAllergiesWithout.isChecked()) {

        } else if (vRbAllergiesWith.isChecked()) {
            allergies = vEtAllergies.getText().toString().trim();
        }
        String remark = vEtRemark.getText().toString().trim();

        String usage = null, dosage = null, doseTime = null, pairNum = null;

        if (mRpType == 2) {
            dosage = vTvCmWay.getText().toString().trim();
            doseTime = vTvCmTime.getText().toString().trim();
            pairNum = vEtCmPostsCount.getText().toString().trim();
            if (vRbCmUsageOral.isChecked()) {
                usage = vRbCmUsageOral.getText().toString();
            } else if (vRbCmUsageExternal.isChecked()) {
                usage = vRbCmUsageExternal.getText().toString();
            }
        }

        if (TextUtils.isEmpty(name)) {
            return false;
        }

        buildPrescriptionInfo(name, gender, age, allergies, usage, dosage, doseTime, pairNum, remark);

        mPresenter.savePrescription(mConsultId, mPrescriptionInfo);

        return true;
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and stops: name, gender,
     * age, allergy text when the with option is checked, at least one disease, then the drug rows
     * (rpType 0 and 1) or herbs, way, time, posts and usage (rpType 2). Only a fully valid form is
     * built into mPrescriptionInfo.
     */
    private void submitPrescription(int submit, boolean isShowDialog) {
        String name = vEtName.getText().toString().trim();
        String gender = vTvSex.getText().toString().trim();
        String age = vEtAge.getText().toString().trim();

        String allergies = "";
        if (vRbAllergiesWithout.isChecked()) {

        } else if (vRbAllergiesWith.isChecked()) {
            allergies = vEtAllergies.getText().toString().trim();
        }
        String remark = vEtRemark.getText().toString().trim();

        String usage = null, dosage = null, doseTime = null, pairNum = null;

        if (TextUtils.isEmpty(name)) {
            showMessage("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(gender)) {
            showMessage("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(age)) {
            showMessage("请输入年龄");
            return;
        }
        if (vRbAllergiesWith.isChecked() && TextUtils.isEmpty(allergies)) {
            showMessage("请输入过敏史");
            return;
        }

        if (mDiseaseList.isEmpty()) {
            showMessage("请添加确诊疾病");
            return;
        }

        // Types 0 and 1 share the same per-row check of the drug list.
        if (mRpType == 0) {
            if (!checkNotEmpty()) return;
        } else if (mRpType == 1) {
            if (!checkNotEmpty()) return;
        } else if (mRpType == 2) {
            if (mCMList == null || mCMList.isEmpty()) {
                showMessage("请添加药方");
                return;
            }
            dosage = vTvCmWay.getText().toString().trim();
            doseTime = vTvCmTime.getText().toString().trim();
            pairNum = vEtCmPostsCount.getText().toString().trim();

            if (TextUtils.isEmpty(dosage)) {
                showMessage("请选择服用方式");
                return;
            }
            if (TextUtils.isEmpty(doseTime)) {
                showMessage("请选择服用时间");
                return;
            }
            if (TextUtils.isEmpty(pairNum)) {
                showMessage("请输入帖数");
                return;
            }
            // A post count of 0 passes the empty-text check above but is rejected here, e.g. "0"
            // gives postsCount 0 and the minimum-one-post message.
            int postsCount = Integer.valueOf(pairNum);
            if (postsCount <= 0) {
                showMessage("不能小于1帖");
                return;
            }

            if (vRbCmUsageOral.isChecked()) {
                usage = vRbCmUsageOral.getText().toString();
            } else if (vRbCmUsageExternal.isChecked()) {
                usage = vRbCmUsageExternal.getText().toString();
            } else {
                showMessage("请选择用法");
                return;
            }
        }

        buildPrescriptionInfo(name, gender, age, allergies, usage, dosage,
                doseTime, pairNum, remark);

        // Before submitting, custom diseases get one confirmation when the disease list was not
        // changed and the presenter holds no earlier confirmation for this consult. Otherwise a
        // confirm dialog runs first unless isShowDialog is false, as with the event-bus submits.
        if (submit == 1) {
            if (mPrescriptionInfo.getCustom_diseases() != null && mPrescriptionInfo.getCustom_diseases().size() > 0
                    && !mPresenter.getDiseaseModified(mConsultId) && !mPresenter.getCustomDiseaseConfirmed(mConsultId)) {
                showCustomDiseaseConfirmDialog(mPrescriptionInfo.getCustom_diseases());
            } else {
                if (isShowDialog) {
                    DialogUtils.showCommonDialog(getActivity(), "是否确认开具电子处方？", () -> reqSubmit());
                } else {
                    reqSubmit();
                }
            }
        } else {
            // Preview does not submit; rpType 0 goes to the general preview screen and 1 or 2 to
            // the consult preview, both given the built prescription and consult id.
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_RP_TYPE, mRpType);
            bundle.putParcelable(RpPreviewActivity.EXTRA_PRESCRIPTION_INFO, mPrescriptionInfo);
            bundle.putInt(RpPreviewActivity.EXTRA_CONSULTATION_ID, mConsultId);
            if (mRpType == 0) {
                RouterNav.go(getActivity(), "/app/RpPreviewActivity", bundle);
            } else {
                RouterNav.go(getActivity(), "/app/ConsultRpPreviewActivity", bundle);
            }
        }
    }

    /**
     * Confirm submits; cancel does nothing. The confirmation is saved with the presenter as soon
     * as the dialog is shown, whichever button is pressed later.
     */
    private void showCustomDiseaseConfirmDialog(List<CustomDisease> customDiseases) {
        CustomDiseaseConfirmDialog dialog = new CustomDiseaseConfirmDialog(RpEditActivity.this, customDiseases);
        dialog.setOnDialogListener(new CustomDiseaseConfirmDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                reqSubmit();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();

        mPresenter.saveCustomDiseaseConfirmed(mConsultId);
    }

    private void reqSubmit() {
        // Every submit path ends here; the presenter's success callback is onModifySuccess or
        // onModifyChinesePrescriptionSuccess.
        mPresenter.modifyPrescription(mConsultId, mPrescriptionInfo, true);//修改开方并提交
    }

    /**
     * Writes the form into the loaded prescription when there is one, so fields this screen never
     * edits keep their server values. The drug, herb and disease lists are set as the same list
     * objects this activity edits.
     */
    private void buildPrescriptionInfo(String name, String gender, String age, String allergies, String usage, String dosage,
                                       String doseTime, String pairNum, String remark) {
        if (mPrescriptionInfo == null) {
            mPrescriptionInfo = new PrescriptionInfo();
        }
        mPrescriptionInfo.setPatient_name(name);
        mPrescriptionInfo.setPatient_gender(PrescriptionInfo.getPatient_genderInt(gender));
        // An empty age leaves the previous age in place; stash can reach here with an empty age,
        // submit cannot.
        if (!TextUtils.isEmpty(age)) {
            mPrescriptionInfo.setPatient_age(Integer.valueOf(age));
        }
        mPrescriptionInfo.setPatient_allergies(allergies);
        // The prescription carries both the disease names alone and the full disease entries.
        List<String> disease = Stream.of(mDiseaseList).map(PatientDisease::getDisease_name).toList();
        mPrescriptionInfo.setPatient_disease(disease);
        mPrescriptionInfo.setDisease_dtos(mDiseaseList);
        mPrescriptionInfo.setMedicines(mList);
        mPrescriptionInfo.setRemark(remark);
        mPrescriptionInfo.setMed_usage(usage);
        mPrescriptionInfo.setMed_dosage(dosage);
        mPrescriptionInfo.setDose_time(doseTime);
        Integer pair;
        // An empty post count is stored as null, the same value onRenderPrescription turns back
        // into an empty field.
        if (!TextUtils.isEmpty(pairNum)) {
            pair = Integer.valueOf(pairNum);
        } else {
            pair = null;
        }
        mPrescriptionInfo.setPair_num(pair);
        mPrescriptionInfo.setChineseMeds(mCMList);
    }

    /**
     * Walks the adapter's rows and stops at the first missing field: dose unit, dose number,
     * frequency, usage, a count above 0, then count unit. A list with no rows returns true.
     */
    private boolean checkNotEmpty() {
        for (int i = 0; i < mRpDrugAddAdapter.getData().size(); i++) {
            String single_dose_unit = mRpDrugAddAdapter.getData().get(i).getSingle_dose_unit();
            if (TextUtils.isEmpty(single_dose_unit)) {
                showMessage("请选择单次用量单位");
                return false;
            }
            // These two units are free quantities with no number, so for them the dose number may
            // be empty.
            if (!"适量".equals(single_dose_unit) && !"少许".equals(single_dose_unit)) {
                if (TextUtils.isEmpty(mRpDrugAddAdapter.getData().get(i).getSingle_dose_num())) {
                    showMessage("请输入单次用量");
                    return false;
                }
            }
            if (TextUtils.isEmpty(mRpDrugAddAdapter.getData().get(i).getMed_freq())) {
                showMessage("请选择频次");
                return false;
            }
            if (TextUtils.isEmpty(mRpDrugAddAdapter.getData().get(i).getMed_usage())) {
                showMessage("请选择用法");
                return false;
            }
            if (mRpDrugAddAdapter.getData().get(i).getSale_num() <= 0) {
                showMessage("请输入数量");
                return false;
            }
            if (TextUtils.isEmpty(mRpDrugAddAdapter.getData().get(i).getMed_unit())) {
                showMessage("请选择数量单位");
                return false;
            }
        }
        return true;
    }

    /**
     * Fills the whole form from the server copy and takes its operateType, which sets the drug
     * notice and every later drug restriction. It ends by starting the consultation timer.
     */
    @Override
    public void onRenderPrescription(PrescriptionInfo prescriptionInfo) {
        if (prescriptionInfo == null) {
            return;
        }
        this.mPrescriptionInfo = prescriptionInfo;

        operateType = prescriptionInfo.getOperate_type();

        if (operateType == OPERATE_TYPE_NO_ADD) {
            ViewUtils.show(drugNoticeWrapper);
            ViewUtils.text(noticeDrug, NOTICE_MED_NO_ADD);
        } else if (operateType == OPERATE_TYPE_NO_MODIFY) {
            ViewUtils.show(drugNoticeWrapper);
            ViewUtils.text(noticeDrug, NOTICE_MED_NO_MODIFY);
        } else {
            ViewUtils.gone(drugNoticeWrapper);
        }

        ViewUtils.text(vEtRemark, prescriptionInfo.getRemark());

        // Only the values 口服 and 外用 match a radio button; anything else leaves both unchecked, and
        // submit then asks for a usage.
        if ("口服".equals(prescriptionInfo.getMed_usage())) {
            vRbCmUsageOral.setChecked(true);
        } else if ("外用".equals(prescriptionInfo.getMed_usage())) {
            vRbCmUsageExternal.setChecked(true);
        }
        ViewUtils.text(vTvCmWay, prescriptionInfo.getMed_dosage());
        ViewUtils.text(vTvCmTime, prescriptionInfo.getDose_time());
        ViewUtils.text(vEtCmPostsCount, prescriptionInfo.getPair_num() == null ? "" : String.valueOf(prescriptionInfo.getPair_num()));
        // An empty allergy text is shown as the without option with the input hidden.
        if (TextUtils.isEmpty(prescriptionInfo.getPatient_allergies())) {
            vRbAllergiesWithout.setChecked(true);
            ViewUtils.gone(vEtAllergies, vLineAllergies);
        } else {
            vRbAllergiesWith.setChecked(true);
            ViewUtils.show(vEtAllergies, vLineAllergies);
            ViewUtils.text(vEtAllergies, prescriptionInfo.getPatient_allergies());
        }

        // The loaded diseases are appended through addData to the adapter's list, which is
        // mDiseaseList, so diseases added before loading are kept.
        List<PatientDisease> loadedDiseases = prescriptionInfo.getDisease_dtos();
        if (loadedDiseases != null) {
            mConfirmedDiseaseNoticeLabelAdapter.addData(loadedDiseases);
        } else if (mDiseaseList == null) {
            mDiseaseList = new ArrayList<>();
        }
        List<PatientDisease> nonStandardDisease = Stream.of(mDiseaseList).filter(disease -> !disease.getStandard()).toList();
        if (nonStandardDisease.size() > 0) {
            ViewUtils.show(vDiseaseNoticeWrapper);
        } else {
            ViewUtils.gone(vDiseaseNoticeWrapper);
        }

        // Every loaded drug remembers its loaded count as origin_sale_num, the cap onDoublePicker
        // applies to NO_ADD orders.
        mList = prescriptionInfo.getMedicines();
        //保存原有数量
        if (mList != null) {
            mList = Stream.of(mList).map(item -> {
                item.setOrigin_sale_num(item.getSale_num());
                return item;
            }).collect(Collectors.toList());
            // Rows with the same out_medicine_id are merged, keeping the first, before they reach
            // the adapter.
            mRpDrugAddAdapter.addData(removeDuplicate(mList));
            renderWmTotalAmount();
        } else {
            mList = new ArrayList<>();
        }

        if (mRpType != 0) {
            // For rpType 1 the intent's drug boxes are appended after the loaded drugs; for rpType
            // 2 the loaded herbs replace mCMList and the herb stats are drawn.
            if (mRpType == 1) {
                renderWestMedList();
            } else if (mRpType == 2) {
                mCMList = prescriptionInfo.getChineseMeds();
                mRpChineseMedAdapter.setNewData(mCMList);
                showCmViews();
            }
        }

        startTimer(consultEndTime);
    }

    /**
     * Gender 1 shows 男士 and any other value 女士; without a patient extra the fields stay empty for
     * the doctor to fill in.
     */
    private void renderPatientInfo() {
        if (mPatient == null) {
            return;
        }
        ViewUtils.text(vEtName, mPatient.getPatient_name());
        String gender = mPatient.getPatient_gender() == 1 ? "男士" : "女士";
        ViewUtils.text(vTvSex, gender);
        ViewUtils.text(vEtAge, String.valueOf(mPatient.getAge()));
    }

    /**
     * Turns each intent drug box into a drug row with no use days, appends it to mList, merges
     * rows sharing a product_id keeping the first, and updates the western total.
     */
    private void renderWestMedList() {
        if (mMedList == null || mMedList.isEmpty()) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        for (MedProductBox box : mMedList) {
            MedicinesBean medicinesBean = new MedicinesBean();
            medicinesBean.setManu_facturer(box.getManuFacturer());
            medicinesBean.setMed_freq(box.getUseFreq());
            medicinesBean.setMed_license(box.getMedLicense());
            medicinesBean.setMed_name(box.getCommonName());
            medicinesBean.setMed_spec(box.getMedSpec());
            medicinesBean.setMed_unit(box.getUnit());
            medicinesBean.setMed_usage(box.getMedUsage());
            medicinesBean.setId(box.getId());
            medicinesBean.setOut_medicine_id(box.getMedicineId());
            medicinesBean.setUse_days("");
            medicinesBean.setSingle_dose_num(String.valueOf(box.getSingleDoseNum()));
            medicinesBean.setSingle_dose_unit(box.getSingleDoseUnit());
            medicinesBean.setProduct_id(box.getProductId());
            medicinesBean.setShop_code(box.getShopCode());
            medicinesBean.setPrice(box.getSalePrice());
            mList.add(medicinesBean);
        }
        mRpDrugAddAdapter.setNewData(removeDuplicateById(mList));

        renderWmTotalAmount();
    }

    /**
     * For a pre-consultation prescription whose state is not 1, the RTC room is asked to close;
     * otherwise listeners get prescription_end. The screen finishes either way.
     */
    @Override
    public void onModifySuccess() {
        showMessage("开方成功");
        if (mFromPage == FROM_PRE_CONSULT && mState != 1) {
            Bus.post(RtcDriveManager.getInstance().getRoomId(), "close_room");
        } else {
            Bus.post(true, "prescription_end");
        }
        killMyself();
    }

    /**
     * After a herbal or consult prescription, both back options finish like onModifySuccess and
     * the look option opens the order details web page with the order number and the user's token.
     */
    @Override
    public void onModifyChinesePrescriptionSuccess(ConsultPrescriptionResp data) {
        if (data == null) {
            return;
        }
        ConsultPrescriptionEndDialog dialog = new ConsultPrescriptionEndDialog(getActivity());
        dialog.setMenuClick(new ConsultPrescriptionEndDialog.MenuClick() {
            @Override
            public void onBackTopClick() {
                onModifySuccess();
            }

            @Override
            public void onBackClick() {
                onModifySuccess();
            }

            @Override
            public void onLookClick() {
                String token = UserHelper.getInstance().getTokenId();
                String webUrl = "https://h5.app.example/#/orderDetails?order_no=%s&token=%s";
                String url = String.format(Locale.CHINA, webUrl, data.getOrderNo(), token);
                ActivityUtils.startWebActivity(getActivity(), "订单详情", url);
            }
        });
        dialog.show();
    }

    @Override
    public void onMedInstructionGet(String out_medicine_id, String med_name, String content) {
        instructionMap.put(out_medicine_id, content);
        showInstructionDialog(med_name, content);
    }

    /**
     * NO_ADD orders can only add drugs from this list; an empty or null list means no more drugs
     * can be added.
     */
    @Override
    public void onGetMedicineList(List<MedicinesBean> list) {
        if (list == null || list.isEmpty()) {
            showMessage("该订单不支持新增药品种类");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_CONSULT_ID, mConsultId);
            bundle.putParcelableArrayList(EXTRA_MED_LIST, (ArrayList<? extends Parcelable>) list);
            RouterNav.goForResult(getActivity(), "/app/RpDrugSelectLimitActivity", bundle, REQUEST_CODE_SELECTED_LIMIT);
        }
    }

    /**
     * Reached after a draft save started from onBackPressed; calling the parent back handler
     * avoids stashing again.
     */
    @Override
    public void savePrescriptionEnd() {
        super.onBackPressed();
    }

    /**
     * These callbacks replace the picker option lists after getMedUnit; the next picker opens with
     * the new lists.
     */
    @Override
    public void onUpdateMedDosageList(List<String> medDosageList) {
        this.medDosageList = medDosageList;
    }

    @Override
    public void onUpdateMedFreqList(List<String> medFreqList) {
        this.medFreqList = medFreqList;
    }

    @Override
    public void onUpdateMedUnitList(List<String> medUnitList) {
        this.medUnitList = medUnitList;
    }

    @Override
    public void onUpdateMedUnitNumList(List<String> medUnitNumList) {
        this.medUnitNumList = medUnitNumList;
    }

    @Override
    public void onUpdateMedUsageList(List<String> medUsageList) {
        this.medUsageList = medUsageList;
    }

    /**
     * An empty list triggers a reload of the option lists and shows nothing, so the doctor has to
     * tap again once they arrive. The current value is preselected when given, otherwise the first
     * item.
     */
    public void onOptionPicker(final int type, final List<String> arrList, final int position, String strResource) {
        if (arrList.isEmpty()) {
            getMedUnit();
            return;
        }
        OptionPicker picker = new OptionPicker(getActivity(), arrList);
        // Width -1 fills the screen width and the height is a third of the screen.
        picker.setSize(-1, picker.getScreenHeightPixels() / 3);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setOffset(3);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10f));
        picker.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setCancelTextColor(ContextCompat.getColor(getActivity(), R.color.gray_6));
        picker.setSubmitTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setPressedTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setDividerColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        if (!TextUtils.isEmpty(strResource)) {
            picker.setSelectedItem(strResource);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTopHeight(44);
        picker.setTopLineColor(ContextCompat.getColor(getActivity(), R.color.gray_b));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picked text is stored in the row at position for the first five types, or
                // shown in the herbal way or time field for the last two.
                switch (type) {
                    case TYPE_USAGE:
                        mList.get(position).setMed_usage(item);
                        break;
                    case TYPE_FREQ:
                        mList.get(position).setMed_freq(item);
                        break;
                    case TYPE_UNIT_SINGLE:
                        mList.get(position).setSingle_dose_unit(item);
                        break;
                    case TYPE_UNIT_AMOUNT:
                        mList.get(position).setMed_unit(item);
                        break;
                    case TYPE_USE_DAYS:
                        mList.get(position).setUse_days(item);
                        break;
                    case TYPE_USE_WAY:
                        ViewUtils.text(vTvCmWay, item);
                        break;
                    case TYPE_USE_TIME:
                        ViewUtils.text(vTvCmTime, item);
                        break;
                    default:
                        break;
                }
                // Also runs for the herbal types with position 0, which only redraws the first
                // drug row.
                mRpDrugAddAdapter.notifyItemChanged(position);
            }
        });
        picker.show();
    }

    /**
     * list1 holds counts as digit strings and list2 count units. Empty or null lists trigger a
     * reload instead. The wheels open on the current count and unit only when both are found in
     * the lists.
     */
    public void onDoublePicker(List<String> list1, List<String> list2, final int position,
                               String strResource1, String strResource2) {
        if (list1 == null || list1.isEmpty() || list2 == null || list2.isEmpty()) {
            getMedUnit();
            return;
        }
        int index1 = -1, index2 = -1;
        if (list1.contains(strResource1)) {
            index1 = list1.indexOf(strResource1);
        }
        if (list2.contains(strResource2)) {
            index2 = list2.indexOf(strResource2);
        }
        DoublePicker picker = new DoublePicker(getActivity(), list1, list2);
        picker.setSize(-1, picker.getScreenHeightPixels() / 3);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setOffset(3);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10f));
        picker.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setCancelTextColor(ContextCompat.getColor(getActivity(), R.color.gray_6));
        picker.setSubmitTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setPressedTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setDividerColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTopHeight(44);
        picker.setTopLineColor(ContextCompat.getColor(getActivity(), R.color.gray_b));

        if (index1 > -1 && index2 > -1) {
            picker.setSelectedIndex(index1, index2);
        }
        picker.setContentPadding(15, 10);
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedFirstIndex, int selectedSecondIndex) {
                // The first wheel's text is parsed as the count, so list1 must hold only integers.
                int selectedNum = Integer.valueOf(list1.get(selectedFirstIndex));
                // With rpType 0 and OPERATE_TYPE_NO_ADD, the count may go down but not above the
                // originally requested one. For example, with 3 requested, picking 5 stores 3. An
                // original count of 0 sets no limit.
                if (mRpType == 0 && operateType == OPERATE_TYPE_NO_ADD) {
                    //数量不能超过患者需求数量
                    int requestNum = mList.get(position).getOrigin_sale_num();
                    if (requestNum > 0) {
                        if (selectedNum > requestNum) {
                            showMessage(MSG_NO_MORE_THAN_REQUEST);
                            selectedNum = requestNum;
                        }
                    }
                } else {
                    // For NO_MODIFY orders a changed count is reset to the count the row had when
                    // the picker opened, e.g. 2 picked as 4 shows the message and stays 2. An
                    // empty or "0" starting count leaves the pick unchanged.
                    if (operateType == OPERATE_TYPE_NO_MODIFY) {
                        //不能修改药品数量
                        if (!TextUtils.isEmpty(strResource1) && !"0".equals(strResource1)) {
                            int sourceNum = Integer.valueOf(strResource1);
                            if (selectedNum != sourceNum) {
                                showMessage("该订单不支持修改商品数量");
                                selectedNum = sourceNum;
                            }
                        }
                    }
                }
                //数量
                mList.get(position).setSale_num(selectedNum);
                //数量单位
                mList.get(position).setMed_unit(list2.get(selectedSecondIndex));
                // The unit is stored even when the count was reset above; the row is redrawn and
                // the western total recomputed.
                mRpDrugAddAdapter.notifyItemChanged(position);
                renderWmTotalAmount();
            }
        });
        picker.show();
    }

    /**
     * Submits from an event without the confirm dialog; the boolean payload is not used.
     */
    @Subscriber(tag = "submit_rp")
    private void eventSubmitRp(boolean isSubmitRp) {
        submitPrescription(1, false);
    }

    @Subscriber(tag = "submit_consult_rp")
    private void eventSubmitConsultRp(boolean isSubmitRp) {
        submitPrescription(1, false);
    }

    /**
     * A quick reply with empty extra content is ignored.
     */
    @Subscriber(tag = "get_reply")
    private void eventgetReply(QuickReply quickReply) {
        if (quickReply == null) {
            return;
        }
        String replyContent = quickReply.getExt_content();
        if (TextUtils.isEmpty(replyContent)) {
            return;
        }
        renderAdviceEdit(replyContent);
    }

    /**
     * Appends the reply to the trimmed remark with a full-width comma, e.g. remark A plus reply B
     * gives A，B; an empty remark becomes the reply alone.
     */
    private void renderAdviceEdit(String replyContent) {
        String remark = vEtRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            vEtRemark.setText(String.format(Locale.CHINESE, "%s", replyContent));
        } else {
            vEtRemark.setText(String.format(Locale.CHINESE, "%s，%s", remark, replyContent));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data leave the lists untouched.
        if (data == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECTED:
                // Each general drug entry becomes a row whose out_medicine_id is its id as text.
                // Rows are then merged by out_medicine_id keeping the first, so picking a drug
                // already listed keeps the existing row and its edits.
                List<MedicineEntity> medicineEntityList = data.getParcelableArrayListExtra("selected_list");
                if (medicineEntityList == null || medicineEntityList.isEmpty()) {
                    return;
                }
                for (MedicineEntity medicineEntity : medicineEntityList) {
                    MedicinesBean medicinesBean = new MedicinesBean();
                    medicinesBean.setManu_facturer(medicineEntity.getManu_facturer());
                    medicinesBean.setMed_freq(medicineEntity.getUse_freq());
                    medicinesBean.setMed_license(medicineEntity.getMed_license());
                    medicinesBean.setMed_name(medicineEntity.getCommon_name());
                    medicinesBean.setMed_spec(medicineEntity.getMed_spec());
                    medicinesBean.setMed_unit(medicineEntity.getUnit());
                    medicinesBean.setMed_usage(medicineEntity.getMed_usage());
                    medicinesBean.setId(medicineEntity.getId());
                    medicinesBean.setOut_medicine_id(String.valueOf(medicineEntity.getId()));
                    medicinesBean.setUse_days("");
                    medicinesBean.setSingle_dose_num(medicineEntity.getSingle_dose_num());
                    medicinesBean.setSingle_dose_unit(medicineEntity.getSingle_dose_unit());

                    mList.add(medicinesBean);
                }
                mRpDrugAddAdapter.setNewData(removeDuplicate(mList));
                break;
            case REQUEST_CODE_SELECTED_LIMIT:
                // The limited picker returns one ready drug row; after it is added, deleteMedicine
                // takes it out of the presenter's list with the same out_medicine_id used by
                // saveMedicine on delete.
                MedicinesBean medicineEntity = data.getParcelableExtra("selected_list");
                if (medicineEntity == null) {
                    return;
                }
                mList.add(medicineEntity);
                mRpDrugAddAdapter.setNewData(removeDuplicate(mList));

                mPresenter.deleteMedicine(medicineEntity.getOut_medicine_id());
                break;
            case REQUEST_CODE_SELECTED_CM:
                // The herb result replaces mCMList entirely, and the stats and totals are redrawn
                // from it.
                mCMList = data.getParcelableArrayListExtra("selected_list");
                mRpChineseMedAdapter.setNewData(mCMList);
                showCmViews();
                break;
            case REQUEST_CODE_SELECTED_WM:
                // Western picks fill only the fields WestMed provides; manufacturer and license
                // are left empty and a missing single dose becomes an empty string.
                List<WestMed> boxes = data.getParcelableArrayListExtra("selected_list");
                if (boxes == null || boxes.isEmpty()) {
                    return;
                }
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                for (WestMed med : boxes) {
                    MedicinesBean medicinesBean = new MedicinesBean();
                    medicinesBean.setManu_facturer("");
                    medicinesBean.setMed_freq(med.getUseFreq());
                    medicinesBean.setMed_license("");
                    medicinesBean.setMed_name(med.getCommonName());
                    medicinesBean.setMed_spec(med.getMedSpec());
                    medicinesBean.setMed_unit(med.getUnit());
                    medicinesBean.setMed_usage(med.getMedUsage());
                    medicinesBean.setId(med.getMedicineId());
                    medicinesBean.setOut_medicine_id(String.valueOf(med.getMedicineId()));
                    medicinesBean.setUse_days("");
                    medicinesBean.setSingle_dose_num(med.getSingleDoseNum() != null ? String.valueOf(med.getSingleDoseNum()) : "");
                    medicinesBean.setSingle_dose_unit(med.getSingleDoseUnit());
                    medicinesBean.setProduct_id(med.getProductId());
                    medicinesBean.setShop_code(med.getShopCode());
                    medicinesBean.setPrice(med.getSalePrice());
                    mList.add(medicinesBean);
                }
                mRpDrugAddAdapter.setNewData(removeDuplicate(mList));
                renderWmTotalAmount();
                break;
        }
    }

    /**
     * With no herbs, hides the stats and changes the button to add herbs. Otherwise it counts
     * kinds, adds up the gram counts, e.g. counts 10, 5 and empty give 15 grams for 3 kinds,
     * computes sum from price and count, and refreshes the total.
     */
    private void showCmViews() {
        if (mCMList == null || mCMList.isEmpty()) {
            ViewUtils.gone(vTvCmStat);
            ViewUtils.text(vTvModifyMed, "添加药材");
            return;
        }
        int kindCount = mCMList.size();
        int amount = 0;
        for (ChineseMed chineseMed : mCMList) {
            if (!TextUtils.isEmpty(chineseMed.getCount())) {
                amount += Integer.valueOf(chineseMed.getCount());
            }
        }

        ViewUtils.show(vTvCmTitle, vTvCmStat, vRvCmMed, vTvCmTip, vClCmAmount);
        ViewUtils.text(vTvModifyMed, "修改药材");

        // Herbs with an empty count are left out of sum, just as they are left out of the gram
        // total above.
        sum = Stream.of(mCMList).filter(item -> !TextUtils.isEmpty(item.getCount())).map(item -> {
            return BigDecimalUtil.safeMultiply(item.getPrice(), Integer.valueOf(item.getCount()));
        }).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);

        ViewUtils.text(vTvCmStat, "（共%s味、%s克、%s元）", kindCount, amount, sum);

        renderTotalAmount();
    }

    /**
     * The total is sum times the post count. An empty field leaves the old total on screen. A
     * count of 0 or less still shows the minimum-one-post message and then computes the total with
     * that count.
     */
    private void renderTotalAmount() {
        String posts = vEtCmPostsCount.getText().toString().trim();
        if (TextUtils.isEmpty(posts)) {
            return;
        }
        int quantity = Integer.parseInt(posts);

        if (quantity <= 0) {
            showMessage("不能小于1帖");
        }

        BigDecimal mulTotal = BigDecimalUtil.safeMultiply(sum, quantity);

        // Characters 0 to 5 of the label are drawn in the dark text color and the money part keeps
        // the view's own color.
        TextEffectManager.makeTextColor(vTvCmAmount, "药费合计：" + DigitalExtKt.formatMoneyRMB(mulTotal), 0, 5, ContextCompat.getColor(getActivity(), R.color.color_black_1));
    }

    /**
     * Only western prescriptions show this total. Rows count only with a count above 0 and a
     * non-null price above 0, and each adds its price times its count.
     */
    private void renderWmTotalAmount() {
        if (mRpType != 1) {
            return;
        }

        BigDecimal priceTotal = Stream.of(mList)
                .filter(item -> ((item.getSale_num() > 0) && (item.getPrice() != null) && (item.getPrice().compareTo(BigDecimal.ZERO) > 0)))
                .map(item -> BigDecimalUtil.safeMultiply(item.getPrice(), item.getSale_num()))
                .reduce(BigDecimal::add)
                .orElse(BigDecimal.ZERO);
        TextEffectManager.makeTextColor(vTvCmAmount, "药费合计：" + DigitalExtKt.formatMoneyRMB(priceTotal), 0, 5, ContextCompat.getColor(getActivity(), R.color.color_black_1));
    }

    /**
     * Changes the given list in place and returns it, keeping the first row of each
     * out_medicine_id; rows with an empty id are never merged. Example: ids A, B, A, C give A, B,
     * C. Null or empty input returns a new empty list.
     */
    private List<MedicinesBean> removeDuplicate(List<MedicinesBean> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        for (int i = 0; i < list.size() - 1; i++) {
            // Walking j downward means a removal at j does not shift any index still to be checked
            // in this pass.
            for (int j = list.size() - 1; j > i; j--) {
                if (!TextUtils.isEmpty(list.get(j).getOut_medicine_id()) && !TextUtils.isEmpty(list.get(i).getOut_medicine_id())) {
                    if (list.get(j).getOut_medicine_id().equals(list.get(i).getOut_medicine_id())) {
                        list.remove(j);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same in-place merge keyed on product_id; rows with a null product_id are all kept.
     */
    private List<MedicinesBean> removeDuplicateById(List<MedicinesBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getProduct_id() != null && list.get(i).getProduct_id() != null) {
                    if (list.get(j).getProduct_id().equals(list.get(i).getProduct_id())) {
                        list.remove(j);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Registered on both radio groups, but only the allergy group is handled; the usage group's
     * choice is read directly when stashing or submitting.
     */
    private class OnRadioTypeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            if (radioGroup == vRgAllergiesGroup) {
                if (checkedId == R.id.rb_allergies_with) {
                    ViewUtils.show(vEtAllergies, vLineAllergies);
                } else if (checkedId == R.id.rb_allergies_without) {
                    ViewUtils.gone(vEtAllergies, vLineAllergies);
                    // Clearing the text means that switching back to the with option starts from
                    // an empty field.
                    ViewUtils.text(vEtAllergies, "");
                }
            }
        }
    }

    /**
     * 每秒检查一次问诊剩余时间
     */
    private void startTimer(String endTime) {
        // Runs renderTime every second on the schedulers from RxUtils, and the subscription is
        // also registered with addObservable.
        disposableDuration = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe(aLong -> renderTime(endTime));
        addObservable(disposableDuration);
    }

    private void stopTimer() {
        if (disposableDuration != null) {
            disposableDuration.dispose();
        }
    }

    /**
     * 剩余不足5分钟且可延长时，提示是否延长问诊
     */
    private void renderTime(String endTime) {
        // stamp is the time left in milliseconds, or 0 when no end time was passed, which never
        // shows the dialog. Example: 240000 ms left gives 240 s, below 300, so the dialog is
        // offered if extension is allowed.
        long currentStamp = System.currentTimeMillis();
        long stamp = 0;
        if (!TextUtils.isEmpty(endTime)) {
            stamp = DateUtils.dateToStamp(endTime) - currentStamp;
        }
        boolean show = stamp > 0 && mCanExtendTime && stamp / 1000 < 300;
        if (show) {
            if (isDelayCancel) {
                return;
            }
            // Ticks keep arriving each second, so the dialog is only created when none is
            // currently showing.
            if (delayDialog == null || !delayDialog.isShowing()) {
                delayDialog = DialogUtils.showCommonDialog(getActivity(), "本次问诊即将结束，是否延长服务时长？", false, () -> {
                    this.delayConsultEndTime();
                }, () -> isDelayCancel = true);
            }
        }
    }

    /**
     * The timer is stopped before asking the presenter for 10 more, so the dialog cannot pop up
     * again while the request runs; nothing in this class restarts it.
     */
    private void delayConsultEndTime() {
        stopTimer();
        mPresenter.delayConsultEndTime(mConsultId, 10);
    }

    @Override
    public void onDelaySuccess() {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the parent tears down, so no tick reaches a destroyed
        // activity.
        stopTimer();

        super.onDestroy();
    }

    private String getTopTip() {
        // specialFlag is compared with equals against the order type's flag.
        if (specialFlag != null && specialFlag.equals(PrescriptionOrderType.ConsultPrescription.specialFlag)) {
            return "看病开药订单，请根据就诊人病情提供适合的用药方案。注意：急重症不宜开药，请引导TA线下就医。";
        }
        return "";
    }

    @Override
    protected boolean isNeedSetStatusBar() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
