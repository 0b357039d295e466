/*
 * Drives a doctor's screen for one consultation order: it loads the consult through the presenter,
 * then draws the patient card, attachments, chat history, prescription card and a bottom panel
 * that depends on the order state and out_type. initData wires the input listeners and asks the
 * presenter for the detail, and onConsultDetail then copies out_type, special flag, consult_type
 * and the end time into fields that the later click handlers read. Text, voice and picture
 * messages go out through sendMessage, and the presenter reports back through the View callbacks,
 * which mostly call refreshConsultDetail to redraw everything. A per-second Rx interval and an
 * Android CountDownTimer keep the elapsed and remaining service time on screen, and dialogs for
 * the consult summary, patient selection and prescription preview are created lazily and reused.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.audio.MediaManager;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.constant.OrderType;
import com.brivarex.doctor.service.app.constant.PrescriptionOrderType;
import com.brivarex.doctor.service.app.ext.ImageViewExtKt;
import com.brivarex.doctor.service.app.rtc.RtcDriveManager;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.utils.CollectionUtil;
import com.brivarex.doctor.service.app.utils.GlideEngine;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerConsultDtlRpComponent;
import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AIMessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultStatisticEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineDtosBean;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfoWrapper;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PatientDisease;
import com.brivarex.doctor.service.mvp.model.api.entity.PharmacyInquiryDrug;
import com.brivarex.doctor.service.mvp.model.api.entity.Prescription;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.entity.VoiceMsgInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.ConsultDtlRpPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultDrugAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultMedProductAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultPicAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultRpAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultationDetailAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.OperationBtnAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.PharmacyInquiryDrugAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.AppendReplyDialog;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumFreeFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumPayFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.O2OOrderSetPatientDialog;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.PrescriptionPaySumFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.PrescriptionPreviewDialog;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.PrescriptionSumFragment;
import com.brivarex.doctor.service.mvp.ui.medical.helper.TriageTipHelper;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.PermissionUtils;
import com.brivarex.doctor.service.utils.PhoneUtils;
import com.brivarex.doctor.service.utils.PictureSelectorUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.VerticalDragFloatActionButton;
import com.brivarex.doctor.service.widget.audio.RecordButton;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.dialog.ConsultEndNoReplyDialog;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.widget.dialog.SelectPhotoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Implements the contract's View callbacks. The presenter injected in setupActivityComponent does
 * the network and file work and answers through the on.../render... methods below, so those
 * callbacks are where the UI reacts to server results.
 */
public class ConsultDtlRpActivity extends YBaseActivity<ConsultDtlRpPresenter> implements ConsultDtlRpContract.View {

    @BindView(R.id.iv_add)
    ImageView vIvAdd;
    @BindView(R.id.iv_patient_avatar)
    CircleImageView vIvPatientAvatar;
    /**
     * Built in renderPatientInfo only for orders whose out_type is not 2 and that have a non-empty
     * consult_no. The recent-consult row opens it only while the count text is not the "not yet
     * authorized" label.
     */
    private String mYearConsultRecordUrl;
    /**
     * Set on every onConsultDetail. It is true only for out_type 0 when the order is not on
     * service and the consult has no consult property. It makes the pay summary dialog open
     * automatically, sets the end button label, and decides whether that button opens the dialog
     * or closes the screen.
     */
    boolean needWriteConsultSummary;

    /**
     * isAnonymous treats a patient whose id equals this constant as anonymous, and
     * renderPatientInfo then shows the "prescription not supported" badge.
     */
    private static final int VIP_PATIENT_ID = 1300;
    public static final String EXTRA_CONSULT_ID = "consultId";
    /**
     * Read from the intent in initData, with 0 when the extra is absent. Every presenter call and
     * every editor bundle uses this id.
     */
    private int mConsultId;

    /**
     * Sent as messageCardType with the "prescribing, please wait" notice. onConsultPreMsgSuccess
     * gets the same value back and opens the Western (1) or Chinese (2) prescription editor.
     */
    public static final int MSG_TYPE_CONSULT_WAIT_WEST = 1;
    public static final int MSG_TYPE_CONSULT_WAIT_CHINESE = 2;
    /**
     * Button ids stored in OperationBtnAdapter.OperationBtn. renderConsultBottomMenu decides which
     * of them appear, and onOperationBtnClick dispatches on them.
     */
    private static final int BTN_WEST_PRESCRIPTION = 1;//西药方
    private static final int BTN_CHINESE_PRESCRIPTION = 2;//中药方
    private static final int BTN_SEND_IMG = 3;//发送图片
    private static final int BTN_COMMON_WORD = 4;//常用语
    private static final int BTN_PHYSICAL_INSPECTION = 5;//体质测试
    private static final int BTN_CALL_BACK = 6;//电话回访
    private static final int BTN_END_CONSULT = 7;//结束问诊
    private static final int BTN_HISTORY_PRESCRIPTION = 8;//历史处方
    private static final int BTN_MED_GUIDE = 9;//用药指导

