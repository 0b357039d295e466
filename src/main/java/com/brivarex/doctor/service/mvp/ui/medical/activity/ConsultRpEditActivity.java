/*
 * Lets a doctor write or edit the prescription for one consultation. There are two kinds: a list
 * of western drug rows (rpType 1), or a herb list with a post count, usage, way and time (rpType
 * 2). initData reads the intent extras, builds the views for that kind and then loads a
 * prescription, either from the extras or through the presenter. The presenter answers through the
 * View callbacks such as onRenderPrescription and the onUpdate list setters. Edits live in mList,
 * mCMList, mDiseaseList and the form fields; buildPrescriptionInfo copies them into the single
 * mPrescriptionInfo that preview, submit and the back-press draft save all send. After rendering,
 * a one-second timer offers to extend the consultation when its end time is close.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.ext.DigitalExtKt;
import com.brivarex.doctor.service.app.utils.BigDecimalUtil;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerConsultRpEditComponent;
import com.brivarex.doctor.service.mvp.contract.ConsultRpEditContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultPrescriptionResp;
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PatientDisease;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.ConsultRpEditPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConfirmedDiseaseNoticeLabelAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultRpDrugAddAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RpChineseMedAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.AddConfirmedDiseaseFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultPrescriptionEndDialog;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.MedUseDaysSelectDialog;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.TextEffectManager;
import com.brivarex.doctor.service.utils.TextUtil;
import com.brivarex.doctor.service.utils.ToastUtils;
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

public class ConsultRpEditActivity extends YBaseActivity<ConsultRpEditPresenter> implements ConsultRpEditContract.View {

    /**
     * Intent extra keys read in initData. Callers must use these exact names, or the screen falls
     * back to its defaults (0, false, null, or PRESCRIPTION_TYPE_NEW for the prescription type).
     */
    public static final String EXTRA_CONSULT_ID = "consultId";
    public static final String EXTRA_RP_TYPE = "rpType";
    public static final String EXTRA_PATIENT_DATA = "patient_data";
    public static final String EXTRA_MED_LIST = "med_list";
    public static final String EXTRA_PRESCRIPTION_TYPE = "prescription_type";
    public static final String EXTRA_ORDER_NO = "order_no";
    public static final String EXTRA_PRESCRIPTION_INFO = "prescription_info";
    //前置条件，是否能延长服务时间
    public static final String EXTRA_CAN_EXTEND_TIME = "canExtendTime";
    //服务结束时间
    public static final String EXTRA_CONSULT_END_TIME = "consultEndTime";
    //新开处方
    public static final int PRESCRIPTION_TYPE_NEW = 1;
    //修改处方
    public static final int PRESCRIPTION_TYPE_MODIFY = 2;

    /**
     * Request codes for the screens opened for a result. onActivityResult matches the herb picker
     * by 259 and the western drug picker by 260; 258 is the code sent with the limited drug list
     * from onGetMedicineList.
     */
    private static final int REQUEST_CODE_SELECTED_CM = 259;
    private static final int REQUEST_CODE_SELECTED_LIMIT = 258;
    private static final int REQUEST_CODE_SELECTED_WM = 260;
    @BindView(2131297969)
    TextView vTvTitlebarTitle;
    @BindView(R.id.et_name)
    EditText vEtName;
    @BindView(R.id.tv_sex)
    TextView vTvSex;
    @BindView(R.id.et_age)
    EditText vEtAge;
    @BindView(R.id.tv_title_allergies)
    TextView vTvTitleAllergies;
    @BindView(R.id.rb_allergies_without)
    RadioButton vRbAllergiesWithout;
    @BindView(R.id.rb_allergies_with)
    RadioButton vRbAllergiesWith;
    @BindView(R.id.rg_allergies_group)
    RadioGroup vRgAllergiesGroup;
    @BindView(R.id.et_allergies)
    EditText vEtAllergies;
    @BindView(R.id.line_allergies)
    View vLineAllergies;
    @BindView(R.id.rv_confirmed_disease)
    RecyclerView vRvConfirmedDisease;
    @BindView(R.id.cl_rp)
    View vClRp;
    @BindView(R.id.rv_rp_drug)
    RecyclerView vRvRpDrug;
    @BindView(R.id.et_remark)
    EditText vEtRemark;
    @BindView(R.id.tv_cm_amount)
    TextView vTvCmAmount;
    @BindView(R.id.btnSubmit)
    Button vBtnSubmit;
    @BindView(R.id.cl_cm)
    View vClCm;
    @BindView(R.id.rb_cm_usage_oral)
    RadioButton vRbCmUsageOral;
    @BindView(R.id.rb_cm_usage_external)
    RadioButton vRbCmUsageExternal;
    @BindView(R.id.rg_cm_usage_group)
    RadioGroup vRgCmUsageGroup;
    @BindView(R.id.cl_take_way)
    View vClTakeWay;
    @BindView(R.id.tv_cm_title)
    AppCompatTextView vTvCmTitle;
    @BindView(R.id.tv_cm_stat)
    AppCompatTextView vTvCmStat;
    @BindView(R.id.tv_modify_med)
    TextView modifyChineseMedBtn;
    @BindView(R.id.rv_cm_med)
    RecyclerView vRvCmMed;
    @BindView(R.id.v_blank_take_way)
    View vVBlankTakeWay;
    @BindView(R.id.tv_cm_way)
    TextView vTvCmWay;
    @BindView(R.id.tv_cm_time)
    TextView vTvCmTime;
    @BindView(R.id.tv_cm_count)
    AppCompatTextView vTvCmCount;
    @BindView(R.id.et_cm_posts_count)
    AppCompatEditText vEtCmPostsCount;
    /**
     * Consultation id from the intent. setConsultId may overwrite it later, and every add, save,
     * modify and delay request sends the current value.
     */
    private int mConsultId;
    private ConfirmedDiseaseNoticeLabelAdapter mConfirmedDiseaseNoticeLabelAdapter;
    /**
     * Confirmed diseases shown as removable labels; at least one is required before submit.
     * onRenderPrescription replaces this reference with the server's list, so code must always
     * read the field and not keep an older reference.
     */
    private List<PatientDisease> mDiseaseList = new ArrayList<>();
    private ConsultRpDrugAddAdapter mConsultRpDrugAddAdapter;
    /**
     * Western drug rows. The pickers, dialogs and count buttons change them in place by adapter
     * position, so the order must match what the adapter shows. buildPrescriptionInfo sends this
     * list as the medicines.
     */
    private List<MedicinesBean> mList = new ArrayList<>();
    /**
     * Herb list for rpType 2. It is replaced whole by a picker result or a loaded prescription,
     * and it is the source of the herb count and the per-post cost in showCmViews.
     */
    private List<ChineseMed> mCMList = new ArrayList<>();
    private Patient mPatient;
    private int mRpType;
    /**
     * Preset drugs passed in the intent, which may be null if the extra is absent.
     * renderWestMedList converts them into mList rows after a western prescription is rendered.
     */
    private List<MedProductBox> mMedList = new ArrayList<>();
    private RpChineseMedAdapter mRpChineseMedAdapter;
    /**
     * PRESCRIPTION_TYPE_NEW unless the intent says otherwise. In modify mode, drug and herb lists
     * and the post count are locked, and back press leaves without saving a draft.
     */
    private int prescriptionType;
    private String orderNo;
    private PrescriptionInfo mPrescriptionInfo;
    /**
     * Cost of a single post of the current herb list. showCmViews sets it, and renderCmTotalAmount
     * multiplies it by the post count; renderWmTotalAmount uses its own local sum instead.
     */
    private BigDecimal sum = BigDecimal.ZERO;
    /**
     * Instruction text cached by out_medicine_id. onMedInstructionGet fills it, so a second tap on
     * the same drug opens the dialog without another request.
     */
    private Map<String, String> instructionMap = new HashMap<>();
    /**
     * End time string given to startTimer. When it is empty, renderTime treats the end as 0, the
     * remaining time is negative, and no extension prompt is ever shown.
     */
    private String consultEndTime;
    /**
     * Handle of the one-second timer, disposed by stopTimer when an extension is requested and in
     * onDestroy.
     */
    private Disposable disposableDuration;
    private boolean mCanExtendTime;
    /**
     * Becomes true once the doctor declines the extension prompt. After that, renderTime returns
     * early and never prompts again while this screen lives.
     */
    private boolean isDelayCancel;
    /**
     * Kept so that renderTime, which fires every second, does not open a second prompt while one
     * is still showing.
     */
    private CommonDialog delayDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the generated component from the app component and this view, then injects the
        // presenter field that every mPresenter call below relies on.
        DaggerConsultRpEditComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_consult_rp_edit;
    }

    @Override
    protected boolean isNeedSetStatusBar() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras give 0, false or null. A consult id of 0 is then sent as it is in the
        // presenter calls.
        mConsultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        consultEndTime = getIntent().getStringExtra(EXTRA_CONSULT_END_TIME);
        mCanExtendTime = getIntent().getBooleanExtra(EXTRA_CAN_EXTEND_TIME, false);
        mPatient = getIntent().getParcelableExtra(EXTRA_PATIENT_DATA);
        mRpType = getIntent().getIntExtra(EXTRA_RP_TYPE, 0);
        mMedList = getIntent().getParcelableArrayListExtra(EXTRA_MED_LIST);
        prescriptionType = getIntent().getIntExtra(EXTRA_PRESCRIPTION_TYPE, PRESCRIPTION_TYPE_NEW);
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);

        // Only the allergy group gets this listener here. The herb usage group gets the same
        // listener class in renderRpTypeView, and the listener only acts on the allergy group.
        vRgAllergiesGroup.setOnCheckedChangeListener(new OnRadioTypeCheckedChangeListener());

        // The order matters. The disease adapter, and through renderRpTypeView the drug or herb
        // adapter, must exist before onRenderPrescription adds data to them.
        initDiseaseView();
        renderPatientInfo();
        renderRpTypeView();
        // Starts loading the picker lists. Until the onUpdate callbacks answer, only medUnitList
        // has local defaults, and pickers for the other, still empty lists do not open.
        getMedUnit();

        // A new prescription uses a PrescriptionInfo passed in the extras if there is one;
        // otherwise it fetches the default by consult id. The other mode loads the existing
        // prescription by type and order number.
        if (prescriptionType == 1) {
            mPrescriptionInfo = getIntent().getParcelableExtra(EXTRA_PRESCRIPTION_INFO);
            if (mPrescriptionInfo != null) {
                onRenderPrescription(mPrescriptionInfo);
            } else {
                //根据ID获取处方
                getDefPrescription();
            }
        } else {
            getPrescriptionByOrderNo(mRpType, orderNo);
        }
    }

    /**
     * Picks the detail request by type: 2 loads herbs, 1 loads western drugs. Any other type
     * cannot be loaded, so the screen shows a toast and closes itself.
     */
    private void getPrescriptionByOrderNo(Integer rpType, String orderNo) {
        if (rpType == 2) {
            mPresenter.getChinesePrescriptionDetailByOrderNo(orderNo);
        } else if (rpType == 1) {
            mPresenter.getWestPrescriptionDetailByOrderNo(orderNo);
        } else {
            ToastUtils.showLong("rpType错误");
            killMyself();
        }
    }

    /**
     * Shows one of the two editing sections and builds only that section's adapter. So
     * mConsultRpDrugAddAdapter stays null for rpType 2 and mRpChineseMedAdapter stays null for
     * rpType 1; for any other type neither section is set up.
     */
    private void renderRpTypeView() {
        if (mRpType == 1) {
            ViewUtils.text(vTvTitlebarTitle, "开西药方");
            ViewUtils.gone(vClCm, vVBlankTakeWay, vClTakeWay);
            ViewUtils.show(vClRp);
            initConsultWestDrugView();
        } else if (mRpType == 2) {
            ViewUtils.text(vTvTitlebarTitle, "开中药方");
            ViewUtils.gone(vClRp);
            ViewUtils.show(vClCm, vVBlankTakeWay, vClTakeWay);
            initDrugCMView();
            vRgCmUsageGroup.setOnCheckedChangeListener(new OnRadioTypeCheckedChangeListener());
            //已有中药不可修改帖数
            vEtCmPostsCount.addTextChangedListener(mCmPostsTextWatcher);
            vEtCmPostsCount.setEnabled(prescriptionType == PRESCRIPTION_TYPE_NEW);
        }
    }

    private void initDiseaseView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        // flex_direction 设置主轴方向
        flexboxLayoutManager.setFlexDirection(0);
        // flex_wrap 设置主轴方向是否换行
        flexboxLayoutManager.setFlexWrap(1);
        // justifyContent 设置主轴子元素排列方式
        flexboxLayoutManager.setJustifyContent(4);

        vRvConfirmedDisease.setLayoutManager(flexboxLayoutManager);

        mConfirmedDiseaseNoticeLabelAdapter = new ConfirmedDiseaseNoticeLabelAdapter(mDiseaseList);
        vRvConfirmedDisease.setAdapter(mConfirmedDiseaseNoticeLabelAdapter);

        // Deleting a label removes that position from mDiseaseList, then resets the adapter to the
        // same list. This keeps the two in step even after onRenderPrescription has swapped the
        // list reference.
        mConfirmedDiseaseNoticeLabelAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.iv_delete_label) {
                mDiseaseList.remove(position);
                mConfirmedDiseaseNoticeLabelAdapter.setNewData(mDiseaseList);
            }
        });
    }

    //西药处方模块
    private void initConsultWestDrugView() {
        // The second argument tells the adapter whether rows may be edited; it is true only for
        // new prescriptions.
        mConsultRpDrugAddAdapter = new ConsultRpDrugAddAdapter(mList, prescriptionType == PRESCRIPTION_TYPE_NEW);
        vRvRpDrug.setLayoutManager(new LinearLayoutManager(getActivity()));
        vRvRpDrug.setAdapter(mConsultRpDrugAddAdapter);
        // A long press on a drug name copies it to the clipboard. Returning false leaves the long
        // press not consumed.
        mConsultRpDrugAddAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_name) {
                String text = mConsultRpDrugAddAdapter.getData().get(position).getMed_name();
                if (TextUtil.copyToClipboard(getActivity(), text)) {
                    showMessage("复制成功");
                }
            }
            return false;
        });
        // Ignores a click whose position is past the end of the data, which guards against a stale
        // position after a row was removed. Then it notifies the adapter and dispatches on the id
        // of the tapped child view.
        mConsultRpDrugAddAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position >= mConsultRpDrugAddAdapter.getData().size()) {
                return;
            }
            mConsultRpDrugAddAdapter.clickItemChildView(true);
            switch (view.getId()) {
                case R.id.iv_single_dose_choose:
                case R.id.tv_single_dose: {
                    //选择单次用量单位
                    String selectedItem = mConsultRpDrugAddAdapter.getData().get(position).getSingle_dose_unit();
                    onOptionPicker(TYPE_UNIT_SINGLE, medDosageList, position, selectedItem);
                    break;
                }
                case R.id.iv_rate_choose:
                case R.id.tv_rate: {
                    //选择频次
                    String itemFreq = mConsultRpDrugAddAdapter.getData().get(position).getMed_freq();
                    onOptionPicker(TYPE_FREQ, medFreqList, position, itemFreq);
                    break;
                }
                case R.id.iv_usage_choose:
                case R.id.tv_usage: {
                    //选择用法
                    String itemUsage = mConsultRpDrugAddAdapter.getData().get(position).getMed_usage();
                    onOptionPicker(TYPE_USAGE, medUsageList, position, itemUsage);
                    break;
                }
                case R.id.iv_unit_choose:
                case R.id.tv_unit: {
                    // With no unit list, a reload starts and a retry message shows. onOptionPicker
                    // returns without a picker for an empty list, so the doctor taps again after
                    // onUpdateMedUnitList arrives.
                    if (medUnitList == null || medUnitList.isEmpty()) {
                        getMedUnit();
                        showMessage("获取规格列表中，请重试");
                    }
                    //选择数量单位
                    String selectedItem = mConsultRpDrugAddAdapter.getData().get(position).getMed_unit();
                    onOptionPicker(TYPE_UNIT, medUnitList, position,
                            selectedItem);
                    break;
                }
                case R.id.iv_day_choose:
                case R.id.tv_day: {
                    // Use days come from a dialog instead of onOptionPicker. The chosen days are
                    // written into mList at this position, and the row is redrawn.
                    String useDays = mConsultRpDrugAddAdapter.getData().get(position).getUse_days();

                    MedUseDaysSelectDialog dialog = new MedUseDaysSelectDialog(getActivity());
                    dialog.setSelectedItem(useDays);
                    dialog.setOnSelectDayClickListener((days, label) -> {
                        mList.get(position).setUse_days(days);
                        mConsultRpDrugAddAdapter.notifyItemChanged(position);
                        KeyboardUtils.closeKeyboardDelay(getActivity());
                    });
                    dialog.show();
                    break;
                }
                // Uses the cached instruction when it is not empty. Otherwise it asks the
                // presenter, and onMedInstructionGet caches the reply and shows it.
                case R.id.instruction_btn: {
                    String out_medicine_id = mConsultRpDrugAddAdapter.getData().get(position).getOut_medicine_id();
                    String name = mConsultRpDrugAddAdapter.getData().get(position).getMed_name();
                    String instruction = instructionMap.get(out_medicine_id);
                    if (!TextUtils.isEmpty(instruction)) {
                        showInstructionDialog(name, instruction);
                    } else {
                        mPresenter.getMedInstruction(out_medicine_id, name);
                    }
                    break;
                }
                // A count never drops below 1. For example, with a count of 1 the decrement gives
                // 0, the message shows and the row keeps 1. Each accepted change redraws the row
                // and the western total.
                case R.id.drug_count_reduce: {
                    if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
                        int saleNum = mList.get(position).getSale_num();
                        --saleNum;
                        if (saleNum <= 0) {
                            showMessage("药品数量不能减为0");
                            break;
                        }
                        mList.get(position).setSale_num(saleNum);
                        mConsultRpDrugAddAdapter.notifyItemChanged(position);
                        renderWmTotalAmount();
                    } else {
                        ToastUtils.showLong("修改审核不通过处方时无法修改药品");
                    }
                    break;
                }
                // Increments have no upper bound; each one redraws the row and recomputes the
                // western total from price times count.
                case R.id.drug_count_add: {
                    if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
                        int saleNum = mList.get(position).getSale_num();
                        ++saleNum;
                        mList.get(position).setSale_num(saleNum);
                        mConsultRpDrugAddAdapter.notifyItemChanged(position);
                        renderWmTotalAmount();
                    } else {
                        ToastUtils.showLong("修改审核不通过处方时无法修改药品");
                    }
                    break;
                }
                // In new mode, the row is removed only after the confirmation dialog's action
                // runs; then the adapter is reset to mList and the total recomputed.
                case R.id.iv_delete_label:
                    if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
                        DialogUtils.showCommonDialog(getActivity(), "确认删除该药品吗？", () -> {
                            mList.remove(position);
                            mConsultRpDrugAddAdapter.setNewData(mList);
                            renderWmTotalAmount();
                        });
                    } else if (prescriptionType == PRESCRIPTION_TYPE_MODIFY) {
                        ToastUtils.showLong("修改审核不通过处方时无法修改药品");
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Only afterTextChanged acts: it recomputes the herb total from the per-post sum and the new
     * post count.
     */
    private TextWatcher mCmPostsTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            renderCmTotalAmount();
        }
    };

    /**
     * Herbs show in a two-column grid backed directly by mCMList, until setNewData swaps in a
     * replacement list.
     */
    private void initDrugCMView() {
        mRpChineseMedAdapter = new RpChineseMedAdapter(mCMList);
        vRvCmMed.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        vRvCmMed.setAdapter(mRpChineseMedAdapter);
    }

    private void showInstructionDialog(String medName, String instruction) {
        InstructionDialog dialog = new InstructionDialog(getActivity());
        dialog.setData(medName, instruction);
        dialog.show();
    }

    /**
     * 调接口获取默认处方
     */
    private void getDefPrescription() {
        mPresenter.getPrescription(mConsultId);
    }

    /**
     * 获取计量单位
     */
    private void getMedUnit() {
        mPresenter.getMedUnit();
    }

    //单次用量单位
    private static final int TYPE_UNIT_SINGLE = 2;
    //频次
    private static final int TYPE_FREQ = 1;
    //用法
    private static final int TYPE_USAGE = 0;
    //数量单位
    private static final int TYPE_UNIT = 7;
    //中药服用方式
    private static final int TYPE_USE_WAY = 5;
    //用药天数
    private static final int TYPE_USE_DAYS = 4;
    //中药服用时间
    private static final int TYPE_USE_TIME = 6;

    /**
     * One click handler for the title bar, preview, submit, herb controls, drug adding, disease
     * adding, quick replies and sex.
     */
    @OnClick({R.id.titlebar_iv_back, R.id.btnPreview, R.id.btnSubmit, R.id.tv_cm_posts_14,
            R.id.tv_cm_posts_7,
            R.id.tv_cm_time, R.id.tv_cm_way, R.id.tv_modify_med, R.id.tv_common_prescription,
            R.id.tv_add_drug,
            R.id.tv_add_confirmed_disease, R.id.tv_add_CommonStatement, R.id.tv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_iv_back:
                onBackPressed();
                break;
            case R.id.btnPreview:
                // Preview builds the prescription with state 0 and opens a preview page. Submit
                // uses state 1 and asks for confirmation first.
                submitPrescription(0, true);
                break;
            case R.id.btnSubmit:
                submitPrescription(1, true);
                break;
            // The quick post buttons write into the count field, which fires mCmPostsTextWatcher
            // and refreshes the herb total.
            case R.id.tv_cm_posts_14:
                if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
                    ViewUtils.text(vEtCmPostsCount, "14");
                } else {
                    ToastUtils.showLong("修改审核不通过处方时无法修改帖数");
                }
                break;
            case R.id.tv_cm_posts_7:
                if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
                    ViewUtils.text(vEtCmPostsCount, "7");
                } else {
                    ToastUtils.showLong("修改审核不通过处方时无法修改帖数");
                }
                break;
            // The herb time and way pickers have no row, so position is null and the pick only
            // sets the text view. An empty itemText preselects the first option.
            case R.id.tv_cm_time:
                onOptionPicker(TYPE_USE_TIME, Arrays.asList(Constants.TAKE_CHINESE_MED_TIME), null,
                        "");
                break;
            case R.id.tv_cm_way:
                onOptionPicker(TYPE_USE_WAY, Arrays.asList(Constants.TAKE_CHINESE_MED_WAY), null,
                        "");
                break;
            // Both herb routes open the same picker screen with a different purpose value and the
            // current herb list. The chosen list comes back under REQUEST_CODE_SELECTED_CM.
            case R.id.tv_modify_med:
                if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("add_chinese_med_purpose", AddChineseMedActivity.PURPOSE_CHOOSE_MED);
                    bundle.putParcelableArrayList("med_list",
                            (ArrayList<ChineseMed>) mCMList);
                    RouterNav.goForResult(this, "/app/AddChineseMedActivity", bundle,
                            REQUEST_CODE_SELECTED_CM);
                } else {
                    ToastUtils.showLong("修改审核不通过处方时无法修改药品");
                }
                break;
            case R.id.tv_common_prescription:
                if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("add_chinese_med_purpose", AddChineseMedActivity.PURPOSE_CHOOSE_MED_BY_COMMON_PRESCRIPTION);
                    bundle.putParcelableArrayList("med_list",
                            (ArrayList<ChineseMed>) mCMList);
                    RouterNav.goForResult(this, "/app/AddChineseMedActivity", bundle,
                            REQUEST_CODE_SELECTED_CM);
                } else {
                    ToastUtils.showLong("修改审核不通过处方时无法修改药品");
                }
                break;
            case R.id.tv_add_drug:
                if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
                    addDrug();
                } else {
                    ToastUtils.showLong("修改审核不通过处方时无法修改药品");
                }
                break;
            case R.id.tv_add_confirmed_disease:
                showAddConfirmedDiseaseDialog();
                break;
            case R.id.tv_add_CommonStatement:
                // Opens the quick reply list with from set to 1. The subscriber tagged get_reply
                // appends any reply posted on the bus to the remark field.
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                RouterNav.go(getActivity(), "/app/QuickReplyActivity", bundle);
                break;
            case R.id.tv_sex:
                showSexDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Preselects the current sex label in the dialog, and writes the choice back into the text
     * view that submit reads.
     */
    private void showSexDialog() {
        SelectSexDialog dialog = new SelectSexDialog(getActivity());
        dialog.setSex(vTvSex.getText().toString().trim());
        dialog.setOnSexChangeListener(sex -> {
            vTvSex.setText(sex);
        });
        dialog.show();
    }

    /**
     * Creates a fresh dialog on each call. A name that already exists is not added again, but the
     * adapter is still reset and the keyboard closed after every confirm.
     */
    private void showAddConfirmedDiseaseDialog() {
        if (mDiseaseList == null) {
            mDiseaseList = new ArrayList<>();
        }
        AddConfirmedDiseaseFragment dialogFragment = AddConfirmedDiseaseFragment.newInstance();
        if (!dialogFragment.isAdded()) {
            dialogFragment.setOnDialogListener(text -> {
                if (!alreadyContainsDiseases(text)) {
                    mDiseaseList.add(new PatientDisease(text, true));
                }
                mConfirmedDiseaseNoticeLabelAdapter.setNewData(mDiseaseList);
                KeyboardUtils.closeKeyboardDelay(getActivity());
            });
            dialogFragment.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Opens the western drug picker; its selection returns under REQUEST_CODE_SELECTED_WM and is
     * merged into mList in onActivityResult.
     */
    private void addDrug() {
        //点击添加药品
        Bundle bundle = new Bundle();
        bundle.putInt("from_page", 1);
        RouterNav.goForResult(getActivity(), "/app/AddWestMedActivity", bundle,
                REQUEST_CODE_SELECTED_WM);
    }

    /**
     * Compares each stored disease name with equals, so names that differ only in case or spacing
     * count as different diseases.
     */
    private boolean alreadyContainsDiseases(String text) {
        if (mDiseaseList != null && mDiseaseList.size() > 0) {
            for (PatientDisease dti : mDiseaseList) {
                if (dti.getDisease_name().equals(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For new prescriptions the draft save takes over and the screen stays open until
     * savePrescriptionEnd. In modify mode stashPrescription returns false and the screen closes at
     * once.
     */
    @Override
    public void onBackPressed() {
        boolean stash = stashPrescription();
        if (!stash) {
            super.onBackPressed();
        }
    }

    /**
     * Saves the form as a draft with no validation, so partial input is allowed. In modify mode it
     * returns false and nothing is saved.
     */
    private boolean stashPrescription() {
        if (prescriptionType == PRESCRIPTION_TYPE_MODIFY) {
            return false;
        }
        String name = vEtName.getText().toString().trim();
        String gender = vTvSex.getText().toString().trim();
        String age = vEtAge.getText().toString().trim();
        String allergy = "";
        // Allergy text is kept only when the with-allergy option is checked; otherwise an empty
        // string is saved.
        if (vRbAllergiesWithout.isChecked()) {

        } else if (vRbAllergiesWith.isChecked()) {
            allergy = vEtAllergies.getText().toString().trim();
        }
        String remark = vEtRemark.getText().toString().trim();

        String useTime = null;
        String useDays = null;
        String useWay = null;
        String useUsage = null;
        // Herb fields are read only for rpType 2. Usage stays null when neither usage radio button
        // is checked.
        if (mRpType == 2) {
            useTime = vTvCmTime.getText().toString().trim();
            useDays = vEtCmPostsCount.getText().toString().trim();
            useWay = vTvCmWay.getText().toString().trim();
            if (vRbCmUsageOral.isChecked()) {
                useUsage = vRbCmUsageOral.getText().toString();
            } else if (vRbCmUsageExternal.isChecked()) {
                useUsage = vRbCmUsageExternal.getText().toString();
            }
        }
        buildPrescriptionInfo(name, gender, age, allergy, useUsage, useWay, useTime, useDays,
                remark);
        // Returns true right after sending the save. The screen closes only when the presenter
        // calls savePrescriptionEnd.
        mPresenter.savePrescription(mConsultId, mPrescriptionInfo);
        return true;
    }

    /**
     * state 1 submits and state 0 previews. cancelable decides whether a submit first asks for
     * confirmation; the event-bus path passes false and submits directly.
     */
    private void submitPrescription(int state, boolean cancelable) {
        String name = vEtName.getText().toString().trim();
        String gender = vTvSex.getText().toString().trim();
        String age = vEtAge.getText().toString().trim();
        String allergy = "";
        if (vRbAllergiesWithout.isChecked()) {

        } else if (vRbAllergiesWith.isChecked()) {
            allergy = vEtAllergies.getText().toString().trim();
        }
        String remark = vEtRemark.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure with a message: name, sex,
        // age, allergy text if with-allergy is checked, at least one disease, then the checks for
        // the prescription type.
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
        if (vRbAllergiesWith.isChecked()) {
            if (TextUtils.isEmpty(allergy)) {
                showMessage("请输入过敏史");
                return;
            }
        }
        if (mDiseaseList.isEmpty()) {
            showMessage("请添加确诊疾病");
            return;
        }

        String useTime = null;
        String useDays = null;
        String useWay = null;
        String useUsage = null;
        // Western prescriptions need every row to pass checkNotEmpty.
        if (mRpType == 1) {
            if (!checkNotEmpty()) {
                return;
            }
        } else if (mRpType == 2) {
            if (mCMList == null || mCMList.isEmpty()) {
                showMessage("请添加药方");
                return;
            } else {
                useWay = vTvCmWay.getText().toString().trim();
                useTime = vTvCmTime.getText().toString().trim();
                useDays = vEtCmPostsCount.getText().toString().trim();

                if (TextUtils.isEmpty(useWay)) {
                    showMessage("请选择服用方式");
                    return;
                }
                if (TextUtils.isEmpty(useTime)) {
                    showMessage("请选择服用时间");
                    return;
                }
                if (TextUtils.isEmpty(useDays)) {
                    showMessage("请输入帖数");
                    return;
                } else {
                    // Integer.valueOf expects the field to hold digits. A count of 0 or less stops
                    // the submission.
                    if (Integer.valueOf(useDays) <= 0) {
                        showMessage("不能小于1帖");
                        return;
                    }
                }

                // Herb usage is taken from the checked radio button's own label; with neither
                // checked, submission stops.
                if (vRbCmUsageOral.isChecked()) {
                    useUsage = vRbCmUsageOral.getText().toString();
                } else if (vRbCmUsageExternal.isChecked()) {
                    useUsage = vRbCmUsageExternal.getText().toString();
                } else {
                    showMessage("请选择用法");
                    return;
                }

                // Submission stops if any herb has a state other than 0; checkMedState shows which
                // ones.
                if (!checkMedState(mCMList)) {
                    return;
                }
            }
        }
        // Only reached when every check passed, so mPrescriptionInfo holds the validated form
        // before it is submitted or previewed.
        buildPrescriptionInfo(name, gender, age, allergy, useUsage, useWay, useTime, useDays,
                remark);

        if (state == 1) {
            if (cancelable) {
                //弹出提示是否确认
                if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
                    // The confirm text differs for new and modified prescriptions; both confirm
                    // actions call reqSubmit.
                    DialogUtils.showCommonDialog(getActivity(), "是否确认开具电子处方？",
                            this::reqSubmit);
                } else {
                    DialogUtils.showCommonDialog(getActivity(), "是否确认修改处方？", this::reqSubmit);
                }
            } else {
                reqSubmit();
            }
        } else {
            //预览
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_RP_TYPE, mRpType);
            bundle.putParcelable(RpPreviewActivity.EXTRA_PRESCRIPTION_INFO, mPrescriptionInfo);
            bundle.putInt(RpPreviewActivity.EXTRA_CONSULTATION_ID, mConsultId);
            if (mRpType == 0) {
                RouterNav.go(getActivity(), "/app/RpPreviewActivity", bundle);
            } else {
                //服务
                RouterNav.go(getActivity(), "/app/ConsultRpPreviewActivity", bundle);
            }
        }
    }

    /**
     * Collects herbs whose non-null state is not 0. For example, herbs X and Y give "X、Y、";
     * subSequence drops the trailing separator, the suffix is added, and false blocks submission.
     */
    private boolean checkMedState(List<ChineseMed> cmList) {
        List<ChineseMed> offMeds = new ArrayList<>();
        for (ChineseMed cm : cmList) {
            if (cm.getState() != null && cm.getState() != 0) {
                offMeds.add(cm);
            }
        }
        StringBuilder res = new StringBuilder();
        if (offMeds.size() > 0) {
            for (ChineseMed c : offMeds) {
                res.append(c.getMed_name()).append("、");
            }
            DialogUtils.showCommonDialog(this,
                    new StringBuilder(
                            res.subSequence(0, res.length() - 1).toString()).append("药品已下架，请修改药方")
                            .toString(), () -> {
                    });
            return false;
        }
        return true;
    }

    /**
     * A new prescription is added by consult id, and a modified one is sent with its order number.
     * A type other than 1 or 2 sends nothing.
     */
    private void reqSubmit() {
        if (prescriptionType == PRESCRIPTION_TYPE_NEW) {
            if (mRpType == 1) {
                mPresenter.addWestPrescription(mConsultId, mPrescriptionInfo);
            } else if (mRpType == 2) {
                mPresenter.addChinesePrescription(mConsultId, mPrescriptionInfo);
            }
        } else {
            if (mRpType == 1) {
                mPresenter.modifyWestPrescription(mConsultId, orderNo, mPrescriptionInfo);
            } else if (mRpType == 2) {
                mPresenter.modifyChinesePrescription(mConsultId, orderNo, mPrescriptionInfo);
            }
        }
    }

    /**
     * Writes the form into mPrescriptionInfo. It reuses the existing object when there is one, so
     * fields it does not set, such as those loaded from the server, are kept.
     */
    private void buildPrescriptionInfo(String name, String gender, String age, String allergy,
            String mTvCmPostsUsage, String mTvCmPostsWay, String mTvCmPostsTime,
            String mEtCmPostsDays,
            String remark) {

        if (mPrescriptionInfo == null) {
            mPrescriptionInfo = new PrescriptionInfo();
        }

        mPrescriptionInfo.setPatient_name(name);
        mPrescriptionInfo.setPatient_gender(PrescriptionInfo.getPatient_genderInt(gender));
        // Age is written only when it is not empty, so a draft with a blank age keeps the earlier
        // age. A non-numeric age would make Integer.valueOf throw.
        if(!TextUtils.isEmpty(age)){
            mPrescriptionInfo.setPatient_age(Integer.valueOf(age));
        }

        mPrescriptionInfo.setPatient_allergies(allergy);

        // Diseases are sent twice: as a list of names and as the full PatientDisease objects.
        List<String> diseaseNameList = Stream.of(mDiseaseList)
                .map(PatientDisease::getDisease_name)
                .toList();
        mPrescriptionInfo.setPatient_disease(diseaseNameList);
        mPrescriptionInfo.setDisease_dtos(mDiseaseList);

        // Both the western list and the herb list are set for either type, so the object always
        // carries the current contents of mList and mCMList.
        mPrescriptionInfo.setMedicines(mList);

        mPrescriptionInfo.setRemark(remark);

        mPrescriptionInfo.setMed_usage(mTvCmPostsUsage);
        mPrescriptionInfo.setMed_dosage(mTvCmPostsWay);
        mPrescriptionInfo.setDose_time(mTvCmPostsTime);
        // An empty post count becomes null rather than 0, for example for a western prescription
        // or a blank herb draft.
        Integer pairNum = null;
        if (!TextUtils.isEmpty(mEtCmPostsDays)) {
            pairNum = Integer.valueOf(mEtCmPostsDays);
        }
        mPrescriptionInfo.setPair_num(pairNum);

        mPrescriptionInfo.setChineseMeds(mCMList);
    }

    /**
     * Checks each adapter row in order and reports only the first missing field: dose unit, dose
     * amount, frequency, usage, a count of at least 1, then the count unit.
     */
    private boolean checkNotEmpty() {
        for (int i = 0; i < mConsultRpDrugAddAdapter.getData().size(); i++) {
            MedicinesBean item = mConsultRpDrugAddAdapter.getData().get(i);
            String selectedItem = item.getSingle_dose_unit();
            if (TextUtils.isEmpty(selectedItem)) {
                showMessage("请选择单次用量单位");
                return false;
            }
            // The dose units "适量" and "少许" need no dose number; any other unit needs one.
            if ("适量".equals(selectedItem) || "少许".equals(selectedItem)) {

            } else {
                if (TextUtils.isEmpty(item.getSingle_dose_num())) {
                    showMessage("请输入单次用量");
                    return false;
                }
            }
            if (TextUtils.isEmpty(item.getMed_freq())) {
                showMessage("请选择频次");
                return false;
            }
            if (TextUtils.isEmpty(item.getMed_usage())) {
                showMessage("请选择用法");
                return false;
            }
            if (item.getSale_num() <= 0) {
                showMessage("请输入数量");
                return false;
            }
            if (TextUtils.isEmpty(item.getMed_unit())) {
                showMessage("请选择数量单位");
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the patient and refills name, sex and age. A null patient leaves the fields as they
     * are.
     */
    @Override
    public void setPatientInfo(Patient patient) {
        mPatient = patient;
        renderPatientInfo();
    }

    /**
     * Lets the presenter set the consult id used by later add, save and delay requests.
     */
    @Override
    public void setConsultId(Integer consultation_id) {
        mConsultId = consultation_id;
    }

    /**
     * Fills the whole form from a loaded or passed prescription and keeps it as mPrescriptionInfo,
     * so later builds reuse its unseen fields. A null result changes nothing and starts no timer.
     */
    @Override
    public void onRenderPrescription(PrescriptionInfo data) {
        if (data == null) {
            return;
        }

        mPrescriptionInfo = data;

        ViewUtils.text(vEtRemark, data.getRemark());
        String med_usage = data.getMed_usage();
        // Usage radio buttons are matched by exact text. Any other value leaves both unchecked, so
        // a herb submit will ask for the usage.
        if ("口服".equals(med_usage)) {
            vRbCmUsageOral.setChecked(true);
        } else if ("外用".equals(med_usage)) {
            vRbCmUsageExternal.setChecked(true);
        }
        ViewUtils.text(vTvCmWay, data.getMed_dosage());
        ViewUtils.text(vTvCmTime, data.getDose_time());
        // A null post count shows an empty field, and the text watcher then skips the total.
        String days = data.getPair_num() == null ? "" : String.valueOf(data.getPair_num());
        ViewUtils.text(vEtCmPostsCount, days);

        // An empty allergy string selects the without-allergy option and hides the text field. Any
        // text selects the with-allergy option and shows it.
        if (TextUtils.isEmpty(data.getPatient_allergies())) {
            vRbAllergiesWithout.setChecked(true);
            ViewUtils.gone(vEtAllergies, vLineAllergies);
        } else {
            vRbAllergiesWith.setChecked(true);
            ViewUtils.show(vEtAllergies, vLineAllergies);
            ViewUtils.text(vEtAllergies, data.getPatient_allergies());
        }

        // Takes the server's disease list as mDiseaseList and appends it to the adapter. A null
        // list becomes an empty one, so the submit check still works.
        mDiseaseList = data.getDisease_dtos();
        if (mDiseaseList != null) {
            mConfirmedDiseaseNoticeLabelAdapter.addData(mDiseaseList);
        } else {
            mDiseaseList = new ArrayList<>();
        }

        // Records each row's loaded count as origin_sale_num, then adds the rows with duplicates
        // by out_medicine_id removed. The adapter null check skips this for herb prescriptions.
        mList = data.getMedicines();
        if (mList != null && mConsultRpDrugAddAdapter != null) {
            mList = Stream.of(mList).map(item -> {
                item.setOrigin_sale_num(item.getSale_num());
                return item;
            }).collect(Collectors.toList());
            mConsultRpDrugAddAdapter.addData(removeDuplicate(mList));
            renderWmTotalAmount();
        }

        // Western prescriptions then merge the preset intent drugs; herb prescriptions replace the
        // herb list and refresh the herb stats and totals.
        if (mRpType == 1) {
            //西药
            renderWestMedList();
        } else if (mRpType == 2) {
            //中药
            mCMList = data.getChineseMeds();
            mRpChineseMedAdapter.setNewData(mCMList);
            showCmViews();
        }

        // The end-time timer starts only once a prescription has been rendered.
        startTimer(consultEndTime);
    }

    /**
     * Sex code 1 shows one label and any other code shows the other. Age is taken from getAge.
     */
    private void renderPatientInfo() {
        if (mPatient == null) {
            return;
        }

        ViewUtils.text(vEtName, mPatient.getPatient_name());
        ViewUtils.text(vTvSex, mPatient.getPatient_gender() == 1 ? "男士" : "女士");
        ViewUtils.text(vEtAge, String.valueOf(mPatient.getAge()));
    }

    /**
     * Converts each preset MedProductBox into a MedicinesBean with blank use days and appends it
     * to mList. Then it drops later rows that repeat a product id and recomputes the total.
     */
    private void renderWestMedList() {
        if (mMedList != null && !mMedList.isEmpty()) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.addAll(Stream.of(mMedList)
                    .map(item -> {
                        MedicinesBean bean = new MedicinesBean();
                        bean.setManu_facturer(item.getManuFacturer());
                        bean.setMed_freq(item.getUseFreq());
                        bean.setMed_license(item.getMedLicense());
                        bean.setMed_name(item.getCommonName());
                        bean.setMed_spec(item.getMedSpec());
                        bean.setMed_unit(item.getMedUnit());
                        bean.setMed_usage(item.getMedUsage());
                        bean.setId(item.getId());
                        bean.setOut_medicine_id(item.getMedicineId());
                        bean.setUse_days("");
                        bean.setSale_num(item.getSaleNum());
                        bean.setSingle_dose_num(String.valueOf(item.getSingleDoseNum()));
                        bean.setSingle_dose_unit(item.getSingleDoseUnit());
                        bean.setProduct_id(item.getProductId());
                        bean.setShop_code(item.getShopCode());
                        bean.setPrice(item.getSalePrice());
                        return bean;
                    })
                    .toList()
            );
            mConsultRpDrugAddAdapter.setNewData(removeDuplicateById(mList));
            renderWmTotalAmount();
        }
    }

    /**
     * Also the close action of both return buttons on the post-add dialog. It posts true under the
     * prescription_end tag and finishes the screen.
     */
    @Override
    public void onModifySuccess() {
        showMessage("开方成功");
        Bus.post(true, "prescription_end");
        killMyself();
    }

    /**
     * A null response shows no dialog, and the screen stays open.
     */
    @Override
    public void onAddPrescriptionSuccess(ConsultPrescriptionResp data) {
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
                // The format fills the order number and then the current user's token into the
                // query. The page opens in the in-app web view titled as order details.
                String parameter = "order_no=%s&token=%s";
                String url =
                        "https://d-h5.app.example/#/orderDetails?" + parameter;
                ActivityUtils.startWebActivity(getActivity(), "订单详情",
                        String.format(Locale.CHINA, url, data.getOrderNo(),
                                UserHelper.getInstance().getTokenId()));
            }
        });
        dialog.show();
    }

    /**
     * Returns RESULT_OK so the caller can tell that the edit succeeded, then closes.
     */
    @Override
    public void onModifyPrescriptionSuccess(ConsultPrescriptionResp data) {
        ToastUtils.showShort("修改处方成功");
        setResult(RESULT_OK);
        killMyself();
    }

    /**
     * Shows presenter text in a common dialog whose confirm action does nothing else.
     */
    @Override
    public void showDialog(String content) {
        DialogUtils.showCommonDialog(this, content, () -> {

        });
    }

    /**
     * Caches the text before showing it, so later taps on the same drug use the cache.
     */
    @Override
    public void onMedInstructionGet(String out_medicine_id, String medName, String instruction) {
        instructionMap.put(out_medicine_id, instruction);
        showInstructionDialog(medName, instruction);
    }

    /**
     * An empty list only shows a message. Otherwise the drugs go to the limited selection screen
     * together with the consult id.
     */
    @Override
    public void onGetMedicineList(List<MedicinesBean> medicines) {
        if (medicines == null || medicines.isEmpty()) {
            showMessage("没有可添加的药品");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("consultId", mConsultId);
        bundle.putParcelableArrayList("med_list",
                (ArrayList<MedicinesBean>) medicines);
        RouterNav.goForResult(getActivity(), "/app/RpDrugSelectLimitActivity", bundle,
                REQUEST_CODE_SELECTED_LIMIT);
    }

    /**
     * Calls the superclass directly, so the override's draft save does not run again and the
     * screen closes.
     */
    @Override
    public void savePrescriptionEnd() {
        super.onBackPressed();
    }

    /**
     * Option lists for the western row pickers, filled by the onUpdate callbacks. Only medUnitList
     * starts with local defaults.
     */
    private List<String> medDosageList = new ArrayList<>();
    private List<String> medFreqList = new ArrayList<>();
    private List<String> medUnitList = Arrays
            .asList("盒", "瓶", "支", "袋", "包", "个", "罐", "小袋", "小包", "小盒");
    private List<String> medUnitNumList = new ArrayList<>();
    private List<String> medUsageList = new ArrayList<>();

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
     * Opens a wheel picker over list and writes the picked text into the field chosen by type.
     * position is the row in mList, or null for the herb way and time pickers. An empty list opens
     * nothing.
     */
    public void onOptionPicker(int type, List<String> list, Integer position, String itemText) {
        if (list.isEmpty()) {
            return;
        }
        OptionPicker picker = new OptionPicker(getActivity(), list);
        // Full width and a third of the screen height; for example, a 1920-pixel screen gives a
        // 640-pixel picker.
        picker.setSize(-1, picker.getScreenHeightPixels() / 3);
        picker.setCanceledOnTouchOutside(false);
        //不显示分割线
        picker.setDividerRatio(0);
        picker.setOffset(3);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));

        picker.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setCancelTextColor(ContextCompat.getColor(getActivity(), R.color.gray_6));
        picker.setSubmitTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setPressedTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        picker.setDividerColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // Preselects the row's current value when it has one; otherwise the picker starts on the
        // first option.
        if (!TextUtils.isEmpty(itemText)) {
            picker.setSelectedItem(itemText);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        //顶部栏的高度
        picker.setTopHeight(44);
        // 顶部分间线
        picker.setTopLineColor(ContextCompat.getColor(getActivity(), R.color.gray_b));
        // The row types index mList with position, so they must only be opened with a row
        // position. Only those redraw a row, which is why notifyItemChanged runs only for a
        // non-null position.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                String text = item;
                switch (type) {
                    case TYPE_USAGE:
                        mList.get(position).setMed_usage(text);
                        break;
                    case TYPE_FREQ:
                        mList.get(position).setMed_freq(text);
                        break;
                    case TYPE_UNIT_SINGLE:
                        mList.get(position).setSingle_dose_unit(text);
                        break;
                    case TYPE_USE_WAY: {
                        ViewUtils.text(vTvCmWay, text);
                        break;
                    }
                    case TYPE_USE_DAYS: {
                        mList.get(position).setUse_days(text);
                        break;
                    }
                    case TYPE_USE_TIME: {
                        ViewUtils.text(vTvCmTime, text);
                        break;
                    }
                    case TYPE_UNIT: {
                        mList.get(position).setMed_unit(text);
                        break;
                    }
                }
                if (position != null) {
                    mConsultRpDrugAddAdapter.notifyItemChanged(position);
                }
            }
        });
        picker.show();
    }

    /**
     * Another part of the app can trigger a submit by posting on the submit_consult_rp tag. It
     * skips the confirmation but still runs every check.
     */
    @Subscriber(tag = "submit_consult_rp")
    private void eventSubmitConsultRp(boolean event) {
        submitPrescription(1, false);
    }

    /**
     * Ignores null replies and replies with empty content.
     */
    @Subscriber(tag = "get_reply")
    private void eventgetReply(QuickReply event) {
        if (event == null) {
            return;
        }
        String content = event.getExt_content();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        renderAdviceEdit(content);
    }

    /**
     * Appends the reply to the trimmed remark with a full-width comma. For example, "rest" plus
     * "drink water" gives "rest，drink water"; an empty remark becomes the reply alone.
     */
    private void renderAdviceEdit(String content) {
        String s = vEtRemark.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            vEtRemark.setText(String.format(Locale.CHINESE, "%s", content));
        } else {
            vEtRemark.setText(String.format(Locale.CHINESE, "%s，%s", s, content));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored even when the result is OK, so a cancelled or empty
        // return leaves the lists unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECTED_CM) {
                //修改药材清单
                mCMList = data.getParcelableArrayListExtra("selected_list");
                mRpChineseMedAdapter.setNewData(mCMList);
                showCmViews();
            } else if (requestCode == REQUEST_CODE_SELECTED_WM) {
                //添加药品
                List<WestMed> selectedList = data.getParcelableArrayListExtra("selected_list");
                if (selectedList == null || selectedList.isEmpty()) {
                    return;
                }

                if (mList == null) {
                    mList = new ArrayList<>();
                }
                // WestMed has no manufacturer or license, so those are left blank. id and
                // out_medicine_id both come from getMedicineId; the string form is used for
                // instruction lookups and the duplicate check.
                mList.addAll(Stream.of(selectedList)
                        .map(item -> {
                            MedicinesBean bean = new MedicinesBean();
                            bean.setManu_facturer("");
                            bean.setMed_freq(item.getUseFreq());
                            bean.setMed_license("");
                            bean.setMed_name(item.getCommonName());
                            bean.setMed_spec(item.getMedSpec());
                            bean.setMed_unit(item.getUnit());
                            bean.setMed_usage(item.getMedUsage());
                            bean.setId(item.getMedicineId());
                            bean.setOut_medicine_id(String.valueOf(item.getMedicineId()));
                            bean.setUse_days("");
                            bean.setSingle_dose_num(item.getSingleDoseNum() == null ? "" : String.valueOf(item.getSingleDoseNum()));
                            bean.setSingle_dose_unit(item.getSingleDoseUnit());
                            bean.setProduct_id(item.getProductId());
                            bean.setShop_code(item.getShopCode());
                            bean.setPrice(item.getSalePrice());
                            return bean;
                        })
                        .toList()
                );
                // Dedupes by out_medicine_id, keeping the earlier row, so an already listed drug
                // keeps its edited values.
                mConsultRpDrugAddAdapter.setNewData(removeDuplicate(mList));
                renderWmTotalAmount();

            }
        }
    }

    /**
     * With no herbs, it hides the stats and list and relabels the button for adding. Otherwise it
     * shows them, relabels the button for changing, and recomputes the per-post sum.
     */
    private void showCmViews() {
        //没有饮片
        if (mCMList == null || mCMList.isEmpty()) {
            ViewUtils.gone(vTvCmStat, vTvCmTitle, vRvCmMed);
            ViewUtils.text(modifyChineseMedBtn, "添加药材");
            return;
        }
        ViewUtils.show(vTvCmTitle, vTvCmStat, vRvCmMed);
        ViewUtils.text(modifyChineseMedBtn, "修改药材");
        int amountItem = mCMList.size();
        int amountMed = 0;
        for (ChineseMed cm : mCMList) {
            if (!TextUtils.isEmpty(cm.getCount())) {
                amountMed += Integer.valueOf(cm.getCount());
            }
        }

        // Herbs with an empty count are left out. For example, 10 at 0.5 and 5 at 1.2 give 5 + 6 =
        // 11 per post.
        sum = Stream.of(mCMList)
                .filter(item -> !TextUtils.isEmpty(item.getCount()))
                .map(item -> BigDecimalUtil.safeMultiply(
                        item.getPrice(),
                        Integer.valueOf(item.getCount())))
                .reduce(BigDecimal::add)
                .orElse(BigDecimal.ZERO);
        ViewUtils.text(vTvCmStat, "（共%s味、%s元）", amountItem,
                sum);
        renderCmTotalAmount();
    }

    /**
     * Multiplies the per-post sum by the post count. For example, 11 per post and 7 posts give 77.
     * An empty field leaves the shown total unchanged.
     */
    private void renderCmTotalAmount() {
        String days = vEtCmPostsCount.getText().toString().trim();
        if (TextUtils.isEmpty(days)) {
            return;
        }
        // parseInt expects digits in the field; 0 or less only shows a message here, and the total
        // is still drawn.
        int i = Integer.parseInt(days);
        if (i <= 0) {
            showMessage("不能小于1帖");
        }

        BigDecimal money = BigDecimalUtil.safeMultiply(sum, i);
        // The colour range 0 to 5 covers the five-character label prefix before the amount.
        TextEffectManager.makeTextColor(vTvCmAmount,
                "药费合计：" + DigitalExtKt.formatMoneyRMB(money), 0, 5,
                ContextCompat.getColor(getActivity(), R.color.color_black_1));
    }

    /**
     * Runs only for western prescriptions, so herb screens keep their own total in the same text
     * view.
     */
    private void renderWmTotalAmount() {
        if (mRpType != 1) {
            return;
        }

        // Only rows with a count above 0 and a positive price are counted. For example, 12.50 × 2
        // plus 3.00 × 1 gives 28.00.
        BigDecimal sum = Stream.of(mList)
                .filter(item -> item.getSale_num() > 0 &&
                        item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) > 0)
                .map(item -> BigDecimalUtil.safeMultiply(
                        item.getPrice(),
                        item.getSale_num()))
                .reduce(BigDecimal::add)
                .orElse(BigDecimal.ZERO);
        TextEffectManager.makeTextColor(vTvCmAmount,
                "药费合计：" + DigitalExtKt.formatMoneyRMB(sum), 0, 5,
                ContextCompat.getColor(getActivity(), R.color.color_black_1));
    }

    /**
     * Changes the list in place and returns it, keeping the first row for each out_medicine_id.
     * For example, ids A,B,A,C,B become A,B,C. Rows with an empty id are never removed.
     */
    private List<MedicinesBean> removeDuplicate(List<MedicinesBean> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (!TextUtils.isEmpty(list.get(j).getOut_medicine_id()) &&
                        !TextUtils.isEmpty(list.get(i).getOut_medicine_id()) &&
                        list.get(j).getOut_medicine_id()
                                .equals(list.get(i).getOut_medicine_id())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Same in-place scan keyed on product id. Rows with a null product id are always kept. The
     * list must not be null, since there is no guard.
     */
    private List<MedicinesBean> removeDuplicateById(List<MedicinesBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getProduct_id() != null &&
                        list.get(i).getProduct_id() != null &&
                        list.get(j).getProduct_id()
                                .equals(list.get(i).getProduct_id())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Checks the end time every second on the schedulers from RxUtils. The handle is also
     * registered with the base class through addObservable.
     */
    private void startTimer(String timer) {
        disposableDuration = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe(aLong -> {
                    renderTime(timer);
                });
        addObservable(disposableDuration);
    }

    /**
     * Disposes the timer if it was started. Calling it twice is harmless, because a disposed
     * handle stays disposed.
     */
    private void stopTimer() {
        if (disposableDuration != null) {
            disposableDuration.dispose();

        }
    }

    /**
     * For example, with 240 seconds left, 240 < 300, so the prompt shows if an extension is
     * allowed and the doctor has not declined one. A past or missing end time does nothing.
     */
    private void renderTime(String timer) {
        long now = System.currentTimeMillis();
        long endTime = 0;
        if (!TextUtils.isEmpty(timer)) {
            endTime = DateUtils.dateToStamp(timer);
        }
        long target = endTime - now;
        //最后5分钟提示
        if (target > 0) {
            boolean isEnd = (target / 1000) < 300;
            isEnd = isEnd && mCanExtendTime;
            if (isEnd) {
                if (isDelayCancel) {
                    return;
                }
                if (delayDialog == null || !delayDialog.isShowing()) {
                    delayDialog = DialogUtils.showCommonDialog(getActivity(),
                            "本次问诊即将结束，是否延长服务时长？", false, () -> {
                                delayConsultEndTime();
                            }, () -> {
                                isDelayCancel = true;
                            });
                }
            }
        }
    }

    /**
     * Stops the timer before asking the presenter to extend by 10, so no further prompts appear
     * while the request runs.
     */
    private void delayConsultEndTime() {
        stopTimer();
        mPresenter.delayConsultEndTime(mConsultId, 10);
    }

    @Override
    public void onDelaySuccess() {

    }

    /**
     * Stops the timer before teardown so it no longer fires renderTime on the destroyed screen.
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    /**
     * Shared by both radio groups but acts only on the allergy group. Choosing without-allergy
     * hides the field and also clears its text.
     */
    private class OnRadioTypeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group == vRgAllergiesGroup) {
                if (checkedId == R.id.rb_allergies_with) {
                    ViewUtils.show(vEtAllergies, vLineAllergies);
                } else if (checkedId == R.id.rb_allergies_without) {
                    ViewUtils.gone(vEtAllergies, vLineAllergies);
                    ViewUtils.text(vEtAllergies, "");
                }
            }
        }
    }
}
