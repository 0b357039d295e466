/*
 * Runs one consultation chat for a doctor: a patient header, a message list with paged older
 * history, and a bottom bar for text, voice, pictures and quick replies. Start values come from
 * intent extras. When a consult number is present, the presenter's detail result in
 * onConsultDetail replaces those values and rebuilds the list. Older pages arrive through
 * onConsultHistory and new messages through renderNewMsg. User actions go to the presenter
 * (sendMessage, uploadVoice, uploadPic, deleteMessage, finishConsult), and its View callbacks
 * update the screen. The flags isConsulting, isOperationPanelShow and inputType are read by the
 * render methods, so each caller sets a flag first and then calls the matching render method.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.audio.MediaManager;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.GlideEngine;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.di.component.DaggerSingleDiseaseConsultDtlComponent;
import com.brivarex.doctor.service.mvp.contract.SingleDiseaseConsultDtlContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultMsg;
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseLabel;
import com.brivarex.doctor.service.mvp.model.api.entity.VoiceMsgInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.SingleDiseaseConsultDtlPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.OperationBtnAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.SingleDiseaseConsultationDetailAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumPayFragment;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.PermissionUtils;
import com.brivarex.doctor.service.utils.PhoneUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.audio.RecordButton;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.widget.dialog.SelectPhotoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zyyoona7.popup.EasyPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SingleDiseaseConsultDtlActivity extends YBaseActivity<SingleDiseaseConsultDtlPresenter> implements SingleDiseaseConsultDtlContract.View {

    /**
     * Request code for the quick-reply picker; an OK result carries a parcelable under
     * "quick_reply" whose text is appended to the reply box.
     */
    public static final int REQUEST_QUICK_REPLY = 563;
    /**
     * Request code for the health-record web page; onActivityResult reloads the consult detail for
     * this code whatever the result code is.
     */
    public static final int REQUEST_REFRESH = 1075;

    /**
     * Ids carried by each OperationBtn and switched on in onOperationBtnClick; only the ids that
     * initOperationBtnList puts into btnList get a button on screen.
     */
    private static final int BTN_SEND_IMG = 1;
    private static final int BTN_COMMON_WORD = 2;
    private static final int BTN_CALL_BACK = 3;
    private static final int BTN_END_CONSULT = 4;

    /**
     * Values of inputType, flipped by toggleInputType; TEXT shows the edit box and AUDIO shows the
     * record button.
     */
    private static final int INPUT_TYPE_TEXT = 1;
    private static final int INPUT_TYPE_AUDIO = 2;

    /**
     * Request code passed to PictureSelector.forResult for both the gallery and the camera path.
     */
    private static final int REQUEST_PIC = 819;

    /**
     * Intent extra keys read by initParam; callers fill them when they open this screen.
     */
    public static final String PARAM_KEY_CONSULT_NO = "consult_no";
    public static final String PARAM_PATIENT_LABELS = "patient_labels";
    public static final String PARAM_PATIENT_LABELS_LEVEL = "patient_labels_level";
    public static final String PARAM_LAST_UPDATE_TIME = "last_update_time";
    public static final String PARAM_PATIENT_NAME = "patient_name";
    public static final String PARAM_PATIENT_SEX = "patient_sex";
    public static final String PARAM_PATIENT_AGE = "patient_age";

    @BindView(R.id.tv_title)
    TextView vTitle;
    @BindView(R.id.iv_patient_avatar)
    ImageView vPatientAvatar;
    @BindView(R.id.tv_patient_name)
    TextView vPatientName;
    @BindView(R.id.tv_patient_sex_and_age)
    TextView vPatientSexAndAge;
    @BindView(R.id.disease_label_wrapper)
    LinearLayout vDiseaseLabelWrapper;
    @BindView(R.id.tv_manage_level_line1)
    TextView vManageLevelLine1;
    @BindView(R.id.tv_manage_level_line2)
    TextView vManageLevelLine2;
    @BindView(R.id.tv_update_record_time)
    TextView vUpdateRecordTime;
    @BindView(R.id.rv_msg_refresh_layout)
    SmartRefreshLayout vMsgRefreshLayout;
    @BindView(R.id.rv_msg_list)
    RecyclerView vMsgList;
    @BindView(R.id.ll_state_replying)
    View vReplyPanel;
    @BindView(R.id.ll_addition)
    LinearLayout vOperationPanel;
    @BindView(R.id.operation_btn_list)
    RecyclerView vOperationBtnList;
    @BindView(R.id.edit_reply)
    EditText vEditReply;
    @BindView(R.id.toggle_audio_btn)
    ImageView vToggleAudioBtn;
    @BindView(R.id.record_audio_button)
    RecordButton vRecordAudioButton;
    @BindView(R.id.btn_send)
    View vBtnSend;
    @BindView(R.id.iv_add_single)
    ImageView vTogglePanel;
    @BindView(R.id.no_reply_panel)
    View vNoReply;
    @BindView(R.id.bottom_layout)
    View vBottomLayout;

    /**
     * Animation length in milliseconds for the operation panel; the keyboard-open delay after
     * focus reuses it so the panel hide runs first.
     */
    private int duration = 300;
    /**
     * Full panel height taken from its layout params at init; the show and hide animations scale
     * it, and the hide path restores it at the end.
     */
    private int operationPanelHeight;
    /**
     * Both popups are created on first use and reused afterwards; their click listeners are
     * replaced on every show.
     */
    private EasyPopup vRecallAndSetCommonPopup;
    private EasyPopup vRecallPopup;
    private List<OperationBtnAdapter.OperationBtn> btnList = new ArrayList<>();
    private SingleDiseaseConsultationDetailAdapter mConsultationDetailAdapter;
    private OperationBtnAdapter btnAdapter;
    /**
     * Same list object handed to the adapter's constructor, so onConsultHistory can insert into it
     * directly and then call notifyDataSetChanged.
     */
    private List<MessageInfo> msgList = new ArrayList<>();
    private boolean isOperationPanelShow = false;
    private boolean isConsulting;
    private int mConsultId;
    private int inputType = INPUT_TYPE_TEXT;
    /**
     * False while a hide animation is running, so renderOperationPanel does not start a second
     * hide on top of it.
     */
    private boolean animateEnd = true;
    /**
     * Next history page to request: set to 1 by a full reload and increased after each page
     * arrives.
     */
    private int historyMsgPage = 1;
    private final int pageSize = 10;
    /**
     * Header view inflated once in initMsgList; it is added only when the detail reports older
     * messages, and removed once all history is loaded.
     */
    private View mHasHistoryTipView;
    private String consultNo;
    private String patientName;
    /**
     * Boxed values, because server detail can replace them; renderPatientInfo null-checks the sex
     * before comparing it.
     */
    private Integer patientSex;
    private Integer patientAge;
    private List<SingleDiseaseLabel> labelLevels;
    private ArrayList<String> labels;
    private String lastUpdateTime;
    private SingleDiseaseConsultInfo singleDiseaseConsultInfo;
    private SelectPhotoDialog selectPhotoDialog;
    private ConsultSumPayFragment mConsultSumPayFragment;
    private CommonDialog endConsultDialog;
    /**
     * Read only by the call-back button case, which shows a toast instead of dialling when it is
     * empty.
     */
    String mPatientMobileNo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The Dagger component is built from the app component and this view, and inject sets
        // mPresenter, which every presenter call below depends on.
        DaggerSingleDiseaseConsultDtlComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource id for this screen; the @BindView fields refer to views inside it.
        return R.layout.activity_single_disease_consult_dtl;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initParam sets consultNo before the branch below, and initMsgList creates
        // the adapter that renderConsultationDetailList and scrollToBottom use later.
        initParam();
        initTitleBar();
        initOperationPanel();
        initReplyPanel();
        initMsgList();
        initRecordAudioButton();
        // With a consult number, the presenter fetches the detail and rendering happens in
        // onConsultDetail. Without one, only the intent extras are shown, and isConsulting stays
        // false, so the no-reply notice is what appears.
        if (!TextUtils.isEmpty(consultNo)) {
            refreshConsultDetail(true);
        } else {
            renderPatientInfo();
            renderBottomPanel();
        }
    }

    /**
     * Missing sex or age extras become 0, not null, because getIntExtra is given a default.
     * Missing label lists stay null, which renderPatientInfo treats as "no labels".
     */
    private void initParam() {
        consultNo = getIntent().getStringExtra(PARAM_KEY_CONSULT_NO);
        patientName = getIntent().getStringExtra(PARAM_PATIENT_NAME);
        patientSex = getIntent().getIntExtra(PARAM_PATIENT_SEX, 0);
        patientAge = getIntent().getIntExtra(PARAM_PATIENT_AGE, 0);
        labelLevels = getIntent().getParcelableArrayListExtra(PARAM_PATIENT_LABELS_LEVEL);
        labels = getIntent().getStringArrayListExtra(PARAM_PATIENT_LABELS);
        lastUpdateTime = getIntent().getStringExtra(PARAM_LAST_UPDATE_TIME);

    }


    /**
     * Server values overwrite every patient field that came from intent extras, then the header
     * and the message list are rebuilt from scratch.
     */
    @Override
    public void onConsultDetail(SingleDiseaseConsultInfo singleDiseaseConsultInfo) {
        this.singleDiseaseConsultInfo = singleDiseaseConsultInfo;
        mConsultId = singleDiseaseConsultInfo.getConsult_id();
        patientName = singleDiseaseConsultInfo.getPatient_name();
        patientSex = singleDiseaseConsultInfo.getPatient_sex();
        patientAge = singleDiseaseConsultInfo.getPatient_age();
        labelLevels = singleDiseaseConsultInfo.getDisease_label_manage_levels();
        labels = singleDiseaseConsultInfo.getDisease_labels();
        lastUpdateTime = singleDiseaseConsultInfo.getLast_update_time();
        renderPatientInfo();
        renderConsultationDetailList(singleDiseaseConsultInfo);
        // Must be computed before renderBottomPanel, which chooses between the reply bar and the
        // no-reply notice from this flag.
        isConsulting = OrderStateUtils.isOnService(singleDiseaseConsultInfo.getState());
        renderBottomPanel();
        if (mPresenter != null) {
            // Marks this consult's messages as read, using the consult id just taken from the
            // detail.
            mPresenter.readMessage(mConsultId);
        }
    }

    @Override
    public void onConsultHistory(ListData<SingleDiseaseConsultMsg> consultHistory) {
        // Page N was just requested, so when N times the page size reaches the server total, no
        // older page is left. Example with count 25 and pageSize 10: page 1 gives 10 and page 2
        // gives 20, both under 25, so the header stays; page 3 gives 30, which is at least 25, so
        // the header is removed and pull-to-refresh is switched off.
        if (historyMsgPage * pageSize >= consultHistory.getCount()) {
            mConsultationDetailAdapter.removeHeaderView(mHasHistoryTipView);
            vMsgRefreshLayout.setEnableRefresh(false);
        }
        historyMsgPage++;
        // Inserting at index 0 puts each older page above what is already shown, keeping the
        // page's own order.
        msgList.addAll(0, convertToMsgList(consultHistory.getItems()));
        vMsgRefreshLayout.finishRefresh();
        mConsultationDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh header animation whenever the base class hides its loading
        // indicator.
        super.hideLoading();
        vMsgRefreshLayout.finishRefresh();
    }

    @Override
    public void finishConsultSuccess() {
        // Switches the bottom bar to the no-reply state at once, before the reloaded detail
        // confirms the new state.
        isConsulting = false;
        renderBottomPanel();
        refreshConsultDetail(true);
    }

    @Override
    public void onOtherDeviceMsg() {
        mPresenter.getConsultDetail(consultNo, false);
    }

    /**
     * Null-safe wrapper: a null consult or a null message list yields an empty, mutable list.
     */
    private List<MessageInfo> convertToMsgList(SingleDiseaseConsultInfo consultInfo) {
        if (consultInfo == null || consultInfo.getMsg_list() == null) {
            return new ArrayList<>();
        } else {
            return convertToMsgList(consultInfo.getMsg_list());
        }
    }

    /**
     * Expects a non-null list. Each server message becomes a MessageInfo through positional
     * constructor arguments. The literal arguments are the same for every message, so detail
     * messages and history messages are built the same way.
     */
    private List<MessageInfo> convertToMsgList(List<SingleDiseaseConsultMsg> consultMsgList) {
        return Stream.of(consultMsgList.iterator())
                .map(consultMsg -> new MessageInfo(consultMsg.getId(), consultMsg.getConsult_id(), consultMsg.getContent(),
                        consultMsg.is_read(), consultMsg.getCreated_at(), consultMsg.getImage_str(),
                        1, consultMsg.getMsg_type(), consultMsg.getInitiator(), null,
                        "", 1, consultMsg.getVoice_content(), consultMsg.getDuration(), consultMsg.getHead_img()))
                .collect(Collectors.toList());
    }

    private void renderConsultationDetailList(SingleDiseaseConsultInfo consultInfo) {
        // Clears the list shared with the adapter and resets paging, so the next pull asks for
        // page 1 again.
        msgList.clear();
        historyMsgPage = 1;
        mConsultationDetailAdapter.setPatientInfo(consultInfo.getConsult_no(), consultInfo.getPatient_id(), consultInfo.getPatient_name(),
                consultInfo.getPatient_sex(), consultInfo.getPatient_age());
        mConsultationDetailAdapter.addData(convertToMsgList(consultInfo));
        // The header is removed before it is conditionally re-added, so repeated reloads never
        // stack two copies of it.
        mConsultationDetailAdapter.removeHeaderView(mHasHistoryTipView);
        if (consultInfo.getHas_history_msg()) {
            vMsgRefreshLayout.setEnableRefresh(true);
            mConsultationDetailAdapter.addHeaderView(mHasHistoryTipView);
        }
        scrollToBottom();
    }

    // 初始化标题
    private void initTitleBar() {
        ViewUtils.text(vTitle, "问诊详情");
    }

    /**
     * btnList is filled before the adapter wraps it. The clicked item's id is forwarded to
     * onOperationBtnClick.
     */
    private void initOperationPanel() {
        initOperationBtnList();
        // The animations multiply this number, so the panel is expected to have an explicit height
        // in the layout.
        operationPanelHeight = vOperationPanel.getLayoutParams().height;
        btnAdapter = new OperationBtnAdapter(btnList);
        btnAdapter.setOnItemClickListener((adapter, view, position) -> {
            OperationBtnAdapter.OperationBtn btn = (OperationBtnAdapter.OperationBtn) adapter.getItem(position);
            onOperationBtnClick(btn.getBtnIndex());
        });
        vOperationBtnList.setAdapter(btnAdapter);
        // Four fixed columns with vertical scrolling off, so the grid never scrolls inside the
        // panel.
        vOperationBtnList.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        btnAdapter.notifyDataSetChanged();
    }

    /**
     * Insertion order is display order in the four-column grid.
     */
    private void initOperationBtnList() {
        btnList.clear();
        btnList.add(new OperationBtnAdapter.OperationBtn(BTN_SEND_IMG, "发送图片", R.drawable.ic_chat_pic));
        btnList.add(new OperationBtnAdapter.OperationBtn(BTN_COMMON_WORD, "常用语", R.drawable.ic_chat_quick_reply));
        btnList.add(new OperationBtnAdapter.OperationBtn(BTN_END_CONSULT, "结束问诊", R.drawable.ic_chat_end_btn));
    }

    private void initReplyPanel() {
        vEditReply.addTextChangedListener(new MsgTextWatcher(this));
        // Gaining focus closes the operation panel and, after the panel animation delay, opens the
        // keyboard and scrolls to the newest message. Losing focus only closes the keyboard.
        vEditReply.setOnFocusChangeListener((view, b) -> {
            if (b) {
                isOperationPanelShow = false;
                renderOperationPanel();
                addObservable(RxUtils.applyDelay(duration).subscribe(o -> {
                    KeyboardUtils.openKeyboard(vEditReply);
                    scrollToBottom();
                }));
            } else {
                KeyboardUtils.closeKeyboard(getActivity());
            }
        });
        // Sets the initial text-mode widgets and the send or plus button before any text has been
        // typed.
        renderInputView();
    }

    private void initRecordAudioButton() {
        // The recorded file path and length go to the presenter for upload. Its success callback,
        // uploadAudioSuccess, sends the message and deletes the local file.
        vRecordAudioButton.setOnFinishedRecordListener((audioPath, time) -> {
            mPresenter.uploadVoice(audioPath, time);
        });
    }

    /**
     * 初始化消息列表
     */
    private void initMsgList() {
        // Sets up the list, its item listeners and pull-to-refresh. Refresh starts disabled and is
        // enabled only by renderConsultationDetailList when older history exists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mHasHistoryTipView = View.inflate(this, R.layout.item_history_message_tips, null);
        vMsgList.setLayoutManager(layoutManager);
        // 刷新头
        vMsgRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mConsultationDetailAdapter = new SingleDiseaseConsultationDetailAdapter(getActivity(), msgList);
        vMsgList.setAdapter(mConsultationDetailAdapter);
        mConsultationDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageInfo messageInfo = (MessageInfo) mConsultationDetailAdapter.getData().get(position);
            // 34: 回复语音消息, 33: 提问语音消息
            if (messageInfo.getItemType() == MessageInfo.TYPE_ANSWER_AUDIO && view.getId() == R.id.audio_wrapper_answer
                    ||
                    messageInfo.getItemType() == MessageInfo.TYPE_QUESTION_AUDIO && view.getId() == R.id.audio_wrapper_quesion) {
                playAudio(messageInfo, view);
            }
        });
        vMsgList.setOnTouchListener((view, motionEvent) -> {
            // 输入框有焦点时先清除焦点
            if (vEditReply != null && vEditReply.isFocused()) {
                vEditReply.clearFocus();
                return true;
            }
            // Any other touch hides the operation panel and returns false, so the list still
            // scrolls.
            isOperationPanelShow = false;
            renderOperationPanel();
            return false;
        });
        mConsultationDetailAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // Only the doctor's own answers get a popup. Answer text gets recall, add-to-common
            // and copy; answer pictures and answer audio get recall only. Question messages get
            // nothing.
            MessageInfo messageInfo = (MessageInfo) adapter.getItem(position);
            // 2: 回复文字/图片消息, 34: 回复语音消息
            if (messageInfo.getItemType() == MessageInfo.TYPE_ANSWER) {
                if (view.getId() == R.id.tv_answer) {
                    showRecallAndSetCommonPopup(view, messageInfo);
                } else if (view.getId() == R.id.iv_pic) {
                    showRecallPopup(view, messageInfo);
                }
            } else if (messageInfo.getItemType() == MessageInfo.TYPE_ANSWER_AUDIO) {
                if (view.getId() == R.id.audio_wrapper_answer) {
                    showRecallPopup(view, messageInfo);
                }
            }
            // Returning true consumes the long press on every item, so it is not also treated as a
            // plain click.
            return true;
        });
        vMsgRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Requests the page held in historyMsgPage; onConsultHistory advances it when the page
            // arrives.
            mPresenter.getConsultHistory(consultNo, historyMsgPage, pageSize);
        });
        vMsgRefreshLayout.setEnableRefresh(false);
        vMsgRefreshLayout.setEnableLoadMore(false);
    }


    @OnClick({R.id.iv_add_single, R.id.patient_info_header, R.id.btn_send, R.id.toggle_audio_btn, R.id.iv_back})
    public void onViewClicked(View view) {
        // Dispatches the clicks bound by @OnClick: panel toggle, patient header, send, voice/text
        // switch and back.
        switch (view.getId()) {
            case R.id.iv_add_single:
                toggleOperationPanel();
                break;
            case R.id.patient_info_header:
                // The record page needs ids from the loaded detail, so taps before onConsultDetail
                // are ignored.
                if (singleDiseaseConsultInfo == null) {
                    return;
                }
                // The page address is filled with the consult's user id, the patient id and the
                // current login token. Its result always triggers a detail reload through
                // REQUEST_REFRESH.
                startActivityForResult(WebActivity.getLauncherIntent(this, "健康档案", String.format("https://h5.consult.example/#/patientRecord?yyb_user_id=%1s&patient_id=%2d&token=%3s",
                        singleDiseaseConsultInfo.getYyb_user_id(), singleDiseaseConsultInfo.getPatient_id(), UserHelper.getInstance().getTokenId())),
                        REQUEST_REFRESH);
                break;
            case R.id.btn_send:
                // The text is trimmed, so input that is only whitespace counts as empty and is not
                // sent.
                String content = vEditReply.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入消息内容");
                    return;
                }
                // Nothing is added to the list here. The sent message arrives through
                // renderNewMsg, which also clears the edit box for the doctor's own messages.
                sendNormalMessage(content, null, null);
                break;
            case R.id.toggle_audio_btn:
                toggleInputTypeAndRefreshUI();
                break;
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            default:
                break;
        }
    }

    /**
     * 切换文字/语音输入类型并且刷新相关UI
     */
    private void toggleInputTypeAndRefreshUI() {
        // Switching to voice needs microphone permission. Without it, permission is requested and
        // the mode stays as text, so the user must tap again after granting. Switching back to
        // text needs no check.
        if (inputType == INPUT_TYPE_TEXT && !mPresenter.checkMicrophonePermissionGranted(this)) {
            mPresenter.requestMicrophonePermission(this);
            return;
        }
        toggleInputType();
        renderInputView();
        // renderInputView has just shown either send or plus based on the draft text; voice mode
        // hides both and closes an open panel.
        if (inputType == INPUT_TYPE_AUDIO) {
            if (isOperationPanelShow) {
                isOperationPanelShow = false;
                renderOperationPanel();
            }
            ViewUtils.gone(vBtnSend);
            ViewUtils.gone(vTogglePanel);
        } else {
            // Back in text mode, the send or plus choice is redone from the current draft.
            afterTextChanged(vEditReply.getEditableText());
        }
    }

    /**
     * Public so the static MsgTextWatcher can reach it through its weak reference.
     */
    public void afterTextChanged(Editable editable) {
        renderInputView();
    }

    /**
     * Opening the panel drops focus, which closes the keyboard. Closing it gives the edit box
     * focus, and the focus listener then reopens the keyboard after the animation delay.
     */
    private void toggleOperationPanel() {
        isOperationPanelShow = !isOperationPanelShow;
        renderOperationPanel();
        if (isOperationPanelShow) {
            vEditReply.clearFocus();
        } else {
            // Focusability is set again before requesting focus, so the request can succeed.
            vEditReply.setFocusable(true);
            vEditReply.setFocusableInTouchMode(true);
            vEditReply.requestFocus();
        }
    }

    private void renderOperationPanel() {
        // Show path: after a 50 ms delay, the panel slides to translation 0 while its height grows
        // with the animation fraction. For example, a height of 300 at fraction 0.5 gives 150.
        renderMoreBtn(isOperationPanelShow);
        if (isOperationPanelShow) {
            addObservable(RxUtils.applyDelay(50).subscribe(o -> {
                final ViewGroup.LayoutParams layoutParams = vOperationPanel.getLayoutParams();
                vOperationPanel.animate().translationY(0).setInterpolator(new DecelerateInterpolator())
                        .setDuration(duration)
                        .setUpdateListener(animation -> {
                            float value = (float) animation.getAnimatedValue();
                            layoutParams.height = (int) (operationPanelHeight * (value));
                            // The view field is checked on every frame because frames can still
                            // arrive while the screen is going away.
                            if (vOperationPanel != null) {
                                vOperationPanel.setVisibility(View.VISIBLE);
                                vOperationPanel.setLayoutParams(layoutParams);
                            }
                        })
                        .start();
                scrollToBottom();
            }));
        } else {
            // Hides only a panel that is on screen, and only when no hide is running, so repeated
            // calls while it is closed do nothing.
            if (vOperationPanel != null && vOperationPanel.isShown() && animateEnd) {
                final ViewGroup.LayoutParams layoutParams = vOperationPanel.getLayoutParams();
                vOperationPanel.animate().translationY(operationPanelHeight).setInterpolator(new DecelerateInterpolator())
                        .setDuration(duration)
                        .setUpdateListener(animation -> {
                            float value = (float) animation.getAnimatedValue();
                            // The height shrinks as full height times (1 - fraction). For example,
                            // a height of 300 at fraction 0.25 gives 225.
                            layoutParams.height = (int) (operationPanelHeight * (1 - value));
                            if (vOperationPanel != null) {
                                animateEnd = false;
                                vOperationPanel.setLayoutParams(layoutParams);
                                // On the last frame the panel is set to GONE and its full height
                                // is restored, so the next show computes its frames from the full
                                // height again.
                                if (value >= 1) {
                                    vOperationPanel.setVisibility(View.GONE);
                                    layoutParams.height = operationPanelHeight;
                                    vOperationPanel.setLayoutParams(layoutParams);
                                    animateEnd = true;
                                }
                            }
                        })
                        .start();
            }
        }
    }

    private void renderMoreBtn(boolean isOpen) {
        // The plus icon changes to its collapse form while the panel is open.
        if (isOpen) {
            ViewUtils.image(vTogglePanel, R.drawable.ic_add_collapse);
        } else {
            ViewUtils.image(vTogglePanel, R.drawable.ic_add);
        }
    }

    private void toggleInputType() {
        if (inputType == INPUT_TYPE_AUDIO) {
            inputType = INPUT_TYPE_TEXT;
        } else {
            inputType = INPUT_TYPE_AUDIO;
        }
    }

    private void onOperationBtnClick(int btnIndex) {
        // BTN_END_CONSULT needs the loaded detail for its consult number. Confirming the dialog
        // calls finishConsult, whose success arrives as finishConsultSuccess.
        switch (btnIndex) {
            case BTN_SEND_IMG:
                choosePic();
                break;
            case BTN_COMMON_WORD:
                startActivityForResult(QuickReplyActivity.getLauncherIntent(getActivity()), REQUEST_QUICK_REPLY);
                break;
            case BTN_CALL_BACK:
                if (TextUtils.isEmpty(mPatientMobileNo)) {
                    ToastUtils.showShort("患者手机号为空，暂无法回拨");
                    return;
                }
                PhoneUtils.doCall(getActivity(), mPatientMobileNo);
                break;
            case BTN_END_CONSULT:
                if (singleDiseaseConsultInfo == null) {
                    ToastUtils.showShort("请完成患者档案评估");
                    return;
                }
                // The dialog is kept in a field so the cancel lambda can dismiss that same
                // instance.
                endConsultDialog = DialogUtils.showCommonDialog(this, "确定结束本次对话吗？结束后将无法给患者发送消息", "提示", true,
                        () -> mPresenter.finishConsult(singleDiseaseConsultInfo.getConsult_no()), () -> {
                            endConsultDialog.dismiss();
                        });
                endConsultDialog.show();
                break;
            default:
                break;
        }
    }


    private void renderBottomPanel() {
        // The bottom area is always shown. Only its content changes: the reply bar while
        // consulting, otherwise the no-reply notice with the reply bar and panel hidden.
        ViewUtils.show(vBottomLayout);
        if (isConsulting) {
            ViewUtils.gone(vNoReply);
            ViewUtils.show(vReplyPanel);
            ViewUtils.toggle(isOperationPanelShow, vOperationPanel);
        } else {
            ViewUtils.show(vNoReply);
            ViewUtils.gone(vReplyPanel, vOperationPanel);
        }
    }


    private void renderInputView() {
        // Two independent choices: which input widget is visible, then send versus plus based on
        // the draft length. The draft stays in the hidden edit box while voice mode is active.
        if (inputType == INPUT_TYPE_TEXT) {
            ViewUtils.gone(vRecordAudioButton);
            ViewUtils.show(vEditReply);
            vToggleAudioBtn.setImageResource(R.drawable.ic_toggle_audio_audio);
        } else {
            ViewUtils.show(vRecordAudioButton);
            ViewUtils.gone(vEditReply);
            vToggleAudioBtn.setImageResource(R.drawable.ic_toggle_audio_text);
        }

        if (vEditReply != null && vEditReply.length() > 0) {
            ViewUtils.show(vBtnSend);
            ViewUtils.gone(vTogglePanel);
        } else {
            ViewUtils.gone(vBtnSend);
            ViewUtils.show(vTogglePanel);
        }
    }

    private void scrollToBottom() {
        // Scrolls to the last data index, size minus 1; with no messages there is nothing to
        // scroll to.
        if (!mConsultationDetailAdapter.getData().isEmpty()) {
            vMsgList.smoothScrollToPosition(mConsultationDetailAdapter.getData().size() - 1);
        }
    }

    /**
     * 将请求号为 reqNo 的消息标记为发送失败
     */
    @Override
    public void onSendMsgFail(String reqNo) {
        // Messages without a request number never match. Every message with an equal number is
        // updated, not only the first, and then the whole list is redrawn.
        Stream.of(mConsultationDetailAdapter.getData())
                .filter(msg -> null != msg.getReqNo() && msg.getReqNo().equals(reqNo))
                .forEach(msg -> msg.setSendSuccess(1));
        mConsultationDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the activity only weakly, so the edit box listener does not keep a finished screen
     * reachable; edits made after that are ignored.
     */
    private static class MsgTextWatcher implements TextWatcher {
        private WeakReference<SingleDiseaseConsultDtlActivity> mReference;

        public MsgTextWatcher(SingleDiseaseConsultDtlActivity singleDiseaseConsultDtlActivity) {
            mReference = new WeakReference<>(singleDiseaseConsultDtlActivity);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            SingleDiseaseConsultDtlActivity activity = mReference.get();
            if (activity != null) {
                activity.afterTextChanged(editable);
            }
        }
    }

    /**
     * The icon and message of the clip now playing, used to stop a clip when it is tapped again
     * and to reset its icon when another clip starts.
     */
    ImageView playingAudioIv;
    MessageInfo playingAudioMessageInfo;

    private void playAudio(MessageInfo messageInfo, View view) {
        // The animation icon is looked up inside the tapped child view, so it belongs to that row.
        ImageView audioIv = view.findViewById(R.id.iv_audio_animation);
        // If a clip is playing, its icon is set back to a static frame whose side matches that
        // message. Tapping the same message again (same object) stops playback and returns;
        // tapping another message falls through and plays the new one.
        if (playingAudioIv != null && playingAudioMessageInfo != null) {
            if (playingAudioMessageInfo.getItemType() == MessageInfo.TYPE_QUESTION_AUDIO) {
                playingAudioIv.setImageResource(R.drawable.audio_animation_list_left_3);
            } else {
                playingAudioIv.setImageResource(R.drawable.audio_animation_list_right_3);
            }
            if (messageInfo == playingAudioMessageInfo) {
                MediaManager.reset();
                playingAudioIv = null;
                playingAudioMessageInfo = null;
                return;
            }
            playingAudioIv = null;
            playingAudioMessageInfo = null;
        }
        // 先重置之前的其他播放状态,播放这个动画
        MediaManager.reset();
        // Uses the left-side animation for patient questions and the right-side one for doctor
        // answers; the cast requires the resource to be an animation-list drawable.
        audioIv.setImageResource(messageInfo.getItemType() == MessageInfo.TYPE_QUESTION_AUDIO ? R.drawable.audio_animation_left_list : R.drawable.audio_animation_right_list);
        ((AnimationDrawable) audioIv.getDrawable()).start();

        playingAudioMessageInfo = messageInfo;
        playingAudioIv = audioIv;

        // 开始播放这个语音
        try {
            // Completion, a player error and a thrown exception all end in doOnPlayFinish, so the
            // icon and tracking fields are reset on every outcome.
            MediaManager.playSound(view.getContext(), messageInfo.getVoice_content(), new MediaManager.OnPlayListener() {
                @Override
                public void onPlayComplete() {
                    doOnPlayFinish(audioIv, messageInfo);
                }

                @Override
                public void onPlayError() {
                    ToastUtils.showShort("播放失败");
                    doOnPlayFinish(audioIv, messageInfo);
                }
            });
        } catch (Exception e) {
            Timber.e(e);
            ToastUtils.showShort("播放失败");
            doOnPlayFinish(audioIv, messageInfo);
        }
    }

    /**
     * 执行消息发送
     *
     * @param content   文字内容
     * @param voiceInfo 语音消息
     * @param imgUrls   图片地址
     * @param showTips  提示标记
     */
    private void sendMessage(String content, VoiceMsgInfo voiceInfo, List<String> imgUrls, int showTips) {
        // mConsultId comes from the loaded detail; before onConsultDetail it still holds the
        // default 0.
        mPresenter.sendMessage(mConsultId, content, voiceInfo, imgUrls, showTips);
    }

    private void sendNormalMessage(String content, VoiceMsgInfo voiceInfo, List<String> imgUrls) {
        // Every send from this screen goes through here with showTips 0.
        sendMessage(content, voiceInfo, imgUrls, 0);
    }

    /**
     * Releases the player and puts back the idle animation-list drawable without starting it.
     */
    private void doOnPlayFinish(ImageView audioIv, MessageInfo messageInfo) {
        MediaManager.release();
        audioIv.setImageResource(messageInfo.getItemType() == MessageInfo.TYPE_QUESTION_AUDIO ? R.drawable.audio_animation_left_list : R.drawable.audio_animation_right_list);
        MediaManager.release();
        // Tracking is cleared only if it still points at this clip, so a late finish from an older
        // clip cannot clear a newer one.
        if (messageInfo == playingAudioMessageInfo) {
            playingAudioMessageInfo = null;
        }
        if (audioIv == playingAudioIv) {
            playingAudioIv = null;
        }
    }


    // for 文字 消息撤回
    private void showRecallAndSetCommonPopup(View anchor, MessageInfo messageInfo) {
        // The popup is built once; the listeners below are set again on each show so they capture
        // the message that was long-pressed.
        if (vRecallAndSetCommonPopup == null) {
            vRecallAndSetCommonPopup = EasyPopup.create(getActivity())
                    .setContentView(R.layout.dialog_recall_message_and_set_common);
        }
        vRecallAndSetCommonPopup.showAtAnchorView(anchor, 1, 0);
        View popView = vRecallAndSetCommonPopup.getContentView();
        popView.findViewById(R.id.btn_recall).setOnClickListener((v) -> {
            mPresenter.deleteMessage(messageInfo.getId());
            vRecallAndSetCommonPopup.dismiss();
        });
        popView.findViewById(R.id.btn_add_to_common).setOnClickListener((v) -> {
            mPresenter.addQuickReply(messageInfo.getTxt_content());
            vRecallAndSetCommonPopup.dismiss();
        });
        popView.findViewById(R.id.btn_copy_text).setOnClickListener((v) -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("回复消息",
                    messageInfo.getTxt_content() != null ? messageInfo.getTxt_content() : "");
            cm.setPrimaryClip(mClipData);
            ToastUtils.showShort("复制成功");
        });
    }


    // for 图片 音频 消息撤回
    private void showRecallPopup(View anchor, MessageInfo messageInfo) {
        // Recall-only popup for answer pictures and answer audio; like the text popup, it is built
        // once and rebinds its listener on each show.
        if (vRecallPopup == null) {
            vRecallPopup = EasyPopup.create(getActivity())
                    .setContentView(R.layout.dialog_recall_message);
        }
        vRecallPopup.showAtAnchorView(anchor, 1, 0);
        View popView = vRecallPopup.getContentView();
        popView.findViewById(R.id.btn_recall).setOnClickListener((v) -> {
            mPresenter.deleteMessage(messageInfo.getId());
            vRecallPopup.dismiss();
        });
    }

    @Override
    public void onDeleteMsgSuccess(int id) {
        // Removes the message with this id from the adapter after the server confirms the recall.
        mConsultationDetailAdapter.deleteMsg(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any non-OK result only the record page triggers a reload; pickers that were cancelled
        // change nothing.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_REFRESH) {
                refreshConsultDetail(true);
            }
            return;
        }
        if (requestCode == REQUEST_QUICK_REPLY) {
            // An OK result is expected to carry data. The reply text is appended to the current
            // draft, and the text watcher then updates the send button.
            QuickReply quickReply = data.getParcelableExtra("quick_reply");
            vEditReply.setText(vEditReply.getText().toString() + quickReply.getExt_content());
        }
        if (requestCode == REQUEST_PIC) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is uploaded; both picker paths are set up to return a
            // single image.
            if (selectList == null || selectList.size() <= 0) {
                return;
            }
            mPresenter.uploadPic(selectList.get(0));
        }
        if (requestCode == REQUEST_REFRESH) {
            refreshConsultDetail(true);
        }
    }

    @Override
    public void uploadPicSuccess(String imagePath) {
        // 发送图片
        sendNormalMessage(null, null, Collections.singletonList(imagePath));
    }

    @Override
    public void renderNewMsg(ArrayList<MessageInfo> messageInfos, long consultId, boolean isSendedByMyself) {
        // New messages for other consults are ignored here; the int id is widened to long for the
        // comparison.
        if (consultId == mConsultId) {
            // 当前处于消息列表界面的更新
            if (isSendedByMyself) {
                vEditReply.setText("");
            }
            updateMessageList(messageInfos);
        }
    }

    /**
     * Null or empty input changes nothing. getData() is cleared before addData, so the existing
     * items are first copied into listNew together with the new ones.
     */
    private synchronized void updateMessageList(ArrayList<MessageInfo> msgList) {
        if (msgList != null && msgList.size() > 0) {
            List<MessageInfo> listNew = new ArrayList<>();
            listNew.addAll(mConsultationDetailAdapter.getData());
            listNew.addAll(msgList);
            mConsultationDetailAdapter.getData().clear();
            mConsultationDetailAdapter.addData(listNew);
            scrollToBottom();
        }
    }


    @Override
    public void closeOrder() {
        refreshConsultDetail(true);
    }

    @Override
    public void doingOrderTimeout() {
        refreshConsultDetail(true);
    }

    @Override
    public void onChangeOrderPayState() {
        refreshConsultDetail(false);
    }

    @Override
    public void uploadAudioFail(String path) {
        // 发送失败了，将在本地的音频文件删除掉
        mPresenter.deleteFile(path);
    }

    @Override
    public void uploadAudioSuccess(String voiceLocalPath, String netWorkvoicePath, int time) {
        VoiceMsgInfo voiceInfo = new VoiceMsgInfo();
        voiceInfo.setVoicePath(netWorkvoicePath);
        voiceInfo.setDuration(time);
        sendNormalMessage(null, voiceInfo, null);
        // 发送成功了，将本地的音频删除掉
        mPresenter.deleteFile(voiceLocalPath);
    }

    private void refreshConsultDetail(boolean freshPage) {
        // Always asks the presenter with true; the freshPage argument does not change the request.
        mPresenter.getConsultDetail(consultNo, true);
    }


    private void renderPatientInfo() {
        // Sex 2 gets the female avatar and label; any other value, including 0 and null, gets the
        // male ones.
        if (patientSex != null && patientSex == 2) {
            vPatientAvatar.setImageResource(R.drawable.patient_default_avatar_female);
        } else {
            vPatientAvatar.setImageResource(R.drawable.patient_default_avatar_male);
        }
        vPatientName.setText(patientName);
        String sex = patientSex != null && patientSex == 2 ? "女" : "男";
        // For example, sex 2 and age 45 give "(女|45岁)".
        String nick = String.format(Locale.CHINA, "(%s|%d岁)", sex, patientAge);
        vPatientSexAndAge.setText(nick);

        // Label chips are rebuilt from scratch on each render. Two specific disease names get
        // their own colour styles, and every other name shares a third.
        if (labels != null) {
            ViewUtils.show(vDiseaseLabelWrapper);
            vDiseaseLabelWrapper.removeAllViews();
            for (String labelName : labels) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_patient_disease_label, vDiseaseLabelWrapper, false);
                textView.setText(labelName);
                if (TextUtils.equals(labelName, "高血压")) {
                    textView.setBackgroundResource(R.drawable.bg_patient_disease_label_3c6bbe);
                    textView.setTextColor(ViewUtils.getColor(getActivity(), R.color.blue_3c6bbe));
                } else if (TextUtils.equals(labelName, "糖尿病")) {
                    textView.setBackgroundResource(R.drawable.bg_patient_disease_label_ff822e);
                    textView.setTextColor(ViewUtils.getColor(getActivity(), R.color.orange_ff822e));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_patient_disease_label_2acfc1);
                    textView.setTextColor(ViewUtils.getColor(getActivity(), R.color.green_2acfc1));
                }
                vDiseaseLabelWrapper.addView(textView);
            }
            ViewUtils.gone(vManageLevelLine1, vManageLevelLine2);
            if (labelLevels != null && labelLevels.size() == 1) {
                ViewUtils.show(vManageLevelLine1);
                SingleDiseaseLabel level1 = labelLevels.get(0);
                String text1 = String.format(Locale.CHINA, "%s管理等级：%s", level1.getPatient_disease(), getManageLevelStr(level1));
                vManageLevelLine1.setText(text1);
            } else if (labelLevels != null && labelLevels.size() == 2) {
                ViewUtils.show(vManageLevelLine1);
                SingleDiseaseLabel level1 = labelLevels.get(0);
                SingleDiseaseLabel level2 = labelLevels.get(1);
                renderManageLevelTwo(vManageLevelLine1, level1, level2);
            } else if (labelLevels != null && labelLevels.size() == 3) {
                ViewUtils.show(vManageLevelLine1);
                ViewUtils.show(vManageLevelLine2);
                SingleDiseaseLabel level1 = labelLevels.get(0);
                SingleDiseaseLabel level2 = labelLevels.get(1);
                renderManageLevelTwo(vManageLevelLine1, level1, level2);
                SingleDiseaseLabel level3 = labelLevels.get(2);
                renderManageLevelOne(vManageLevelLine2, level3);
            }
        } else {
            ViewUtils.gone(vDiseaseLabelWrapper, vManageLevelLine1, vManageLevelLine2);
        }


        // A missing update time shows the not-updated text instead of "null".
        String link = String.format(Locale.CHINA, "最近一次更新档案：%s", lastUpdateTime == null ? "未更新档案"
                : lastUpdateTime);
        vUpdateRecordTime.setText(link);
    }


    private String getManageLevelStr(SingleDiseaseLabel level) {
        // Maps levels 1, 2 and 3 to their ordinal text; any other value shows "--".
        switch (level.getManage_level()) {
            case 1:
                return "一级";
            case 2:
                return "二级";
            case 3:
                return "三级";
            default:
                return "--";
        }
    }

    /**
     * Writes two diseases' levels side by side on one line.
     */
    private void renderManageLevelTwo(TextView vManageLevelLine, SingleDiseaseLabel level1, SingleDiseaseLabel level2) {

        String text = String.format(Locale.CHINA, "%s管理等级:%s %s管理等级:%s", level1.getPatient_disease(), getManageLevelStr(level1),
                level2.getPatient_disease(), getManageLevelStr(level2));
        vManageLevelLine.setText(text);
    }

    /**
     * Writes a single disease's level on its own line.
     */
    private void renderManageLevelOne(TextView vManageLevelLine, SingleDiseaseLabel level) {
        String text = String.format(Locale.CHINA, "%s管理等级:%s", level.getPatient_disease(), getManageLevelStr(level));
        vManageLevelLine.setText(text);
    }


    private void choosePic() {
        // The dialog and its menu listeners are created only on the first call; later calls just
        // show the existing dialog.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this);
            selectPhotoDialog.setMenuClick(new SelectPhotoDialog.MenuClick() {
                @Override
                public void onAlbumMenuClick() {
                    // The gallery opens only after storage permission is granted: one image, no
                    // crop, compressed, no camera tile, and the result comes back as REQUEST_PIC.
                    PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            PictureSelector.create(SingleDiseaseConsultDtlActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)
                                    .maxSelectNum(1)
                                    .circleDimmedLayer(true)// 是否圆形裁剪
                                    .withAspectRatio(1, 1)
                                    .showCropGrid(false)// 是否显示裁剪矩阵网格 圆形裁剪时建议设为false
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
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
                            // A permanently denied permission leads to a warning that offers the
                            // app's settings page.
                            PermissionUtils.showPermissionWarningAndGoToSettingPage(SingleDiseaseConsultDtlActivity.this,
                                    permissions, "请打开读写手机存储权限，否则无法使用相册功能");
                        }
                    }, new RxPermissions(SingleDiseaseConsultDtlActivity.this), MainApp.getMainErrorHandler());
                }

                @Override
                public void onCameraMenuClick() {
                    // The camera path needs camera and storage permission. Its result also returns
                    // through REQUEST_PIC, handled in onActivityResult.
                    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            PictureSelector.create(SingleDiseaseConsultDtlActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)
                                    .circleDimmedLayer(true)// 是否圆形裁剪
                                    .withAspectRatio(1, 1)
                                    .showCropGrid(false)// 是否显示裁剪矩阵网格 圆形裁剪时建议设为false
                                    .compress(true)// 是否压缩
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .forResult(REQUEST_PIC);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort(getString(R.string.msg_request_permissions_failure));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            // The settings warning is chosen by what was permanently denied: both
                            // permissions, storage only, or camera only.
                            if (permissions.size() == 2) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(SingleDiseaseConsultDtlActivity.this,
                                        permissions, "请打开相机和读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(SingleDiseaseConsultDtlActivity.this,
                                        permissions, "请打开读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.CAMERA)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(SingleDiseaseConsultDtlActivity.this,
                                        permissions, "请打开相机权限，否则无法使用拍照功能");
                            }

                        }
                    }, new RxPermissions(SingleDiseaseConsultDtlActivity.this), MainApp.getMainErrorHandler());
                }
            });
            selectPhotoDialog.show();
        } else {
            selectPhotoDialog.show();
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