    /**
     * Request codes checked in onActivityResult. REQUEST_PIC uploads the picked picture as a new
     * chat message, and REQUEST_PIC_APPEND uploads it as an appended message after the consult
     * ends.
     */
    public static final int REQUEST_QUICK_REPLY = 563;
    public static final int REQUEST_PIC = 819;
    public static final int REQUEST_PIC_APPEND = 820;
    /**
     * Values of inputType. refreshInputView shows the EditText for INPUT_TYPE_TEXT and the
     * RecordButton for INPUT_TYPE_AUDIO.
     */
    private static final int INPUT_TYPE_TEXT = 0;
    private static final int INPUT_TYPE_AUDIO = 1;
    @BindView(R.id.layout_patient_info)
    RelativeLayout vLayoutPatientInfo;
    @BindView(R.id.layout_end)
    LinearLayout vLayoutEnd;
    @BindView(R.id.layout_before)
    LinearLayout vLayoutBefore;
    @BindView(R.id.layout_order_timer_info)
    LinearLayout mLlOrderTimerInfo;
    @BindView(R.id.layout_order_state_info)
    LinearLayout mLlOrderStateInfo;
    @BindView(R.id.tv_order_end_time)
    TextView mTvOrderEndTime;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.cl_header_consult_tip)
    View vClHeaderConsultTip;
    @BindView(R.id.tv_tip_content)
    TextView vTipContent;
    @BindView(2131297969)
    TextView vTvTitlebarTitle;
    @BindView(R.id.tv_patient_info)
    TextView vTvPatientInfo;
    @BindView(R.id.tv_question_time)
    TextView vTvQuestionTime;
    @BindView(R.id.tv_title_desc)
    TextView vTvTitleDesc;
    @BindView(R.id.tv_desc)
    TextView vTvDesc;
    @BindView(R.id.tv_patient_name)
    TextView vTvPatientName;
    @BindView(R.id.tv_patient_intro)
    TextView vTvPatientIntro;
    @BindView(R.id.tv_patient_allergies)
    TextView vTvPatientAllergies;
    @BindView(R.id.tv_title_patient_allergies)
    TextView vTvTitlePatientAllergies;
    @BindView(R.id.tv_drug_count)
    TextView vTvDrugCount;
    @BindView(R.id.tv_pic_count)
    TextView vTvPicCount;
    @BindView(R.id.tv_consult_log_tag)
    TextView vTvPatientHistoryConsult;
    @BindView(R.id.tv_consult_log)
    TextView vTvPatientHistoryText;
    @BindView(R.id.rv_drug)
    RecyclerView vRvDrug;
    @BindView(R.id.rv_product)
    RecyclerView vRvProduct;
    @BindView(R.id.rv_pic)
    RecyclerView vRvPic;
    @BindView(R.id.rv_medical_chat)
    RecyclerView vRvMedicalChat;
    @BindView(R.id.rv_ai_chat)
    RecyclerView vRvAIChat;
    @BindView(R.id.nestScrollView)
    NestedScrollView vNestScrollView;
    @BindView(R.id.ll_msg)
    LinearLayout vLlMsg;
    @BindView(R.id.edit_reply)
    EditText vEditReply;
    @BindView(R.id.btn_send)
    Button vBtnSend;
    @BindView(R.id.ll_bottom)
    LinearLayout vLlBottom;
    @BindView(R.id.tv_consult_sum)
    TextView vTvConsultSum;
    @BindView(R.id.layout_rp)
    CardView vLayoutRp;
    @BindView(R.id.tv_rp_name)
    TextView vTvRpName;
    @BindView(R.id.tv_rp_sex)
    TextView vTvRpSex;
    @BindView(R.id.tv_rp_age)
    TextView vTvRpAge;
    @BindView(R.id.tv_rp_allergies)
    TextView vTvRpAllergies;
    @BindView(R.id.flow_disease)
    TagFlowLayout vFlowDisease;
    @BindView(R.id.rv_rp)
    RecyclerView vRvRp;
    @BindView(R.id.ll_state_rp_opera)
    LinearLayout vLlStateRpOpera;
    @BindView(R.id.rl_disease)
    RelativeLayout vRlDisease;
    @BindView(R.id.record_audio_button)
    RecordButton vRecordButton;
    @BindView(R.id.toggle_audio_btn)
    ImageView vToggleAudioBtn;
    @BindView(R.id.rl_drug)
    RelativeLayout vRlDrug;
    @BindView(R.id.rl_rp)
    RelativeLayout vRlRp;
    @BindView(R.id.rl_pic)
    RelativeLayout vRlPic;
    @BindView(R.id.btn_consult_before)
    Button vBtnConsultBefore;
    @BindView(R.id.btn_rp_confirm)
    Button vBtnRpConfirm;
    @BindView(R.id.tv_right)
    TextDrawableView vTvRight;
    @BindView(R.id.tv_call_duration)
    TextView vTvCallDuration;
    @BindView(R.id.detail_content_wrapper)
    ConstraintLayout detailContentWrapper;
    @BindView(R.id.tv_tip_check_images)
    TextView tipCheckImagesTv;
    @BindView(R.id.iv_medical_examination)
    ImageView vIvMedicalExamination;

    /**
     * Milliseconds used for the addition panel's expand and collapse animations, and for the delay
     * before the keyboard opens when the input gains focus.
     */
    private int duration = 300;
    /**
     * Full height of the addition panel, read from its layout params in initData before any
     * animation runs. The animations scale the height from this value, and the collapse restores
     * it at the end so the next expand starts from the right size.
     */
    private int mViewAddHeight;
    /**
     * When it equals FROM_UN_CONFIRM, renderDrInfo sends the doctor's greeting once and then
     * resets it to FROM_DEFAULT, so later refreshes do not send the greeting again.
     */
    private int mFromType = 0;
    /**
     * delayDialog keeps renderTime from stacking extension prompts. Once the doctor declines,
     * isDelayCancel stays true and the prompt is not shown again for the life of this activity.
     */
    private CommonDialog delayDialog;
    private boolean isDelayCancel;

    private PrescriptionInfo mPrescriptionInfo;
    private ConsultInfo mConsultInfo;
    /**
     * Backing lists shared with the adapters created in initList. Clearing one of these lists and
     * then calling addData on its adapter replaces what is on screen.
     */
    private List<MessageInfo> mData = new ArrayList<>();
    private List<MessageInfo> mAIData = new ArrayList<>();
    /**
     * mList feeds the patient's own medicines, mMedicinesList is only the initial list of the
     * prescription adapter (renderPrescription swaps in new data), and mProductList keeps every
     * product even when the adapter shows just the first one.
     */
    private ArrayList<MedicineDtosBean> mList = new ArrayList<>();
    private ArrayList<MedicinesBean> mMedicinesList = new ArrayList<>();
    private ArrayList<MedProductBox> mProductList = new ArrayList<>();
    private ConsultDrugAdapter mConsultDrugAdapter;
    private ConsultMedProductAdapter mConsultProductAdapter;
    private ConsultPicAdapter mConsultPicAdapter;
    private ConsultRpAdapter mConsultRpAdapter;
    private ConsultationDetailAdapter mConsultationDetailAdapter;
    private ConsultationDetailAdapter mConsultAIAdapter;
    /**
     * Stays null until a detail with a patient arrives. The physical-inspection button refuses to
     * send while it is null.
     */
    private Integer patientId;
    private String mPatientIdentityNo;
    private String mPatientMobileNo; //存储一下患者电话 用于电话回访
    private ConsultSumPayFragment mConsultSumPayFragment;
    private ConsultSumFreeFragment mConsultSumFreeFragment;
    private PrescriptionSumFragment mConsultSumFragment;
    private PrescriptionPaySumFragment mPrescriptionPaySumFragment;
    /**
     * These three are copied from the latest ConsultInfo. mState holds consult_type, not the order
     * state, and closeRTCRoom and openRTCRoom act only when it is not 1.
     */
    private int mOutType;
    private int mSpecialFlag;
    private int mState;
    private MsgTextWatcher mMsgTextWatcher;
    private String consultEndTime;
    /**
     * Copied from can_extend_time. renderTime uses it to offer the delay button and prompt, and
     * both editor bundles pass it on.
     */
    private boolean mCanExtendTime;

    public static final String EXTRA_FROM_TYPE = "from_type";
    public static final int FROM_DEFAULT = 0;
    public static final int FROM_UN_CONFIRM = 1;
    private String prescriptionNo;
    private Patient mPatient;
    /**
     * Stays null until onConsultDetail reaches the on-service branch, and afterTextChanged does
     * nothing while it is null. When true, the send button swaps places with the add icon. When
     * false, the send button only switches between enabled and disabled.
     */
    private Boolean needShowAddSingle;
    /**
     * Guards the collapse animation. It is false while a collapse runs and becomes true again when
     * the animated fraction reaches 1, so showAddition(false) starts no second collapse in
     * between.
     */
    private boolean animateEnd = true;
    private OperationBtnAdapter btnAdapter;
    /**
     * Backing list for btnAdapter. renderConsultBottomMenu clears and rebuilds it on every detail
     * load.
     */
    private List<OperationBtnAdapter.OperationBtn> btnList = new ArrayList<>();
    private EasyPopup vRecallPopup, vRecallAndSetCommonPopup;
    private SelectPhotoDialog selectPhotoDialog;
    private boolean isWsConnected;
    PharmacyInquiryDrugAdapter pharmacyInquiryDrugAdapter;
    private List<PharmacyInquiryDrug> pharmacyInquiryDrugList = new ArrayList<>();
    @BindView(R.id.rl_pharmacy_inquiry)
    RelativeLayout pharmacyInquiryRl;
    @BindView(R.id.rv_pharmacy_inquiry_drug)
    RecyclerView pharmacyInquiryRv;
    @BindView(R.id.rl_product)
    RelativeLayout vRlProduct;
    @BindView(R.id.cl_med_product_more)
    View vClMedProductMore;
    @BindView(R.id.tv_med_product_act)
    TextView vTvMedProductAct;
    @BindView(R.id.iv_med_product_arrow)
    AppCompatImageView vIvMedProductArrow;
    /**
     * False shows only the first product, true shows them all. The arrow click toggles it, and
     * dynamicChangeMedProductList applies it.
     */
    private boolean showMedProductListFlag;
    @BindView(R.id.btn_consult_end)
    TextView vBtnConsultEnd;
    @BindView(R.id.cl_recent_consult)
    ConstraintLayout vClRecentConsult;
    @BindView(R.id.tv_recent_consult_count)
    TextView vTvRecentConsultCount;
    @BindView(R.id.img_patient_avatar)
    ImageView vIvAvatar;
    @BindView(R.id.btn_look_prescription)
    Button vBtnLookPrescription;
    @BindView(R.id.btn_append_msg)
    Button vBtnAppendMsg;
    @BindView(R.id.rl_physical_inspection)
    View vPhysicalInspectionView;
    @BindView(R.id.operation_btn_list)
    RecyclerView operationBtnRv;
    @BindView(R.id.iv_add_single)
    ImageView vIvAddSingle;
    @BindView(R.id.tv_delay_time)
    TextView viewBtnDelay;
    @BindView(R.id.med_recommend_btn)
    VerticalDragFloatActionButton medRecommendBtn;
    @BindView(R.id.tv_patient_diseases)
    TextView vTvPatientDiseases;
    @BindView(R.id.tv_title_patient_diseases)
    TextView vTvTitlePatientDiseases;
    @BindView(R.id.cl_recent_med)
    ConstraintLayout vClRecentMed;
    @BindView(R.id.tv_recent_med_count)
    TextView vTvRecentMedCount;
    @BindView(R.id.iv_not_support_prescription)
    ImageView vNotSupportPrescription;
    @BindView(R.id.tv_patient_source)
    TextView vPatientSourceTv;
    @BindView(R.id.ll_addition)
    LinearLayout mLlAddition;
    /**
     * Starts in text mode. Only toggleInputType changes it, and toggleInputTypeAndRefreshUI checks
     * the microphone permission before switching to audio.
     */
    private Integer inputType = INPUT_TYPE_TEXT;
    private PrescriptionPreviewDialog prescriptionPreviewDialog;

    private TriageTipHelper triageTipHelper;
    O2OOrderSetPatientDialog setPatientDialog;

    /**
     * Kept in a field because it is registered on detailContentWrapper's tree observer. After each
     * global layout pass it asks the floating button to reposition itself.
     */
    private ViewTreeObserver.OnGlobalLayoutListener medRecommendBtnPositionListener;

    /**
     * Builds the Dagger component from the app component and this view, which injects mPresenter.
     * Every later mPresenter call relies on this injection having run.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerConsultDtlRpComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is postponed here, and the back button leaves with
        // supportFinishAfterTransition. The ADJUST_RESIZE input mode shrinks the window when the
        // keyboard opens, so the bottom input bar stays visible.
        super.onCreate(savedInstanceState);
        postponeEnterTransition();
        //软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_consult_dtl_rp;
    }

    /**
     * Reads the extras, binds the lists and input listeners, and then starts the first load. The
     * rendering happens later, when the presenter calls onConsultDetail.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mConsultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        mFromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, FROM_DEFAULT);

        vTvTitlebarTitle.setText("问诊详情");
        ViewUtils.textSize(vTvRight, 12);
        initList();
        // The height is read here, before showAddition ever changes the panel's layout params.
        mViewAddHeight = mLlAddition.getLayoutParams().height;
        // The watcher holds only a weak reference to this activity. onDestroy removes it from the
        // EditText again.
        mMsgTextWatcher = new MsgTextWatcher(this);
        vEditReply.addTextChangedListener(mMsgTextWatcher);

        // Every touch on the input schedules a delayed scroll to the bottom. Returning false lets
        // the EditText still handle the touch, including cursor placement.
        vEditReply.setOnTouchListener((v, event) -> {
            //延时下滑到底部
            scrollToBottom();
            return false;
        });

        // On focus, the addition panel collapses first, then after duration (300 ms) the keyboard
        // opens and the list scrolls. Losing focus closes the keyboard, so the touch handlers
        // below only need to clear focus.
        vEditReply.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showAddition(false);
                addObservable(RxUtils.applyDelay(duration).subscribe(tick -> {
                    KeyboardUtils.openKeyboard(vEditReply);
                    scrollToBottom();
                }));
            } else {
                KeyboardUtils.closeKeyboard(getActivity());
            }
        });

        // If the input has focus, the touch only clears it (which closes the keyboard through the
        // focus listener) and the event is consumed. Otherwise the addition panel collapses and
        // the scroll proceeds. The two chat lists below repeat this same rule.
        vNestScrollView.setOnTouchListener((v, event) -> {
            if (vEditReply != null && vEditReply.isFocused()) {
                vEditReply.clearFocus();
                return true;
            } else {
                showAddition(false);
            }
            return false;
        });

        vRvMedicalChat.setOnTouchListener((v, event) -> {
            if (vEditReply != null && vEditReply.isFocused()) {
                vEditReply.clearFocus();
                return true;
            } else {
                showAddition(false);
            }
            return false;
        });

        vRvAIChat.setOnTouchListener((v, event) -> {
            if (vEditReply != null && vEditReply.isFocused()) {
                vEditReply.clearFocus();
                return true;
            } else {
                showAddition(false);
            }
            return false;
        });

        // The first load shows a loading indicator. Later refreshes inside callbacks mostly pass
        // false.
        refreshConsultDetail(true);

        mPresenter.getConsultStatistic();
        // Applies the initial text mode, so the record button starts hidden.
        refreshInputView();
        vToggleAudioBtn.setOnClickListener(v -> toggleInputTypeAndRefreshUI());
        // The recorded file's path and length go to the presenter for upload. uploadAudioSuccess
        // or uploadAudioFail continues from there and deletes the local file in both cases.
        vRecordButton.setOnFinishedRecordListener((audioPath, time) -> {
            mPresenter.uploadVoice(audioPath, time);
        });

        // The floating button opens the medication guide in check-only mode (flag 1). The panel
        // button opens it with flag 0.
        medRecommendBtn.setOnClickListener(v -> {
            onMedGuideClick(true);
        });

        medRecommendBtnPositionListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                medRecommendBtn.rePositionSelf();
            }
        };

        detailContentWrapper.getViewTreeObserver().addOnGlobalLayoutListener(medRecommendBtnPositionListener);
    }

    /**
     * Binds each RecyclerView to its adapter over the activity-owned lists, and installs the chat
     * click handlers that depend on the message's item type.
     */
    private void initList() {
        //患者原药品列表
        ArmsUtils.configRecyclerView(vRvDrug, new LinearLayoutManager(getActivity()));
        mConsultDrugAdapter = new ConsultDrugAdapter(mList);
        vRvDrug.setAdapter(mConsultDrugAdapter);

        ArmsUtils.configRecyclerView(vRvProduct, new LinearLayoutManager(getActivity()));
        mConsultProductAdapter = new ConsultMedProductAdapter(mProductList);
        vRvProduct.setAdapter(mConsultProductAdapter);

        //西药方list
        ArmsUtils.configRecyclerView(vRvRp, new LinearLayoutManager(getActivity()));
        mConsultRpAdapter = new ConsultRpAdapter(mMedicinesList);
        vRvRp.setAdapter(mConsultRpAdapter);

        vRvMedicalChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        mConsultationDetailAdapter = new ConsultationDetailAdapter(getActivity(),mData);
        vRvMedicalChat.setAdapter(mConsultationDetailAdapter);

        vRvAIChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        mConsultAIAdapter = new ConsultationDetailAdapter(this, mAIData);
        vRvAIChat.setAdapter(mConsultAIAdapter);
        // Dispatches on the message's item type and the clicked child. A paid prescription card
        // asks the presenter for an image, which comes back in onShowPrescriptionImage. A
        // zero-price prescription opens its order page in a web view, with the order number and
        // the user token. An audio bubble goes to playAudio, and a medication-guide card opens its
        // prescription page. A message without a Prescription object is ignored.
        mConsultationDetailAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            MessageInfo messageInfo = mConsultationDetailAdapter.getData().get(position);
            if (messageInfo.getItemType() == MessageInfo.TYPE_HCP_PRESCRIPTION) {
                //查看电子处方 (非0元处方)
                if (v.getId() == R.id.layout_hcp_presc) {
                    mPresenter.getPdfImageSrc(messageInfo.getTxt_content());
                }
            } else if (messageInfo.getItemType() == MessageInfo.TYPE_PRESCRIPTION) {
                //0元处方
                if (v.getId() == R.id.include_layout_presc) {
                    Prescription freePrescription = messageInfo.getPrescription();
                    if(freePrescription == null) {
                        return;
                    }
                    String url = String.format(Locale.CHINA,
                            "https://h5.app.example/#/orderDetails?order_no=%s&token=%s",
                            freePrescription.getOrderNo(),
                            UserHelper.getInstance().getTokenId());
                    ActivityUtils.startWebActivity(getActivity(), "订单详情", url);
                }
                //查看语音详情
            } else if (  (messageInfo.getItemType() == MessageInfo.TYPE_ANSWER_AUDIO && v.getId() == R.id.audio_wrapper_answer) ||
                    (messageInfo.getItemType() == MessageInfo.TYPE_QUESTION_AUDIO && v.getId() == R.id.audio_wrapper_quesion)) {
                playAudio(messageInfo, v);
            } else if(messageInfo.getItemType() == MessageInfo.TYPE_MED_GUIDE && v.getId() == R.id.layout_med_guide_prescription) {
                Prescription prescription = messageInfo.getPrescription();
                if(prescription == null) {
                    return;
                }
                String url = String.format("https://h5.app.example/#/medUseGuidePrescriptionDetail?token=%s&prescription_id=%s", UserHelper.getInstance().getTokenId(), prescription.getPrescriptionId());
                ActivityUtils.startWebActivity(this, "用药指导", url);
            }
        });

        // Long presses are handled only when mOutType is 0, and then always return true, even when
        // no popup fits the item. Text answers get recall, add to common phrases and copy. Picture
        // answers and answer audio get recall only.
        mConsultationDetailAdapter.setOnItemChildLongClickListener((adapter, v, position) -> {
            if (mOutType == 0) {
                MessageInfo item = (MessageInfo) adapter.getItem(position);
                if(item.getItemType() == MessageInfo.TYPE_ANSWER) {
                    if (v.getId() == R.id.tv_answer) {
                        showRecallAndSetCommonPopup(v, item);
                    } else if (v.getId() == R.id.iv_pic) {
                        showRecallPopup(v, item);
                    }
                } else if (item.getItemType() == MessageInfo.TYPE_ANSWER_AUDIO && v.getId() == R.id.audio_wrapper_answer) {
                    //这里长按语音键撤回，与常用语无效
                    showRecallPopup(v, item);
                }
                return true;
            }
            return false;
        });

        //状态对应的处方发送操作按钮
        btnAdapter = new OperationBtnAdapter(btnList);
        btnAdapter.setOnItemClickListener((adapter, view, position) -> onOperationBtnClick(((OperationBtnAdapter.OperationBtn) adapter.getItem(position)).getBtnIndex()));
        operationBtnRv.setAdapter(btnAdapter);
        operationBtnRv.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        pharmacyInquiryDrugAdapter = new PharmacyInquiryDrugAdapter(pharmacyInquiryDrugList);
        pharmacyInquiryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        pharmacyInquiryRv.setAdapter(pharmacyInquiryDrugAdapter);
    }

    /**
     * The first back press only collapses an open addition panel, and the next one leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (mLlAddition != null && mLlAddition.isShown()) {
            showAddition(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Before the base teardown, the messages are marked read, the text watcher is detached, both
     * the elapsed-time interval and the countdown are stopped, and the triage helper is told to
     * clean up.
     */
    @Override
    protected void onDestroy() {
        mPresenter.setConsultationMsgRead(mConsultId);
        vEditReply.removeTextChangedListener(mMsgTextWatcher);
        //关闭计时器
        stopTimer();

        stopCountDownTimer();

        if(triageTipHelper != null) {
            triageTipHelper.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Expanding switches the icons at once, then after 50 ms animates translationY to 0 while the
     * height grows with the animated fraction. For example, with mViewAddHeight 400 and fraction
     * 0.5 the panel is 200 px tall. Collapsing runs only while the panel is shown and no collapse
     * is in progress, shrinking the height by (1 - fraction).
     */
    private void showAddition(boolean show) {
        renderMoreBtn(show);
        if (show) {
            //拉起加层
            addObservable(RxUtils.applyDelay(50).subscribe(tick -> {
                ViewGroup.LayoutParams params = mLlAddition.getLayoutParams();
                mLlAddition.animate().translationY(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(duration)
                        .setUpdateListener(animation -> {
                            float value = (float) animation.getAnimatedValue();
                            params.height = (int) (mViewAddHeight * value);
                            if (mLlAddition != null) {//不加层可能会产生异常
                                mLlAddition.setVisibility(View.VISIBLE);
                                mLlAddition.setLayoutParams(params);
                            }
                        }).start();
                scrollToBottom();
            }));
        } else {
            //收起添加层
            if (mLlAddition != null && mLlAddition.isShown()) {
                if (animateEnd) {//上一次收起动画结束后才开始新的收起动画
                    ViewGroup.LayoutParams params = mLlAddition.getLayoutParams();
                    mLlAddition.animate().translationY(mViewAddHeight)
                            .setInterpolator(new DecelerateInterpolator())
                            .setDuration(duration)
                            .setUpdateListener(animation -> {
                                float value = (float) animation.getAnimatedValue();
                                params.height = (int) (mViewAddHeight * (1 - value));

                                if (mLlAddition != null) {//不加层可能会产生异常
                                    // animateEnd goes false on the first collapse frame. At
                                    // fraction 1 the panel is hidden and its height reset to
                                    // mViewAddHeight, then animateEnd goes true again.
                                    animateEnd = false;
                                    mLlAddition.setLayoutParams(params);
                                    if (value >= 1) {
                                        mLlAddition.setVisibility(View.GONE);
                                        params.height = mViewAddHeight;
                                        mLlAddition.setLayoutParams(params);//修复布局高度
                                        animateEnd = true;
                                    }
                                }
                            }).start();
                }
            }
        }
    }

    /**
     * Both add icons (the one beside the input and the single one) show the collapse glyph while
     * the panel is open, and the plus glyph otherwise.
     */
    private void renderMoreBtn(boolean show) {
        if (show) {
            ViewUtils.image(vIvAddSingle, R.drawable.ic_add_collapse);
            ViewUtils.image(vIvAdd, R.drawable.ic_add_collapse);
        } else {
            ViewUtils.image(vIvAddSingle, R.drawable.ic_add);
            ViewUtils.image(vIvAdd, R.drawable.ic_add);
        }
    }

    /**
     * Waits 200 ms and then scrolls the NestedScrollView so the end of vLlMsg is visible. Each
     * call schedules its own delayed scroll.
     */
    private void scrollToBottom() {
        addObservable(RxUtils.applyDelay(200).subscribe(tick -> ViewUtils.scrollToBottom(vNestScrollView, vLlMsg)));
    }

    /**
     * One handler for several views. For example, the two history-record ids share the
     * recent-consult branch.
     */
    @OnClick({R.id.img_back, R.id.btn_consult_end, R.id.btn_rp_confirm, R.id.btn_send, R.id.cl_recent_consult, R.id.tv_consult_log_tag, R.id.cl_recent_med, 2131296523})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                supportFinishAfterTransition();
                break;
            case R.id.btn_send:
                // Text is trimmed, and blank input only shows a toast. The field is not cleared
                // here; renderNewMsg clears it when the presenter reports the message with
                // appointMsg set.
                String msg = vEditReply.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    showMessage("请输入消息内容");
                    return;
                }
                sendNormalMessage(msg, null, null);
                break;
            case R.id.tv_consult_log_tag:
            case R.id.cl_recent_consult:
                // The web view opens only when renderPatientInfo built the URL and the count text
                // is not the "not yet authorized" label it sets when access to the history is
                // missing.
                String countText = vTvRecentConsultCount.getText().toString();
                if (!TextUtils.isEmpty(mYearConsultRecordUrl) && !"暂未授权".equals(countText)) {
                    ActivityUtils.startWebActivity(getActivity(), "近一年咨询记录", mYearConsultRecordUrl);
                }
                break;
            case R.id.cl_recent_med:
                Bundle bundle = new Bundle();
                bundle.putString(RecentlyRpDrugActivity.EXTRA_PATIENT_IDENTITY_NO, mPatientIdentityNo);
                RouterNav.go(getActivity(), "/app/RecentlyRpDrugActivity", bundle);
                break;
            case R.id.btn_consult_end:
                // While a summary is required the end button opens the pay summary dialog.
                // Otherwise it closes this screen.
                if (needWriteConsultSummary) {
                    showConsultSumPayDialogFragment();
                } else {
                    killMyself();
                }
                break;
            case R.id.btn_rp_confirm:
                // Type 0 opens the plain prescription editor with an empty medicine list.
                openAppRpEdit(0);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_delay_time)
    public void onTvDelayTimeClick(View v){
        delayConsultEndTime();
    }

    /**
     * Appended text is sent with type 1. The add button opens the same photo chooser, and
     * uploadPicSuccess sends an appended picture with type 2.
     */
    @OnClick(R.id.btn_append_msg)
    public void onBtnAppendMsgClick(View v){
        AppendReplyDialog appendReplyDialog = new AppendReplyDialog(getActivity());
        appendReplyDialog.setOnDialogListener(new AppendReplyDialog.OnDialogListener() {
            @Override
            public void onSendContent(String text) {
                mPresenter.sendAppendMsg(mConsultId, text, 1);
            }

            @Override
            public void onAddClick() {
                choosePic();
            }
        });
        appendReplyDialog.show();
    }

    /**
     * The per-second timer is stopped first, so renderTime stops prompting while the request runs.
     * onDelaySuccess reloads the detail, and onConsultDetail restarts the timer. The presenter
     * receives 10 as the extension amount.
     */
    private void delayConsultEndTime() {
        stopTimer();
        mPresenter.delayConsultEndTime(mConsultId, 10);
    }

    @OnClick(R.id.iv_med_product_arrow)
    public void onIvMedProductArrowClick(View v) {
        // The icon is chosen from the old flag value before it is flipped. For example, false
        // (collapsed) switches to the up arrow and then becomes true (expanded).
        if(showMedProductListFlag) {
            ViewUtils.image(vIvMedProductArrow, R.drawable.ic_arrow_round_down_primary);
        } else {
            ViewUtils.image(vIvMedProductArrow, R.drawable.ic_arrow_round_up_primary);
        }

        showMedProductListFlag = !showMedProductListFlag;

        dynamicChangeMedProductList();
    }

    @OnClick({R.id.iv_add, R.id.iv_add_single})
    public void onAddViewClicked(View v) {
        // Opening clears the input's focus first, which closes the keyboard through the focus
        // listener. Closing gives focus back to the input, which opens the keyboard again after
        // the delay.
        if (!mLlAddition.isShown()) {
            vEditReply.clearFocus();
            showAddition(true);
        } else {
            showAddition(false);
            vEditReply.setFocusable(true);
            vEditReply.setFocusableInTouchMode(true);
            vEditReply.requestFocus();
        }
    }

    @OnClick(R.id.tv_med_product_act)
    public void onTvMedProductActClick(View v) {
        // Opens the Western prescription editor (type 1) with all products, not just the visible
        // first one.
        openAppConsultRpEdit(1, mProductList);
    }

    @OnClick(R.id.btn_consult_before)
    public void onBtnConsultBeforeClick(View v) {
        // Accepting the order goes through the presenter. onAcceptOrderSuccess follows.
        mPresenter.acceptOrder(mConsultId);
    }

    @OnClick(R.id.btn_look_prescription)
    public void onBtnLookPrescriptionClick(View v) {
        // prescriptionNo is set only by renderClosedOrderOperationPanel, which shows this button
        // for out_type 2 orders that have a prescription. The file arrives in onPrescriptionsFile.
        mPresenter.getPrescriptionsFile(this.prescriptionNo);
    }

    /**
     * A message sent from another device reloads the detail without a loading indicator.
     */
    @Override
    public void onOtherDeviceMsg() {
        mPresenter.getConsultDetail(mConsultId, false);
    }

    /**
     * The four summary dialog helpers share one pattern. The fragment is created once per activity
     * with the consult id and the out_type current at creation, and is shown only if it is not
     * already added, so repeated calls do not add it twice. A successful send goes to
     * sendSummarySuccess.
     */
    private void showPrescriptionSumDialogFragment() {
        if (mConsultSumFragment == null) {
            mConsultSumFragment = PrescriptionSumFragment.newInstance(0, mConsultId, mOutType);
        }
        if (!mConsultSumFragment.isAdded()) {
            mConsultSumFragment.setOnSendSuccessListener(this::sendSummarySuccess);
            mConsultSumFragment.show(getSupportFragmentManager(), null);
        }
    }

    private void showPrescriptionPaySumDialogFragment() {
        if (mPrescriptionPaySumFragment == null) {
            mPrescriptionPaySumFragment = PrescriptionPaySumFragment.newInstance(0, mConsultId, mOutType);
        }
        if (!mPrescriptionPaySumFragment.isAdded()) {
            mPrescriptionPaySumFragment.setOnSendSuccessListener(this::sendSummarySuccess);
            mPrescriptionPaySumFragment.show(getSupportFragmentManager(), null);
        }
    }

    private void showConsultSumFreeDialogFragment() {
        if (mConsultSumFreeFragment == null) {
            mConsultSumFreeFragment = ConsultSumFreeFragment.newInstance(0, mConsultId, mOutType);
        }
        if (!mConsultSumFreeFragment.isAdded()) {
            mConsultSumFreeFragment.setOnSendSuccessListener(this::sendSummarySuccess);
            mConsultSumFreeFragment.show(getSupportFragmentManager(), null);
        }
    }

    private void showConsultSumPayDialogFragment() {
        if (mConsultSumPayFragment == null) {
            mConsultSumPayFragment = ConsultSumPayFragment.newInstance(0, mConsultId, mOutType);
        }
        if (!mConsultSumPayFragment.isAdded()) {
            mConsultSumPayFragment.setOnSendSuccessListener(this::sendSummarySuccess);
            mConsultSumPayFragment.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Routes to the prescription editor with the consult id, end time, extension flag, patient and
     * special flag. med_list is null, so the editor starts with no preset medicines.
     */
    private void openAppRpEdit(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CONSULT_ID, mConsultId);
        bundle.putString("consultEndTime", consultEndTime);
        bundle.putBoolean("canExtendTime", mCanExtendTime);
        bundle.putInt("rpType", type);
        bundle.putParcelable("patient_data", mPatient);
        bundle.putParcelableArrayList("med_list", null);
        bundle.putInt("special_flag", mSpecialFlag);
        RouterNav.go(getActivity(), "/app/RpEditActivity", bundle);
    }

    /**
     * Routes to the consult prescription editor. rpType 1 is Western and 2 is Chinese, while
     * prescription_type is always 1. The list is cast to ArrayList for the bundle; callers pass
     * mProductList or null.
     */
    private void openAppConsultRpEdit(int type, List<MedProductBox> medProductList) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CONSULT_ID, mConsultId);
        bundle.putString("consultEndTime", consultEndTime);
        bundle.putBoolean("canExtendTime", mCanExtendTime);
        bundle.putInt("rpType", type);
        bundle.putInt("prescription_type", 1);
        bundle.putParcelable("patient_data", mPatient);
        bundle.putParcelableArrayList("med_list", (ArrayList<? extends Parcelable>) medProductList);
        RouterNav.go(getActivity(), "/app/ConsultRpEditActivity", bundle);
    }

    /**
     * Returns false at the first medicine missing usage, frequency, dose number, dose unit or
     * unit, or with a sale count of 0 or less. A prescription with no medicines passes.
     */
    private boolean checkNotEmpty(PrescriptionInfo mPrescriptionInfo) {
        for (int i = 0; i < mPrescriptionInfo.getMedicines().size(); i++) {
            if (TextUtils.isEmpty(mPrescriptionInfo.getMedicines().get(i).getMed_usage())) {
                return false;
            }
            if (TextUtils.isEmpty(mPrescriptionInfo.getMedicines().get(i).getMed_freq())) {
                return false;
            }
            if (TextUtils.isEmpty(mPrescriptionInfo.getMedicines().get(i).getSingle_dose_num())) {
                return false;
            }
            if (TextUtils.isEmpty(mPrescriptionInfo.getMedicines().get(i).getSingle_dose_unit())) {
                return false;
            }
            if (mPrescriptionInfo.getMedicines().get(i).getSale_num() <= 0) {
                return false;
            }
            if (TextUtils.isEmpty(mPrescriptionInfo.getMedicines().get(i).getMed_unit())) {
                return false;
            }

        }
        return true;
    }

    private void refreshConsultDetail(boolean showLoading) {
        mPresenter.getConsultDetail(mConsultId, showLoading);
    }

    /**
     * Only RESULT_OK results are handled. A quick reply is appended to the text already typed
     * rather than replacing it. For pictures only the first selected item is uploaded, which
     * matches the picker's limit of one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_QUICK_REPLY) {
                QuickReply quickReply = data.getParcelableExtra("quick_reply");
                String contentText = vEditReply.getText().toString();
                vEditReply.setText(contentText + quickReply.getExt_content());
            } else if(requestCode == REQUEST_PIC || requestCode == REQUEST_PIC_APPEND) {
                // The request code is carried through the upload, so uploadPicSuccess knows
                // whether to send a chat message or an appended one.
                boolean isNewMessage = requestCode == REQUEST_PIC;
                List<LocalMedia> selectedPicutres = PictureSelector.obtainMultipleResult(data);
                if (selectedPicutres.size() > 0) {
                    mPresenter.uploadPic(selectedPicutres.get(0), isNewMessage);
                }
            }
        }
    }

    /**
     * messageCardType is 0 for normal messages, MSG_TYPE_CONSULT_WAIT_WEST or
     * MSG_TYPE_CONSULT_WAIT_CHINESE for the wait notice, and 8 for the physical-test link.
     */
    private void sendMessage(String content, VoiceMsgInfo voiceMsgInfo, List<String> imgs, int messageCardType) {
        mPresenter.sendMessage(mConsultId, content, voiceMsgInfo, imgs, messageCardType);
    }

    private void sendNormalMessage(String content, VoiceMsgInfo voiceMsgInfo, List<String> imgs) {
        sendMessage(content, voiceMsgInfo, imgs, 0);
    }

    /**
     * Central redraw, run on every refresh. A null detail is ignored. It stores the fields the
     * click handlers use, renders the patient, chat and call duration, hides every state-dependent
     * view, and then lets one state branch show its own views. The triage tip and the automatic
     * summary dialog come last.
     */
    @Override
    public void onConsultDetail(ConsultInfo consultInfo) {
        if (consultInfo == null) return;

        mConsultInfo = consultInfo;

        if (consultInfo.getPatient() != null) {
            patientId = consultInfo.getPatient().getPatient_id();
        }

        mOutType = consultInfo.getOut_type();
        mSpecialFlag = consultInfo.getSpecial_flag();
        mState = consultInfo.getConsult_type();
        consultEndTime = consultInfo.getConsult_end_time();
        mCanExtendTime = consultInfo.getCan_extend_time();

        mConsultationDetailAdapter.setPatient(consultInfo.getPatient());
        mConsultationDetailAdapter.setImages(consultInfo.getImages());

        // The "check images" tip needs both a patient and at least one image.
        boolean hasImgs = consultInfo.getPatient() != null
                && consultInfo.getImages() != null
                && consultInfo.getImages().size() > 0;
        tipCheckImagesTv.setVisibility(hasImgs ? View.VISIBLE : View.GONE);

        renderPatientInfo(consultInfo);
        renderConsultDetailList(consultInfo);
        renderCallDuration(consultInfo);

        //底部按钮状态
        ViewUtils.gone(mLlOrderStateInfo, mLlOrderTimerInfo, vLayoutBefore, vBtnLookPrescription, vBtnAppendMsg);

        String tip = getTip(consultInfo);
        ViewUtils.toggle(!TextUtils.isEmpty(tip), vClHeaderConsultTip);
        ViewUtils.text(vTipContent, tip);

        int state = consultInfo.getState();
        // For example, a finished out_type 0 order without a consult property gets true, and any
        // order still on service gets false.
        needWriteConsultSummary = mOutType == 0 && !OrderStateUtils.isOnService(state) && !consultInfo.is_have_consult_property();

        if(consultInfo.getSupport_pharmacy_guide() != null && consultInfo.getSupport_pharmacy_guide()) {
            medRecommendBtn.setVisibility(View.VISIBLE);
        } else {
            medRecommendBtn.setVisibility(View.GONE);
        }

        // Pending reply: the input bar and the ended panel are hidden, the accept layout is shown,
        // and the deadline is shown only when an end time exists.
        if (OrderStateUtils.isPendingReply(state)) {
            //待回复 隐藏输入框
            ViewUtils.gone(vLlBottom, vLayoutEnd);
            ViewUtils.show(vLayoutBefore);
            if(consultInfo.getConsult_end_time() != null) {
                ViewUtils.show(mLlOrderStateInfo);
                ViewUtils.text(mTvOrderState, "订单截止时间：" + DateUtils.formatTime(consultInfo.getConsult_end_time()));
            }
            mTvOrderState.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_9));
        } else if (OrderStateUtils.isOnService(state)) {

            //服务中 显示输入界面
            renderBottomOperationPanel(true);
            ViewUtils.gone(vLayoutEnd);
            // consult_type 1 is text only. Any other type gets the video hint and starts
            // renderMenuEnable, which enables the confirm button only once the RTC connection is
            // up.
            if (consultInfo.getConsult_type() == 1) {
                vEditReply.setHint("输入文字进行病情沟通");
            } else {
                vEditReply.setHint("视频沟通不畅，您可以输入文字进行病情沟通");
                renderMenuEnable();
            }
            // For out_type 2 the prescription confirm row replaces the add icon and the audio
            // toggle, and startTimer drives the elapsed and remaining time. Consult-prescription
            // orders also fetch the patient list, which may open the patient selection dialog.
            if (consultInfo.getOut_type() == 2) {
                ViewUtils.show(vLlStateRpOpera);
                ViewUtils.gone(vIvAddSingle);
                ViewUtils.gone(vToggleAudioBtn);
                needShowAddSingle = false;

                renderConsultBottomMenu(consultInfo);
                startTimer(consultInfo.getConsult_start_time(), consultInfo.getConsult_end_time());
                if(consultInfo.getSpecial_flag() == PrescriptionOrderType.ConsultPrescription.specialFlag) {
                    mPresenter.getO2OPatientInfoList(mConsultId);
                }
            } else {
                ViewUtils.gone(vLlStateRpOpera);
                ViewUtils.show(vIvAddSingle);

                renderConsultBottomMenu(consultInfo);
                ViewUtils.show(vToggleAudioBtn);
                needShowAddSingle = true;

                ViewUtils.show(mLlOrderStateInfo);
                ViewUtils.show(vTvMedProductAct);

                mTvOrderState.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_9));
                // Remaining seconds are the end timestamp minus now, divided by 1000. For example,
                // an end 90 000 ms ahead gives 90. startCountDownTimber does nothing when the
                // result is 0 or less.
                long lastTime = (DateUtils.dateToStamp(consultInfo.getConsult_end_time()) - System.currentTimeMillis()) / 1000;
                showEndTime(lastTime);
                startCountDownTimber(lastTime);
            }
            // Applies the send button rule now that needShowAddSingle has just been set for this
            // order type.
            afterTextChanged(vEditReply.getEditableText());
        } else if(OrderStateUtils.isClosed(state)){
            renderBottomOperationPanel(false);
            renderClosedOrderOperationPanel(consultInfo);
        } else if(OrderStateUtils.isCompleted(state)){
            renderBottomOperationPanel(false);
            renderClosedOrderOperationPanel(consultInfo);
            // Only out_type 0 stops the countdown here. For out_type 2, the interval is stopped
            // through stopTimer in the success callbacks.
            if(consultInfo.getOut_type() == 0) {
                stopCountDownTimer();
            }
        }  else {
            ViewUtils.gone(vLlBottom, vLayoutEnd);
        }

        // The triage helper is created when a consult_no exists, lock_end_seconds is positive and
        // lock_state is non-zero. The accept layout and the floating button are then hidden.
        // Otherwise renderDrInfo may send the greeting.
        if(consultInfo.getConsult_no() != null && consultInfo.getLock_end_seconds() > 0 && consultInfo.getLock_state() != 0) {
            triageTipHelper = new TriageTipHelper(this, mPresenter, consultInfo.getConsult_no(), consultInfo.getOut_type(), consultInfo.getLock_end_seconds());
            // 处理完成,隐藏操作菜单;
            ViewUtils.gone(vLayoutBefore);
            medRecommendBtn.setVisibility(View.GONE);
        } else {
            renderDrInfo();
        }

        //写问诊小结
        if (needWriteConsultSummary) {
            showConsultSumPayDialogFragment();
        }
    }

    /**
     * Returns a header tip for two order kinds (medication consultation under out_type 0 and
     * prescription consults under out_type 2). The empty string returned otherwise hides the tip
     * header.
     */
    private String getTip(ConsultInfo consultInfo) {
        if(consultInfo.getOut_type() == 0 &&
            consultInfo.getSpecial_flag() == OrderType.PharmacyInquiry.specialFlag) {
            return "用药咨询订单，本次咨询需要您提供常见用药建议或就医建议";
        } else if(consultInfo.getOut_type() == 2 &&
                consultInfo.getSpecial_flag() == PrescriptionOrderType.ConsultPrescription.specialFlag) {
            return "看病开药订单，请根据就诊人病情提供适合的用药方案。注意：急重症不宜开药，请引导TA线下就医。";
        }
        return "";
    }

    /**
     * Rebuilds the panel buttons in display order. out_type 2 gets image, common phrase, a phone
     * callback when the patient has a mobile number, and end. Other orders get, in order: guide,
     * Western, Chinese, history, image, phrase, physical test and end. For example, a prescribing
     * doctor outside a TCM department, in a consult that allows only Western medicine and has no
     * guide, gets Western, history, image, phrase and end: five buttons, two rows in the 4-column
     * grid.
     */
    private void renderConsultBottomMenu(ConsultInfo mConsultInfo) {
        btnList.clear();
        if (mConsultInfo.getOut_type() == 2) {
            btnList.add(new OperationBtnAdapter.OperationBtn(BTN_SEND_IMG, "发送图片", R.drawable.ic_chat_pic));
            btnList.add(new OperationBtnAdapter.OperationBtn(BTN_COMMON_WORD, "常用语", R.drawable.ic_chat_quick_reply));
            if(mConsultInfo.getPatient() != null &&
                    !TextUtils.isEmpty(mConsultInfo.getPatient().getPatient_mobile_no())) {
                btnList.add(new OperationBtnAdapter.OperationBtn(BTN_CALL_BACK, "电话回访", R.drawable.ic_chat_tel));
            }
            btnList.add(new OperationBtnAdapter.OperationBtn(BTN_END_CONSULT, "结束问诊", R.drawable.ic_chat_end_btn));
        } else {
            boolean canPrescription = false;//是否能开处方

            if(mConsultInfo.getSupport_pharmacy_guide() != null && mConsultInfo.getSupport_pharmacy_guide()) {
                btnList.add(new OperationBtnAdapter.OperationBtn(BTN_MED_GUIDE, "用药指导", R.drawable.ic_btn_consult_detail_med_guide));
            }

            // Both prescription buttons need the doctor's prescription flag and the consult's own
            // support flag. A null support flag counts as unsupported.
            if (DoctorHelper.getInstance().getDoctorInfo().getPrescription_flag()) {
                if (mConsultInfo.getSupport_sale_medicine() != null && mConsultInfo.getSupport_sale_medicine()) {
                    btnList.add(new OperationBtnAdapter.OperationBtn(BTN_WEST_PRESCRIPTION, "开西药方", R.drawable.ic_chat_med_west));
                    canPrescription = true;
                }
            }
            if (DoctorHelper.getInstance().getDoctorInfo().getPrescription_flag()) {
                if (mConsultInfo.getConsult_support_chinese_prescription() != null && mConsultInfo.getConsult_support_chinese_prescription()) {
                    btnList.add(new OperationBtnAdapter.OperationBtn(BTN_CHINESE_PRESCRIPTION, "开中药方", R.drawable.ic_chat_med_chinese));
                    canPrescription = true;
                }
            }

            //开中方与西方中任意其一为true 便为true
            if(canPrescription) {
                btnList.add(new OperationBtnAdapter.OperationBtn(BTN_HISTORY_PRESCRIPTION, "历史处方", R.drawable.ic_chat_history_prescription));
            }

            btnList.add(new OperationBtnAdapter.OperationBtn(BTN_SEND_IMG, "发送图片", R.drawable.ic_chat_pic));
            btnList.add(new OperationBtnAdapter.OperationBtn(BTN_COMMON_WORD, "常用语", R.drawable.ic_chat_quick_reply));
            // The physical-test button appears only when the doctor's department name contains the
            // traditional Chinese medicine label.
            if(DoctorHelper.getInstance().getDoctorDept().contains("中医")) {
                btnList.add(new OperationBtnAdapter.OperationBtn(BTN_PHYSICAL_INSPECTION, "体质测试", R.drawable.ic_physical_inspection));
            }
            btnList.add(new OperationBtnAdapter.OperationBtn(BTN_END_CONSULT, "结束问诊", R.drawable.ic_chat_end_btn));
        }
        btnAdapter.notifyDataSetChanged();
    }

    /**
     * The call length is shown only for out_type 0 video consults (consult_type 2) with a positive
     * recorded duration.
     */
    private void renderCallDuration(ConsultInfo mConsultInfo) {
        if(mConsultInfo.getOut_type() == 0
                && mConsultInfo.getConsult_type() == 2
                && mConsultInfo.getVideo_call_duration() > 0){
            String formatText = DateUtils.formatDurationTime(mConsultInfo.getVideo_call_duration());
            ViewUtils.text(vTvCallDuration, "通话时长：" + formatText);
            ViewUtils.show(vTvCallDuration);
        }
    }

    /**
     * Sends the greeting that introduces the doctor by name, once, when the screen was opened from
     * the unconfirmed list. Nothing happens if no doctor info is cached.
     */
    private void renderDrInfo() {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo == null) return;

        //从待确认进来后发送资质文本信息
        if (mFromType == FROM_UN_CONFIRM) {
            sendNormalMessage(String.format(Locale.CHINA, "您好，我是%s医生，由我为您接诊", doctorInfo.getDoctor_name()), null, null);
            mFromType = FROM_DEFAULT;
        }
    }

    /**
     * Fills the patient card and every attachment section. The local mPatient shadows the field,
     * and the field is replaced only when the detail carries a patient, so a detail without one
     * keeps the previous patient.
     */
    private void renderPatientInfo(ConsultInfo consultInfo) {
        //患者信息
        ViewUtils.show(vLayoutPatientInfo);

        if (!TextUtils.isEmpty(consultInfo.getCreated_at())) {
            ViewUtils.show(vTvQuestionTime);
            ViewUtils.text(vTvQuestionTime, DateUtils.formatChatTime(consultInfo.getCreated_at()));
        }

        String desc = consultInfo.getConsultation_title();
        String stylized_title = consultInfo.getStylized_title();
        renderConsultDesc(desc, stylized_title);

        if(consultInfo.getOut_type() == 0) {
            // isAnonymous reads the mConsultInfo field, which onConsultDetail set just before
            // calling this method.
            if(isAnonymous(mConsultInfo)) {
                ViewUtils.show(vNotSupportPrescription);
            } else {
                ViewUtils.gone(vNotSupportPrescription);

                if(!TextUtils.isEmpty(consultInfo.getOrder_source_name())) {
                    ViewUtils.show(vPatientSourceTv);
                    vPatientSourceTv.setText(consultInfo.getOrder_source_name());
                } else {
                    ViewUtils.gone(vPatientSourceTv);
                }
            }
        } else {
            ViewUtils.gone(vNotSupportPrescription, vPatientSourceTv);
        }

        vIvPatientAvatar.setImageResource(R.drawable.ic_default_head);
        Patient mPatient = consultInfo.getPatient();
        if (mPatient != null) {
            this.mPatient = mPatient;
            if(TextUtils.isEmpty(mPatient.getPatient_name())){
                vTvPatientInfo.setText("用户信息待完善");
            }else{
                // Gender 1 shows as male and any other value as female. The avatar placeholder,
                // however, is female only for gender 2.
                String patientSex = mPatient.getPatient_gender() == 1 ? "男" : "女";
                vTvPatientInfo.setText(String.format(Locale.CHINA,"%s（%s，%d岁）",
                        mPatient.getShowPatientName(), patientSex, mPatient.getAge()));
            }

            ImageViewExtKt.loadImage(vIvAvatar, mPatient.getHead_img(), mPatient.getPatient_gender() == 2 ? R.drawable.patient_default_avatar_female : R.drawable.patient_default_avatar_male);
            vTvPatientName.setText(this.mPatient.getPatient_name());
            vTvPatientIntro.setText("（" + (mPatient.getPatient_gender() == 1 ? "男" : "女") + " | " + mPatient.getAge() + "岁）");
            // For out_type 2, allergies are shown (with a "no drug allergies" default) except for
            // consult-prescription orders. The history row becomes the prescription record link,
            // and its count arrives later in updatePrescriptionCount.
            if (consultInfo.getOut_type() == 2) {
                if(consultInfo.getSpecial_flag() == PrescriptionOrderType.ConsultPrescription.specialFlag) {
                    //线上看病订单过敏史不用显示
                    ViewUtils.gone(vTvPatientAllergies, vTvTitlePatientAllergies);
                } else {
                    ViewUtils.show(vTvPatientAllergies, vTvTitlePatientAllergies);
                    String allergies = TextUtils.isEmpty(mPatient.getAllergies()) ? "无药物过敏史" : mPatient.getAllergies();
                    ViewUtils.text(vTvPatientAllergies, allergies);
                }
                ViewUtils.gone(vClRecentConsult);
                vTvPatientHistoryText.setText("近三个月开方记录");
                vTvPatientHistoryConsult.setOnClickListener(v -> {
                    startActivity(WebActivity.getLauncherIntent(this, "开方记录", String.format("https://h5.app.example/#/prescriptionRecord?token=%1s&consultation_id=%2s",
                            UserHelper.getInstance().getTokenId(),
                            mConsultId)));
                });
                mPresenter.getPrescriptionCount(mConsultId);
            } else {
                ViewUtils.gone(vTvPatientAllergies, vTvTitlePatientAllergies);
                ViewUtils.show(vClRecentConsult);
                String text = "暂未授权";

                // The count reads as "N条>" only when auth_see_his is 1. Otherwise both labels show
                // the "not yet authorized" text that onViewClicked checks.
                if(consultInfo.getAuth_see_his() == 1) {
                    text = consultInfo.getHis_count() + "条>";
                }

                ViewUtils.text(vTvPatientHistoryConsult, text);
                ViewUtils.text(vTvRecentConsultCount, text);

                if(!TextUtils.isEmpty(consultInfo.getConsult_no())) {
                    mYearConsultRecordUrl = String.format(Locale.ENGLISH,
                            "https://h5.app.example/#/yearConsultRecord?token=%s&consult_no=%s",
                            UserHelper.getInstance().getTokenId(),
                            consultInfo.getConsult_no());
                }
            }
            mPatientIdentityNo = mPatient.getPatient_identity_no();
            mPatientMobileNo = mPatient.getPatient_mobile_no();
        }

        //中医体质辨识结果
        renderPhysicalResult(consultInfo.getChinese_physical_result_id());

        //渲染患者原药品列表
        renderPatientMedicineList(consultInfo.getMedicines());

        //渲染患者原商品列表
        renderPatientMedProductList(consultInfo.getProducts());

        //渲染药事咨询药品清单
        renderPharmacyInquiryDrugList(consultInfo.getPharmacy_inquiry_drugs());

        //渲染患者原图片列表
        renderPatientImgList(consultInfo.getImages());

        //渲染体检报告
        renderMedicalExamination(consultInfo.getOut_check_up_url());

        //渲染患者近期用药数量
        renderPatientRecentMedCount(consultInfo.getRecent_med_count());
    }

    /**
     * Null or empty lists return early without hiding the section. Otherwise the shared list is
     * cleared and the adapter appends the new medicines, so a refresh does not duplicate them.
     */
    private void renderPatientMedicineList(List<MedicineDtosBean> medicines) {
        if (medicines == null || medicines.isEmpty()) {
            return;
        }
        int count = medicines.size();

        ViewUtils.show(vRlDrug);
        vTvDrugCount.setText(String.format("（%s种）", count));
        //填充处方内药品数据
        mList.clear();
        mConsultDrugAdapter.addData(medicines);
    }

    /**
     * Hides the product section and its action on every call and shows them only for a non-empty
     * list. The on-service branch of onConsultDetail runs after this and may show the action
     * again.
     */
    private void renderPatientMedProductList(List<MedProductBox> products) {
        ViewUtils.gone(vRlProduct, vClMedProductMore, vTvMedProductAct);

        if(products != null && !products.isEmpty()) {
            ViewUtils.show(vRlProduct, vClMedProductMore);
            mProductList.clear();
            mProductList.addAll(products);
            dynamicChangeMedProductList();
        }
    }

    private void renderPharmacyInquiryDrugList(List<PharmacyInquiryDrug> pharmacyInquiryDrugList) {
        if(CollectionUtil.isEmpty(pharmacyInquiryDrugList)) {
            ViewUtils.gone(pharmacyInquiryRl);
        } else {
            ViewUtils.show(pharmacyInquiryRl);
            this.pharmacyInquiryDrugList.clear();
            this.pharmacyInquiryDrugList.addAll(pharmacyInquiryDrugList);
            pharmacyInquiryDrugAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Expanded shows every product. Collapsed shows a one-element subList view over mProductList.
     * An empty list leaves the adapter unchanged.
     */
    private void dynamicChangeMedProductList() {
        if(showMedProductListFlag) {
            mConsultProductAdapter.setNewData(mProductList);
        } else {
            if(!mProductList.isEmpty()) {
                mConsultProductAdapter.setNewData(mProductList.subList(0, 1));
            }
        }
    }

    /**
     * The grid is built only on the first call with images. Later refreshes keep the first
     * adapter, count and preview list even if the images change.
     */
    private void renderPatientImgList(List<String> images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        int picCount = images.size();

        //显示图片RecyclerView
            //渲染RecyclerView 注意判断UI是否已存在
        if (mConsultPicAdapter == null) {
            ViewUtils.show(vRlPic);
            vTvPicCount.setText(String.format("（%s张）", picCount));
            vRvPic.setLayoutManager(new GridLayoutManager(getActivity(), 6));
            // The spacing decoration is stored in the view's tag, so the RecyclerView never gets a
            // second one.
            GridSpacingItemDecoration itemDecoration = (GridSpacingItemDecoration) vRvPic.getTag(R.id.tag_key_data);
            if (itemDecoration == null) {
                itemDecoration = new GridSpacingItemDecoration(6, 10, false);
                vRvPic.addItemDecoration(itemDecoration);
                vRvPic.setTag(R.id.tag_key_data, itemDecoration);
            }

            mConsultPicAdapter = new ConsultPicAdapter(R.layout.item_consult_pic_small, images);
            // The preview list is built once from the same URLs, and a tapped item's position
            // indexes straight into it.
            final List<LocalMedia> localMedias = PictureSelectorUtils.getLocalMedias(images);
            mConsultPicAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                ArrayList<LocalMedia> current = (ArrayList<LocalMedia>) localMedias;
                PictureSelectorUtils.openExternalPreview(getActivity(), position, current);
            });
            vRvPic.setAdapter(mConsultPicAdapter);
        }
    }

    /**
     * Without a URL the report icon is hidden. Otherwise each tap appends the user token as an
     * extra "&" query parameter and opens the page in a web view.
     */
    private void renderMedicalExamination(String examinationUrl) {
        if (TextUtils.isEmpty(examinationUrl)) {
            vIvMedicalExamination.setVisibility(View.GONE);
        }else{
            vIvMedicalExamination.setVisibility(View.VISIBLE);
            vIvMedicalExamination.setOnClickListener(v -> {
                String newUrl = examinationUrl+"&JamBoDoctorToken="+UserHelper.getInstance().getTokenId();
                if (!TextUtils.isEmpty(newUrl)) {
                    startActivity(WebActivity.getLauncherIntent(this, "体检报告", newUrl));
                }
            });
        }
    }

    /**
     * A positive count shows "N种>", and zero or less hides the row.
     */
    private void renderPatientRecentMedCount(int recentMedCount) {
        if(recentMedCount > 0) {
            ViewUtils.show(vClRecentMed);
            ViewUtils.text(vTvRecentMedCount, recentMedCount + "种>");
        } else {
            ViewUtils.gone(vClRecentMed);
        }
    }

    /**
     * Rebuilds both chat lists from scratch on every refresh. The AI messages come first, followed
     * by a divider built from their count, then the pre-messages, then the main messages. The list
     * is scrolled to the bottom at the end.
     */
    private void renderConsultDetailList(ConsultInfo consultInfo) {
        mData.clear();
        mAIData.clear();

        mConsultationDetailAdapter.setCreateTime(consultInfo.getCreated_at());
        mConsultationDetailAdapter.setConsultDoctorInfo(DoctorHelper.getInstance().getDoctorInfo());

        if(consultInfo.getAi_msg_details()!= null && !consultInfo.getAi_msg_details().isEmpty()) {
            vRvAIChat.setVisibility(View.VISIBLE);
            mConsultAIAdapter.addData(AIMessageInfo.convertToMsgList(consultInfo.getAi_msg_details()));
            mConsultAIAdapter.addData(MessageInfo.obtainAIDivider(consultInfo.getAi_msg_details().size()));
        } else {
            vRvAIChat.setVisibility(View.GONE);
        }

        if(consultInfo.getPre_msg_details() != null && !consultInfo.getPre_msg_details().isEmpty()) {
            mConsultationDetailAdapter.addData(consultInfo.getPre_msg_details());
        }

        //用药咨询中在第一条自己发送的消息后插入用药指导消息
        if(consultInfo.getOut_type() == 0) {
            List<MessageInfo> msgDetails = new ArrayList<>();
            if(consultInfo.getMsg_details() != null) {
                msgDetails.addAll(consultInfo.getMsg_details());
            }

            if(consultInfo.getSupport_pharmacy_guide() != null && consultInfo.getSupport_pharmacy_guide()) {
                MessageInfo firstMsg = Stream.of(msgDetails)
                        .filter(MessageInfo::isMySelf)
                        .findFirst().orElse(null);

                if(firstMsg != null) {
                    int index = msgDetails.indexOf(firstMsg);
                    MessageInfo medGuideMsg = new MessageInfo();
                    medGuideMsg.setMsg_type(91);
                    msgDetails.add(index+1, medGuideMsg);
                }
            }

            mConsultationDetailAdapter.addData(msgDetails);
        } else if(consultInfo.getMsg_details() != null) {
            mConsultationDetailAdapter.addData(consultInfo.getMsg_details());
        }

        scrollToBottom();
    }

    /**
     * A non-empty stylized title replaces the plain title. The text is parsed as HTML, so
     * line-break tags become real line breaks, and an empty result hides both labels.
     */
    private void renderConsultDesc(String desc, String stylized_title){
        if(!TextUtils.isEmpty(stylized_title)){
            desc = stylized_title;
        }
        if (TextUtils.isEmpty(desc)) {
            ViewUtils.gone(vTvTitleDesc, vTvDesc);
        } else {
            //把html换行标签变成实际换行
            Spanned title = Html.fromHtml(desc);
            ViewUtils.show(vTvTitleDesc, vTvDesc);
            vTvDesc.setText(title);
        }
    }

    /**
     * A non-null result id shows the row. Its click opens the result page with the token and that
     * id.
     */
    private void renderPhysicalResult(Integer chinesePhysicalResultId) {
        if(chinesePhysicalResultId != null) {
            ViewUtils.show(vPhysicalInspectionView);
            vPhysicalInspectionView.setOnClickListener(v -> {
                String url = String.format("https://h5.app.example/#/bodyResult?token=%s&id=%s", UserHelper.getInstance().getTokenId(), chinesePhysicalResultId.toString());
                ActivityUtils.startWebActivity(getActivity(), "体质测评结果", url);
            });
        } else {
            ViewUtils.gone(vPhysicalInspectionView);
        }
    }

    /**
     * Keeps the last non-null prescription in mPrescriptionInfo and draws its card.
     */
    @Override
    public void onRenderPrescription(PrescriptionInfo prescription) {
        if (prescription == null) return;

        mPrescriptionInfo = prescription;
        renderPrescription(mPrescriptionInfo);
    }

    /**
     * Shows the card with the patient's details. Diagnosis tags get a different background for
     * non-standard diseases, and the medicine list is replaced. Both sections are only shown here,
     * never hidden.
     */
    private void renderPrescription(PrescriptionInfo prescription) {
        if (prescription == null) {
            return;
        }

        ViewUtils.show(vLayoutRp);
        ViewUtils.text(vTvRpName, prescription.getPatient_name());
        ViewUtils.text(vTvRpSex, prescription.getPatient_genderStr());
        ViewUtils.text(vTvRpAge, String.valueOf(prescription.getPatient_age()));
        ViewUtils.text(vTvRpAllergies, prescription.getPatient_allergies());
        //诊断结果
        if (prescription.getDisease_dtos() != null && prescription.getDisease_dtos().size() > 0) {
            ViewUtils.show(vRlDisease);
            List<PatientDisease> list = prescription.getDisease_dtos();
            final PatientDisease[] data1 = list.toArray(new PatientDisease[list.size()]);

            TagAdapter<PatientDisease> tagAdapter = new TagAdapter<PatientDisease>(data1) {
                @Override
                public View getView(FlowLayout parent, int position, PatientDisease s) {
                    TextView tvFlow = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_disease, vFlowDisease, false);
                    tvFlow.setText(s.getDisease_name());
                    if(s.getStandard()) {
                        tvFlow.setBackgroundResource(R.drawable.shape_stroke_flow_bg);
                    } else {
                        tvFlow.setBackgroundResource(R.drawable.shape_stroke_flow_bg_not_standard);
                    }
                    return tvFlow;
                }
            };
            vFlowDisease.setAdapter(tagAdapter);
        }
        //显示西药列表
        if (prescription.getMedicines() != null && prescription.getMedicines().size() > 0) {
            ViewUtils.show(vRlRp);
            mConsultRpAdapter.setNewData(prescription.getMedicines());
        }
    }

    /**
     * A new message sends the picture URL as a chat image. An appended message sends it with type
     * 2.
     */
    @Override
    public void uploadPicSuccess(String imgUrl, boolean isNewMessage) {
        if(isNewMessage) {
            sendNormalMessage(null, null, Arrays.asList(imgUrl));
        } else {
            mPresenter.sendAppendMsg(mConsultId, imgUrl, 2);
        }
    }

    @Override
    public void onModifySuccess() {
        showMessage("创建处方单成功");
    }

    /**
     * Messages for another consult id are ignored. The input is cleared only when appointMsg is
     * set.
     */
    @Override
    public void renderNewMsg(ArrayList<MessageInfo> list, long consultId, boolean appointMsg) {
        if (consultId == mConsultId) {
            if (appointMsg) vEditReply.setText("");
            updateMessageList(list);
        }
    }

    /**
     * All messages with a matching request number are marked with send state 1, then the whole
     * list is redrawn. Messages without a request number are skipped.
     */
    @Override
    public void onSendMsgFail(String mReqNo) {
        Stream.of(mConsultationDetailAdapter.getData())
                .filter(message -> message.getReqNo() != null
                        && message.getReqNo().equals(mReqNo))
                .forEach(message -> {
                    message.setSendSuccess(1);
                });

        mConsultationDetailAdapter.notifyDataSetChanged();
    }

    /**
     * The same matching as onSendMsgFail, but it sets send state 0.
     */
    @Override
    public void onSendMsgSuccess(String mReqNo) {
        Stream.of(mConsultationDetailAdapter.getData())
                .filter(message -> message.getReqNo() != null
                        && message.getReqNo().equals(mReqNo))
                .forEach(messageInfo -> messageInfo.setSendSuccess(0));

        mConsultationDetailAdapter.notifyDataSetChanged();
    }

    /**
     * The send and accept buttons follow the socket connection. afterTextChanged may later change
     * the send button again when the text changes.
     */
    @Override
    public void onWsStatus(boolean connected) {
        vBtnSend.setEnabled(connected);
        vBtnConsultBefore.setEnabled(connected);
    }

    /**
     * If the presenter reports the order as locked, a "user cancelled the order" toast is shown
     * and the screen closes. Otherwise the detail reloads and the RTC room is asked to close.
     */
    @Override
    public void closeOrder() {
        if (mPresenter.mLocked) {
            showMessage("用户已取消订单");
            finish();
            return;
        }

        refreshConsultDetail(true);
        closeRTCRoom();
    }

    /**
     * A non-empty summary is shown and the input areas are hidden. The timer stops, the RTC room
     * closes and the detail reloads, which redraws the ended panel.
     */
    @Override
    public void sendSummarySuccess(String consultSummary) {
        if (!TextUtils.isEmpty(consultSummary)) {
            ViewUtils.text(vTvConsultSum, consultSummary);
            ViewUtils.gone(vLlBottom, vLayoutEnd);
        }
        //暂停计时器
        stopTimer();
        closeRTCRoom();
        refreshConsultDetail(true);
    }

    /**
     * Posts the current room id on the "close_room" tag, except for consult_type 1.
     */
    private void closeRTCRoom() {
        if(mState != 1) {
            Bus.post(RtcDriveManager.getInstance().getRoomId(), "close_room");
        }
    }

    /**
     * Posts on the "open_room" tag and finishes this screen, except for consult_type 1, where
     * nothing happens.
     */
    private void openRTCRoom() {
        if(mState != 1) {
            Bus.post(true, "open_room");
            finish();
        }
    }

    /**
     * Reloads quietly, tells the triage helper the order was taken, then opens the room, which
     * finishes this screen for non-text consults.
     */
    @Override
    public void onAcceptOrderSuccess() {
        refreshConsultDetail(false);
        if(triageTipHelper != null) {
            triageTipHelper.acceptedOrder();
        }
        openRTCRoom();
    }

    private void hangUp() {
        showPrescriptionSumDialogFragment();
    }

    private void showBottomMenu(boolean showMenu){
        ViewUtils.toggle(showMenu, vLlBottom);
        ViewUtils.toggle(!showMenu, vLayoutEnd);
    }

    private void renderBottomOperationPanel(boolean show) {
        ViewUtils.toggle(show, vLlBottom);
    }

    /**
     * Shows the ended panel unless the order is still on service. The summary text is chosen in
     * priority order: state 25 gives the timeout text, an out_type 2 order with a prescription
     * gives the "prescription issued" text, then the server summary, then the "order closed" text.
     */
    private void renderClosedOrderOperationPanel(ConsultInfo consultInfo){
        if (consultInfo == null) {
            ViewUtils.gone(vLayoutEnd);
        } else if(OrderStateUtils.isOnService(consultInfo.getState())) {
            ViewUtils.gone(vLayoutEnd);
        } else {
            ViewUtils.show(vLayoutEnd);

            String consultSum;
            if(consultInfo.getState() == 25) {
                consultSum = "订单超时";
            }else if(consultInfo.getOut_type() == 2 && consultInfo.getPrescription() != null) {//处方单状态
                consultSum = "电子处方开具成功，本次问诊已结束";
            } else if(!TextUtils.isEmpty(consultInfo.getSummary())) {
                consultSum = consultInfo.getSummary();
            } else{
                consultSum = "订单关闭";
            }

            ViewUtils.text(vTvConsultSum, consultSum);

            if(consultInfo.getOut_type() == 2 && consultInfo.getPrescription() != null) {
                this.prescriptionNo = consultInfo.getPrescription().getPrescription_no();
                ViewUtils.show(vBtnLookPrescription);
            } else {
                ViewUtils.gone(vBtnLookPrescription);
            }

            // Appending is offered once, for out_type 0 orders that have not yet appended a
            // message.
            if(consultInfo.getOut_type() == 0 && !consultInfo.getAdded_msg()) {
                ViewUtils.show(vBtnAppendMsg);
            } else {
                ViewUtils.gone(vBtnAppendMsg);
            }

            // When the patient spoke last and no consult property exists, the append button is
            // hidden and the no-reply dialog opens. This repeats on every refresh that reaches
            // this code.
            if(consultInfo.getLatest_msg_send_by_patient_flag() && !consultInfo.is_have_consult_property()) {
                ViewUtils.gone(vBtnAppendMsg);
                ConsultEndNoReplyDialog dialog = new ConsultEndNoReplyDialog(this);
                dialog.show();
            }

            if(needWriteConsultSummary) {
                ViewUtils.text(vBtnConsultEnd, "填写问诊小结");
            } else {
                ViewUtils.text(vBtnConsultEnd, "继续接诊");
            }
        }
    }

    /**
     * The previous interval is disposed first, so only one interval runs. It ticks every second on
     * the schedulers from RxUtils and redraws both times from the fixed start and end strings.
     */
    private void startTimer(String startTime, String endTime) {
        if (disposableDuration != null) disposableDuration.dispose();
        disposableDuration = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe(aLong -> {
                    renderTime(startTime, endTime);
                });
        addObservable(disposableDuration);
    }

    /**
     * Disposes the interval and hides the elapsed and remaining time views. The countdown used by
     * other orders is a separate timer.
     */
    private void stopTimer() {
        if (disposableDuration != null) disposableDuration.dispose();
        ViewUtils.gone(vTvRight, mLlOrderTimerInfo);
    }


    private Disposable disposableDuration;

    /**
     * True when any message's text exactly equals the "prescribing, please wait" notice. The
     * prescription buttons use it so the notice is sent only once per consult.
     */
    private boolean hasSendPrescriptionNoticeMsg(List<MessageInfo> data) {
        if(data != null && !data.isEmpty()) {
            Boolean contains = Stream.of(data)
                    .anyMatch(messageInfo -> {
                        String text = "正在为您开具处方，请耐心等候";
                        return text.equals(messageInfo.getTxt_content());
                    });
            return contains;
        } else {
            return false;
        }
    }

    /**
     * Elapsed time is now minus the start, split into hours, minutes and seconds. For example, 3
     * 725 000 ms gives 3725 s, which is 1 h 2 min 5 s, shown as "01:02:05". Hours do not wrap, so
     * 100 hours prints as "100". A missing start, or a start in the future, hides the label.
     */
    void renderTime(String consultStartTime, String consultEndTime) {
        long now = System.currentTimeMillis();
        long start = 0;
        long end = 0;

        if (!TextUtils.isEmpty(consultStartTime)) {
            start = now - DateUtils.dateToStamp(consultStartTime);
        }
        if (start <= 0) {
            ViewUtils.gone(vTvRight);
        } else {
            long secondAll = start / 1000;
            long second = secondAll % 60;
            long minuteAll = secondAll / 60;
            long minute = minuteAll % 60;
            long hour = minuteAll / 60;
            String remainTime = String.format(Locale.ENGLISH, "%02d", hour) + ":" + String.format(Locale.ENGLISH, "%02d", minute) + ":"
                    + String.format(Locale.ENGLISH, "%02d", second);
            ViewUtils.text(vTvRight, "接诊时长：" + remainTime);
            ViewUtils.show(vTvRight);
        }

        // Remaining time is the end minus now. A missing end, or an end in the past, hides the
        // countdown row.
        if (!TextUtils.isEmpty(consultEndTime)) {
            end = DateUtils.dateToStamp(consultEndTime) - now;
        }

        if(end <= 0) {
            ViewUtils.gone(mLlOrderTimerInfo);
        } else {
            ViewUtils.show(mLlOrderTimerInfo);
            String remainTime = DateUtils.formatDurationTimeByClock(end);
            ViewUtils.text(mTvOrderEndTime, "距服务结束 " + remainTime);

            // The delay option appears when extension is allowed and fewer than 300 whole seconds
            // remain. For example, 299 999 ms gives 299, so it is shown.
            boolean show = mCanExtendTime && (end / 1000) < 300;
            ViewUtils.toggle(show, viewBtnDelay);

            if(show) {
                if (isDelayCancel) {
                    return;
                }
                // The prompt is not reopened while it is showing. Confirming calls
                // delayConsultEndTime, and declining sets isDelayCancel.
                if(delayDialog == null || !delayDialog.isShowing()) {
                    delayDialog = DialogUtils.showCommonDialog(getActivity(), "本次问诊即将结束，是否延长服务时长？", false, this::delayConsultEndTime, () -> isDelayCancel = true);
                }
            }
        }
    }

    /**
     * Cancels the countdown and drops the reference, so a later start builds a fresh one.
     */
    private void stopCountDownTimer() {
        if(mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Runs for duration seconds plus 150 ms. For example, 90 gives 90 150 ms, so the first tick
     * divides to 90 rather than 89. Non-positive durations start nothing.
     */
    private void startCountDownTimber(long duration) {
        if(mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (duration <= 0) {
            return;
        }

        mCountDownTimer = new CountDownTimer(
                duration * 1000 + 150,
                1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long lastSecond = millisUntilFinished / 1000;

                showEndTime(lastSecond);
            }

            @Override
            public void onFinish() {
                // On finish the label shows one second left, and the detail reloads to pick up the
                // new order state.
                showEndTime(1);
                mCountDownTimer.cancel();
                //刷新界面状态
                refreshConsultDetail(false);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * The span starts at 8, the length of the fixed prefix, so only the formatted duration is
     * drawn in orange.
     */
    private void showEndTime(long lastSecond) {
        String result = DateUtils.formatDurationTime(lastSecond);
        SpannableStringBuilder builder = new SpannableStringBuilder("距离服务结束还有");
        builder.append(result);
        int color = ContextCompat.getColor(getActivity(), R.color.orange_authenticated);
        builder.setSpan(new ForegroundColorSpan(color), 8, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mTvOrderState == null || TextUtils.isEmpty(builder.toString())) return;
        mTvOrderState.setText(builder);
    }

    private CountDownTimer mCountDownTimer;

    //每秒检查视频连接状态，连接后启用开处方按钮
    private void renderMenuEnable() {
        addObservable(Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil((Long aLong) -> RtcDriveManager.getInstance().isConnect())
                .subscribe(aLong -> {
                    boolean connect = RtcDriveManager.getInstance().isConnect();
                    vBtnRpConfirm.setEnabled(connect);
                }, Timber::e));
    }

    /**
     * The event's boolean is ignored; any "prescription_end" post is handled as a successful
     * prescription send.
     */
    @Subscriber(tag = "prescription_end")
    private void addConfirmedDiseaseEvent(boolean isClose) {
        onSendPrescriptionSuccess();
    }

    /**
     * Stops the interval and reloads. The RTC room is kept open for consult-prescription orders
     * and closed for all others.
     */
    @Override
    public void onSendPrescriptionSuccess() {
        stopTimer();
        if(mSpecialFlag != PrescriptionOrderType.ConsultPrescription.specialFlag) {
            closeRTCRoom();
        }
        refreshConsultDetail(false);
    }

    /**
     * An empty URL opens the preview on an empty list at position 0.
     */
    @Override
    public void onPrescriptionsFile(String pdfUrl) {
        List<String> prescUrls = new ArrayList<>();
        if(!TextUtils.isEmpty(pdfUrl)) {
            prescUrls.add(pdfUrl);
        }
        ArrayList<LocalMedia> localMedias = PictureSelectorUtils.getLocalMedias(prescUrls);
        PictureSelectorUtils.openExternalPreview(getActivity(),0 , localMedias);
    }

    @Override
    public void onDelaySuccess() {
        refreshConsultDetail(false);
    }

    @Override
    public void doingOrderTimeout() {
        refreshConsultDetail(true);
        closeRTCRoom();
    }

    @Override
    public void onDeleteMsgSuccess(int position) {
        mConsultationDetailAdapter.deleteMsg(position);
    }

    @Override
    public void onSendAppendMsgSuccess() {
        refreshConsultDetail(false);
    }

    /**
     * Normal messages report 0 and are ignored. For a wait notice the detail reloads and the
     * matching editor opens: Western with the products, Chinese with none.
     */
    @Override
    public void onConsultPreMsgSuccess(int type) {
        if(type <= 0) {
            return;
        }

        refreshConsultDetail(false);

        if(type == MSG_TYPE_CONSULT_WAIT_WEST) {
            openAppConsultRpEdit(1, mProductList);
        } else if(type == MSG_TYPE_CONSULT_WAIT_CHINESE) {
            openAppConsultRpEdit(2, null);
        }
    }

    @Override
    public void onChangeOrderPayState() {
        refreshConsultDetail(false);
    }

    /**
     * The dialog is created once and reused, with the new image URL set before each show.
     */
    @Override
    public void onShowPrescriptionImage(String imgUrl) {
        if(prescriptionPreviewDialog == null) {
            prescriptionPreviewDialog = new PrescriptionPreviewDialog(this);
        }
        prescriptionPreviewDialog
                .setImgUrl(imgUrl)
                .renderPreviewImg();
        prescriptionPreviewDialog.show();
    }

    /**
     * Opens patient selection only when the server requires a check and the patient has not yet
     * been updated. Outside touches do not close it, and cancelling runs onBackPressed. A null
     * selected id is passed as an empty string.
     */
    @Override
    public void onO2OPatientListGet(O2OPatientInfoWrapper info) {
        if(info.getCheck_patient_flag() && !info.getUpdated_patient()) {
            if(setPatientDialog == null) {
                setPatientDialog = new O2OOrderSetPatientDialog(this, mConsultId);
            }
            setPatientDialog.setCanceledOnTouchOutside(false);
            setPatientDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onBackPressed();
                }
            });
            setPatientDialog.setSelectedByPatientId(
                    info.getSelect_patient_id() != null ? info.getSelect_patient_id() : ""
            );
            setPatientDialog.setData(info.getPatient_list());
            setPatientDialog.show();
            setPatientDialog.scrollToSelected();
        }
    }

    /**
     * Closes the selection dialog if it is showing, confirms with a toast and reloads with a
     * loading indicator.
     */
    @Override
    public void onO2OPatientInfoModified() {
        if(setPatientDialog != null && setPatientDialog.isShowing()) {
            setPatientDialog.dismiss();
        }

        ToastUtils.showShort("就诊人信息完善成功");
        refreshConsultDetail(true);
    }

    /**
     * Forwards only afterTextChanged to the activity, and only while the activity has not been
     * collected.
     */
    private static class MsgTextWatcher implements TextWatcher{

        private WeakReference<ConsultDtlRpActivity> mReference;

        public MsgTextWatcher(ConsultDtlRpActivity activity){
            this.mReference = new WeakReference<>(activity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ConsultDtlRpActivity mActivity = mReference.get();
            if(mActivity != null){
                mActivity.afterTextChanged(s);
            }
        }
    }

    /**
     * Merges the adapter's current messages with the new ones, in order. For out_type 0 with guide
     * support, when no TYPE_SUPPORT_MED_GUIDE item is present yet, the msg_type 91 placeholder is
     * inserted after the doctor's first own message. The adapter's data is then replaced and the
     * list scrolled. Null or empty input changes nothing.
     */
    private synchronized void updateMessageList(ArrayList<MessageInfo> list) {
        if (list != null && list.size() > 0) {
            List<MessageInfo> messagesFull = new ArrayList<>();
            messagesFull.addAll(mConsultationDetailAdapter.getData());
            messagesFull.addAll(list);

            if(mConsultInfo != null
                    && mConsultInfo.getOut_type() == 0) {
                MessageInfo medGuideMsg = Stream.of(messagesFull)
                        .filter(messageInfo -> {
                            return messageInfo.getItemType() == MessageInfo.TYPE_SUPPORT_MED_GUIDE;
                        }).findFirst().orElse(null);

                boolean isPatientMsgContainsMedGuideCard = medGuideMsg != null;

                if(isPatientMsgContainsMedGuideCard == false
                        && mConsultInfo.getSupport_pharmacy_guide() != null
                        && mConsultInfo.getSupport_pharmacy_guide()) {
                    MessageInfo firstMsg = Stream.of(messagesFull)
                            .filter(MessageInfo::isMySelf)
                            .findFirst().orElse(null);

                    if(firstMsg != null) {
                        int index = messagesFull.indexOf(firstMsg);
                        MessageInfo medGuideTmpMsg = new MessageInfo();
                        medGuideTmpMsg.setMsg_type(91);
                        messagesFull.add(index + 1, medGuideTmpMsg);
                    }
                }
            }

            mConsultationDetailAdapter.getData().clear();
            mConsultationDetailAdapter.addData(messagesFull);
            scrollToBottom();
        }
    }

    @Override
    public void onRenderConsultStatistic(ConsultStatisticEntity data) {

    }

    /**
     * Returns early until an on-service detail has set needShowAddSingle. In single-add mode,
     * typed text swaps the add icon for the send button. Otherwise the send button is only enabled
     * or disabled.
     */
    public void afterTextChanged(Editable editable) {
        if(needShowAddSingle == null) {
            return;
        }
        if(needShowAddSingle) {
            if (editable != null && editable.length() > 0) {
                ViewUtils.show(vBtnSend);
                ViewUtils.gone(vIvAddSingle);
            } else {
                ViewUtils.gone(vBtnSend);
                ViewUtils.show(vIvAddSingle);
            }
        } else {
            if(editable != null && editable.length() > 0) {
                vBtnSend.setEnabled(true);
            } else {
                vBtnSend.setEnabled(false);
            }
        }
    }

    /**
     * Only one clip plays at a time. A previously playing bubble is first reset to its static
     * frame, and tapping that same bubble again just stops playback. Otherwise the player is
     * reset, this bubble's animation starts, the message is recorded as playing and the clip is
     * played. Completion, a play error or a thrown exception all end in doOnPlayFinish.
     */
    private void playAudio(MessageInfo messageInfo, View clickView) {
        final ImageView audioIvView = clickView.findViewById(R.id.iv_audio_animation);
        //如果之前有语音在播放，去重置对应的UI
        if(playingAudioIv != null && playingAudioMessageInfo != null) {
            if (playingAudioMessageInfo.getItemType() == MessageInfo.TYPE_QUESTION_AUDIO)
                playingAudioIv.setImageResource(R.drawable.audio_animation_list_left_3);
            else {
                playingAudioIv.setImageResource(R.drawable.audio_animation_list_right_3);
            }

            //如果是同一音频
            if(messageInfo == playingAudioMessageInfo) {
                MediaManager.reset();
                playingAudioIv = null;
                playingAudioMessageInfo = null;
                return;
            } else {
                playingAudioIv = null;
                playingAudioMessageInfo = null;
            }
        }

        //停止播放中 并进行资源释放
        MediaManager.reset();
        audioIvView.setImageResource(messageInfo.getItemType() == MessageInfo.TYPE_QUESTION_AUDIO
                ? R.drawable.audio_animation_left_list : R.drawable.audio_animation_right_list);
        AnimationDrawable animationDrawable = (AnimationDrawable) audioIvView.getDrawable();
        animationDrawable.start();

        playingAudioMessageInfo = messageInfo;
        playingAudioIv = audioIvView;

        try {
            MediaManager.playSound(clickView.getContext(), messageInfo.getVoice_content(),
                    new MediaManager.OnPlayListener() {
                        @Override
                        public void onPlayComplete() {
                            doOnPlayFinish(audioIvView, messageInfo);
                        }

                        @Override
                        public void onPlayError() {
                            ToastUtils.showShort("播放失败");
                            doOnPlayFinish(audioIvView, messageInfo);
                        }
                    });
        } catch (Exception e) {
            Timber.e(e);
            ToastUtils.showShort("播放失败");
            doOnPlayFinish(audioIvView, messageInfo);
        }
    }

    /**
     * Releases the player and resets this bubble's drawable. The playing references are cleared
     * only if they still point to this message and view, so a newer playback keeps its state.
     */
    private void doOnPlayFinish(ImageView audioIvView, MessageInfo messageInfo){
        MediaManager.release();
        audioIvView.setImageResource(messageInfo.getItemType() == MessageInfo.TYPE_QUESTION_AUDIO
                ? R.drawable.audio_animation_left_list : R.drawable.audio_animation_right_list);
        MediaManager.release();

        if(messageInfo == playingAudioMessageInfo) {
            playingAudioMessageInfo = null;
        }
        if(audioIvView == playingAudioIv) {
            playingAudioIv = null;
        }
    }

    /**
     * A failed upload still deletes the local recording.
     */
    @Override
    public void uploadAudioFail(String filePath) {
        mPresenter.deleteFile(filePath);
    }

    /**
     * The uploaded path and length become a voice message, then the local file is deleted.
     */
    @Override
    public void uploadAudioSuccess(String filePath, String voicePath, int duration) {
        VoiceMsgInfo voiceMsgInfo = new VoiceMsgInfo();
        voiceMsgInfo.setVoicePath(voicePath);
        voiceMsgInfo.setDuration(duration);
        sendNormalMessage(null, voiceMsgInfo, null);

        //上传完后删除本地文件
        mPresenter.deleteFile(filePath);
    }

    /**
     * Replaces the history label with the prescription count that the presenter fetched for
     * out_type 2 orders.
     */
    @Override
    public void updatePrescriptionCount(int count){
        ViewUtils.text(vTvPatientHistoryConsult, (count + "条 >"));
    }

    private void toggleInputType(){
        if(inputType == INPUT_TYPE_AUDIO) {
            inputType = INPUT_TYPE_TEXT;
        } else {
            inputType = INPUT_TYPE_AUDIO;
        }
    }

    /**
     * The bubble and message currently playing, or null. playAudio and doOnPlayFinish read and
     * clear them.
     */
    MessageInfo playingAudioMessageInfo;
    ImageView playingAudioIv;

    /**
     * Switching to audio without the microphone permission only requests it and stays in text
     * mode. In audio mode the panel collapses and the send and add buttons hide. Back in text
     * mode, afterTextChanged restores them.
     */
    private void toggleInputTypeAndRefreshUI() {
        if(inputType == INPUT_TYPE_TEXT && !mPresenter.checkMicrophonePermissionGranted(this)) {
            mPresenter.requestMicrophonePermission(this);
        } else {
            toggleInputType();
            refreshInputView();

            if(inputType == INPUT_TYPE_AUDIO) {
                if(mLlAddition != null && mLlAddition.isShown()) {
                    showAddition(false);
                }
                ViewUtils.gone(vBtnSend);
                ViewUtils.gone(vIvAddSingle);
            } else {
                afterTextChanged(vEditReply.getEditableText());
            }
        }
    }

    /**
     * Shows exactly one of the EditText and the record button, and sets the toggle icon to the
     * other mode.
     */
    private void refreshInputView() {
        if(inputType == INPUT_TYPE_TEXT) {
            ViewUtils.gone(vRecordButton);
            ViewUtils.show(vEditReply);
            vToggleAudioBtn.setImageResource(R.drawable.ic_toggle_audio_audio);
        } else {
            ViewUtils.show(vRecordButton);
            ViewUtils.gone(vEditReply);
            vToggleAudioBtn.setImageResource(R.drawable.ic_toggle_audio_text);
        }
    }

    /**
     * The popup is created once. Its button listeners are set again on every show, so they act on
     * the message that was just long-pressed. Copy puts an empty string on the clipboard when the
     * text is null.
     */
    private void showRecallAndSetCommonPopup(View anchorView, MessageInfo messageInfo) {
        if(vRecallAndSetCommonPopup == null) {
            vRecallAndSetCommonPopup = EasyPopup.create(getActivity())
                    .setContentView(R.layout.dialog_recall_message_and_set_common);
        }
        vRecallAndSetCommonPopup.showAtAnchorView(anchorView, 1, 0);
        vRecallAndSetCommonPopup.getContentView().findViewById(R.id.btn_recall)
                .setOnClickListener(v -> {
                    mPresenter.deleteMessage(messageInfo.getId());
                    vRecallAndSetCommonPopup.dismiss();
                });

        vRecallAndSetCommonPopup.getContentView().findViewById(R.id.btn_add_to_common)
                .setOnClickListener(v -> {
                    mPresenter.addQuickReply(messageInfo.getTxt_content());
                    vRecallAndSetCommonPopup.dismiss();
                });

        vRecallAndSetCommonPopup.getContentView().findViewById(R.id.btn_copy_text)
                .setOnClickListener(v -> {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("回复消息", messageInfo.getTxt_content() != null ? messageInfo.getTxt_content() : ""));
                            ToastUtils.showShort("复制成功");
                });
    }

    /**
     * Same reuse as the popup above, with recall as the only action.
     */
    private void showRecallPopup(View anchorView, MessageInfo messageInfo) {
        if(vRecallPopup == null) {
            vRecallPopup = EasyPopup.create(getActivity())
                    .setContentView(R.layout.dialog_recall_message);
        }
        vRecallPopup.showAtAnchorView(anchorView, 1, 0);
        vRecallPopup.getContentView().findViewById(R.id.btn_recall)
                .setOnClickListener(v -> {
                    mPresenter.deleteMessage(messageInfo.getId());
                    vRecallPopup.dismiss();
                });
    }

    /**
     * A missing consult or patient also counts as anonymous.
     */
    private boolean isAnonymous(ConsultInfo mConsultInfo) {
        return mConsultInfo == null || mConsultInfo.getPatient() == null || mConsultInfo.getPatient().getPatient_id() == VIP_PATIENT_ID;
    }

    /**
     * The chooser dialog and its handlers are built once. The album needs storage permission and
     * the camera needs camera permission, and both pick a single compressed, uncropped image that
     * returns with REQUEST_PIC.
     */
    private void choosePic() {
        if(selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this);
            selectPhotoDialog.setMenuClick(new SelectPhotoDialog.MenuClick() {
                @Override
                public void onAlbumMenuClick() {
                    PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            PictureSelector.create(ConsultDtlRpActivity.this)
                                    .openGallery(PictureMimeType.ofImage())//只选择图片
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false) // 是否裁剪 true or false
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                                    .withAspectRatio(1, 1)
                                    .showCropGrid(false)// 是否显现裁剪矩形网格 圆形裁剪时建议设为false
                                    .showCropFrame(false)// 是否显示裁剪矩形 圆形裁剪时建议设为false
                                    .compress(true)// 是否压缩
                                    .isCamera(false)
                                    .forResult(REQUEST_PIC);

                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort(getString(R.string.msg_request_permissions_failure));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            PermissionUtils.showPermissionWarningAndGoToSettingPage(ConsultDtlRpActivity.this, permissions, "请打开读写手机存储权限，否则无法使用相册功能");
                        }
                    }, new RxPermissions(ConsultDtlRpActivity.this), MainApp.getMainErrorHandler());
                }

                @Override
                public void onCameraMenuClick() {
                    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            PictureSelector.create(ConsultDtlRpActivity.this)
                                    .openCamera(PictureMimeType.ofImage())//只选择图片
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false) // 是否裁剪 true or false
                                    .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                                    .withAspectRatio(1, 1)
                                    .showCropGrid(false)// 是否显现裁剪矩形网格 圆形裁剪时建议设为false
                                    .compress(true)// 是否压缩
                                    .showCropFrame(false)// 是否显示裁剪矩形 圆形裁剪时建议设为false
                                    .forResult(REQUEST_PIC);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort(getString(R.string.msg_request_permissions_failure));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            // The settings prompt is worded by which permissions were permanently
                            // denied: both, storage only, or camera only. Any other combination
                            // shows nothing.
                            if (permissions.size() == 2) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(ConsultDtlRpActivity.this, permissions, "请打开相机和读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(ConsultDtlRpActivity.this, permissions, "请打开读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals("android.permission.CAMERA")) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(ConsultDtlRpActivity.this, permissions, "请打开相机权限，否则无法使用拍照功能");
                            }
                        }
                    }, new RxPermissions(ConsultDtlRpActivity.this), MainApp.getMainErrorHandler());
                }
            });
            selectPhotoDialog.show();
        } else {
            selectPhotoDialog.show();
        }
    }

    /**
     * Routes a panel button to its action.
     */
    private void onOperationBtnClick(int btn) {
        switch (btn) {
            case BTN_WEST_PRESCRIPTION:
                onRpWestClick();
                break;
            case BTN_CHINESE_PRESCRIPTION:
                onRpChineseClick();
                break;
            case BTN_SEND_IMG:
                choosePic();
                break;
            case BTN_COMMON_WORD:
                startActivityForResult(QuickReplyActivity.getLauncherIntent(getActivity()), REQUEST_QUICK_REPLY);
                break;
            case BTN_PHYSICAL_INSPECTION:
                // The physical-test link carries the patient id and is sent as card type 8, so it
                // needs a loaded patient.
                if (patientId == null) {
                    showMessage("发送失败");
                    return;
                }
                String url = "https://user.app.example/#/bodyQuestions?patient_id=" + patientId;
                sendMessage(url, null, null, 8);
                break;
            case BTN_CALL_BACK:
                // The callback dials the mobile number saved in renderPatientInfo, and does
                // nothing when none was saved.
                if(TextUtils.isEmpty(mPatientMobileNo)) return;
                PhoneUtils.doCall(getActivity(), mPatientMobileNo);
                break;
            case BTN_END_CONSULT:
                onChatEndClick();
                break;
            case BTN_HISTORY_PRESCRIPTION:
                onHistoryPrescriptionClick();
                break;
            case BTN_MED_GUIDE:
                onMedGuideClick(false);
                break;
            default:
                break;
        }
    }

    /**
     * Needs a loaded consult with a patient. The flag passed on is 1 for check-only and 0
     * otherwise.
     */
    private void onMedGuideClick(boolean isOnlyCheck) {
        if (mConsultInfo == null) {return;}
        if (mConsultInfo.getPatient() == null) {return;}
        startActivity(MedGuideSubmitActivity.getLauncherIntent(
                this,
                mConsultInfo.getId(),
                mConsultInfo.getPatient().getPatient_name(),
                mConsultInfo.getPatient().getPatient_gender(),
                mConsultInfo.getPatient().getAge(),
                isOnlyCheck ? 1 : 0
        ));
    }

    /**
     * Passes the whole current consult to the history page, and does nothing before the first
     * load.
     */
    private void onHistoryPrescriptionClick() {
        if(mConsultInfo == null) {return;}
        Bundle bundle = new Bundle();
        bundle.putParcelable("consult_info", mConsultInfo);
        RouterNav.go(this, "/app/historyChinesePrescription", bundle);
    }


    /**
     * The first tap sends the wait notice as MSG_TYPE_CONSULT_WAIT_WEST, and
     * onConsultPreMsgSuccess then opens the editor. Once the notice is in the chat, taps open the
     * editor directly. onRpChineseClick follows the same pattern.
     */
    public void onRpWestClick() {
        if (hasSendPrescriptionNoticeMsg(mConsultationDetailAdapter.getData())) {
            openAppConsultRpEdit(1, mProductList);
        } else {
            String mess = "正在为您开具处方，请耐心等候";
            sendMessage(mess, null, null, MSG_TYPE_CONSULT_WAIT_WEST);
        }
    }

    public void onRpChineseClick() {
        if (hasSendPrescriptionNoticeMsg(mConsultationDetailAdapter.getData())) {
            openAppConsultRpEdit(2, null);
        } else {
            String mess = "正在为您开具处方，请耐心等候";
            sendMessage(mess, null, null, MSG_TYPE_CONSULT_WAIT_CHINESE);
        }
    }

    /**
     * Chooses the summary dialog. For out_type 2, consult-prescription orders get the pay summary
     * and others the prescription summary. Every other out_type gets the consult pay summary.
     */
    public void onChatEndClick() {
        if(mOutType == 2) {
            if(mSpecialFlag == PrescriptionOrderType.ConsultPrescription.specialFlag) {
                showPrescriptionPaySumDialogFragment();
            } else {
                showPrescriptionSumDialogFragment();
            }
        } else {
            showConsultSumPayDialogFragment();
        }
    }

    /**
     * True only when the flag equals one of three OrderType flags. A null flag gives false.
     */
    private boolean isFreeSummary(Integer specialFlag) {
        return OrderType.QuickConsult.specialFlag.equals(specialFlag)
                || OrderType.OnlinePrescription.specialFlag.equals(specialFlag)
                || OrderType.PharmacyInquiry.specialFlag.equals(specialFlag);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isNeedSetStatusBar() {
        return false;
    }

    /**
     * After a new patient is added, it is preselected and the list refetched. onO2OPatientListGet
     * then shows the dialog again if selection is still required.
     */
    @Subscriber(tag = "new_o2o_patient")
    private void onO2OPatientAdd(String patientId) {
        if(setPatientDialog == null) {
            setPatientDialog = new O2OOrderSetPatientDialog(this, mConsultId);
        }
        setPatientDialog.setSelectedByPatientId(patientId);
        mPresenter.getO2OPatientInfoList(mConsultId);
    }

    /**
     * The chosen patient is sent to the server, and onO2OPatientInfoModified closes the dialog and
     * reloads.
     */
    @Subscriber(tag = "o2o_patient_selected")
    private void onO2OPatientSelected(O2OPatientInfo info) {
        mPresenter.modifyConsultPatientInfo(mConsultId, info);
    }

    /**
     * Selects an existing patient by identity number, shows the dialog if it is hidden and scrolls
     * to the selection.
     */
    @Subscriber(tag = "old_patient_select_by_identity_no")
    private void onO2OOldPatientSelected(String identityNo) {
        if(setPatientDialog == null) {
            setPatientDialog = new O2OOrderSetPatientDialog(this, mConsultId);
        }
        setPatientDialog.setSelectedByIdentityNo(identityNo);
        if(!setPatientDialog.isShowing()) {
            setPatientDialog.show();
        }
        setPatientDialog.scrollToSelected();
    }

    /**
     * A submitted medication guide only triggers a quiet reload; the text is ignored.
     */
    @Subscriber(tag = "submit_med_guide")
    private void onMedGuideSubmit(String text) {
        refreshConsultDetail(false);
    }
}
