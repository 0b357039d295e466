/*
 * Shows one consultation order between the doctor and a patient: a state banner, price,
 * description, patient summary and pictures above a chat list, plus an input bar and a slide-up
 * panel for quick replies, pictures, patient archive, history and labels. The presenter's
 * getConsultDetail answers through onConsultDetail, which fills mData, stores the last message
 * time in PollingLastTimeManager and posts an EventBus event that starts polling. Polling results
 * arrive in updateMessageListAndState and are merged into the list, and each merge posts the start
 * event again. Sending stops polling first and hands the stored last message time to the
 * presenter; polling restarts from sendMessageSuccess or onSendMessageFailed. While an order is in
 * service, a CountDownTimer updates the remaining time every minute.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.GlideEngine;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.di.component.DaggerConsultationDetailComponent;
import com.brivarex.doctor.service.di.module.ConsultationDetailModule;
import com.brivarex.doctor.service.event.PollingDetailMsgEvent;
import com.brivarex.doctor.service.mvp.contract.ConsultationDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.entity.User;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingDetailRes;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.PollingLastTimeManager;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.ConsultationDetailPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultPicAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultationDetailAdapter;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.PermissionUtils;
import com.brivarex.doctor.service.utils.PictureSelectorUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.widget.dialog.SelectPhotoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The presenter reaches mPresenter through setupActivityComponent, and the
 * ConsultationDetailContract.View callbacks below are how it returns detail, accept, send, upload
 * and delete results.
 */
public class ConsultationDetailActivity extends YBaseActivity<ConsultationDetailPresenter> implements ConsultationDetailContract.View {

    /**
     * Request code for the quick-reply screen; under it, onActivityResult reads the chosen
     * QuickReply and sends its ext_content as text.
     */
    public static final int REQUEST_QUICK_REPLY = 0x233;
    /**
     * Request code given to PictureSelector for both gallery and camera; under it,
     * onActivityResult uploads the picked media.
     */
    public static final int REQUEST_PIC = 0x333;
    /**
     * Intent extra that holds the consultation id; both readers fall back to -1 when it is absent.
     */
    public static final String EXTRA_CONSULT_ID = "consult_id";
    /**
     * 0：默认
     * 1：历史订单
     */
    public static final int FROM_DEFAULT = 0;
    /**
     * When mFromType equals this value, onConsultDetail hides the feedback menu whatever the order
     * state is.
     */
    public static final int FROM_HISTORY = 1;

    /**
     * Intent extra that holds FROM_DEFAULT or FROM_HISTORY; both readers fall back to 0.
     */
    public static final String EXTRA_FROM_TYPE = "FROM_TYPE";
    /**
     * Backing list of the chat adapter; onConsultDetail clears and refills it, and
     * updateMessageList rebuilds it through the adapter's getData.
     */
    private List<MessageInfo>                       mData;
    /**
     * Full height of the addition panel, read once in initData; both panel animations scale the
     * height from it, and hideAddition puts it back after collapsing.
     */
    private int                                     mViewAddHeight;
    /**
     * Milliseconds for the panel animations; also the delay before the keyboard opens on focus, so
     * that it waits for the panel to collapse.
     */
    private int                                     duration;
    /**
     * False while a collapse animation runs, so hideAddition does not start a second collapse on
     * top of it.
     */
    private boolean                                 animateEnd;
    /**
     * Monitor held while a polling result is applied in updateMessageListAndState.
     */
    private Object                                  mLock;
    @BindView(R.id.tv_right)
    TextView                                        mTvRightMenu;
    @BindView(R.id.nestScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_addition)
    LinearLayout                                    mLlAddition;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.btn_send)
    Button                                          mBtnSend;
    @BindView(R.id.edit_reply)
    EditText                                        mEditReply;
    @BindView(R.id.rv_medical_chat)
    RecyclerView                                    mRvMedicalChat;
    @BindView(R.id.ll_msg)
    LinearLayout                                    mLlMsg;
    @BindView(R.id.tv_title_bar)
    TextView                                        mTvTitleBar;
    @BindView(R.id.view_sep_reply)
    View mViewSepReply;
    @BindView(R.id.view_sep_add)
    View mViewSepAdd;
    @BindView(R.id.layout_order_state_info)
    LinearLayout                                    mLlOrderStateInfo;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.ll_state_init)
    LinearLayout                                    mLlStateAccept;
    @BindView(R.id.ll_state_replying)
    LinearLayout                                    mLlStateReplying;
    @BindView(R.id.ll_state_finish)
    LinearLayout                                    mllStateFinish;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_question_time)
    TextView mTvQuestionTime;
    @BindView(R.id.tv_patient_info)
    TextView mTvPatientInfo;
    @BindView(R.id.rv_pic)
    RecyclerView                                    mRvPic;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.tv_is_publish)
    TextView mTvIsPublish;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    /**
     * Kept so that onDestroy can remove this same watcher instance from mEditReply.
     */
    private MsgTextWatcher                          mMsgTextWatcher;
    /**
     * Latest detail from the presenter; it is null until the first load, and most actions check it
     * before use.
     */
    private ConsultInfo                             mConsultInfo;
    private ConsultationDetailAdapter mConsultationDetailAdapter;
    /**
     * Id of the consultation on screen; onNewIntent compares a new id against it to decide whether
     * to reload.
     */
    private int     mConsultId;
    /**
     * Created on the first picture request and reused after that.
     */
    private SelectPhotoDialog                       selectPhotoDialog;
    /**
     * Created for the first detail that has images and not rebuilt on later loads.
     */
    private ConsultPicAdapter                       mConsultPicAdapter;
    private int mFromType;
    /**
     * Per-minute countdown of the remaining service time; null when no countdown runs.
     */
    private CountDownTimer                          mCountDownTimer;

    /**
     * Uses FROM_DEFAULT as the from type.
     */
    public static Intent getLauncherIntent(Context context, int consultId) {
        return getLauncherIntent(context, consultId, 0);
    }

    /**
     * Puts both extras on the intent; fromType is expected to be FROM_DEFAULT or FROM_HISTORY.
     */
    public static Intent getLauncherIntent(Context context, int consultId, int fromType) {
        Intent launcherIntent = new Intent(context, ConsultationDetailActivity.class);
        launcherIntent.putExtra(EXTRA_CONSULT_ID, consultId);
        launcherIntent.putExtra(EXTRA_FROM_TYPE, fromType);
        return launcherIntent;
    }

    {
        // The instance initializer runs before onCreate, so these defaults are in place before
        // initData uses them.
        mData = new ArrayList<>();
        duration = 300;
        animateEnd = true;
        mLock = new Object();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this screen; the @BindView fields refer to views inside it.
        return R.layout.activity_consultation_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this view, then injects this
        // activity's fields.
        DaggerConsultationDetailComponent
                .builder()
                .appComponent(appComponent)
                .consultationDetailModule(new ConsultationDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras instead of the ones from the
        // first launch.
        setIntent(intent);
        int consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, -1);
        int fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, 0);
        // A relaunch with the same id leaves the screen as it is. A different id hides the menu,
        // content and state views until onConsultDetail shows them again for the new order.
        if (consultId != mConsultId) {
            mTvRightMenu.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.GONE);
            mLlOrderStateInfo.setVisibility(View.GONE);
            mLlOrderStateInfo.setVisibility(View.GONE);
            mLlStateAccept.setVisibility(View.GONE);
            mllStateFinish.setVisibility(View.GONE);
            mLlStateReplying.setVisibility(View.GONE);
            mViewSepReply.setVisibility(View.GONE);

            // Id and from type are stored before the reload, so the detail callback and polling
            // work on the new order.
            mConsultId = consultId;
            mFromType = fromType;
            refreshConsultDetail(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the enter transition back until onConsultDetail calls
        // startPostponedEnterTransition after the first detail is bound.
        postponeEnterTransition();
        // Resizes the window for the soft keyboard so the input bar stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives -1, which is still passed to the presenter unchanged.
        mConsultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, -1);
        mFromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, 0);

        mTvTitleBar.setText("问诊详情");
        mTvRightMenu.setText("问题反馈");
        // Read before any animation changes the height, so it holds the panel's full layout
        // height.
        mViewAddHeight = mLlAddition.getLayoutParams().height;

        mRvMedicalChat.setLayoutManager(new LinearLayoutManager(this));
        mConsultationDetailAdapter = new ConsultationDetailAdapter(this, mData);
        mRvMedicalChat.setAdapter(mConsultationDetailAdapter);
        // Long press works on own messages only. A revoke dialog appears when isBetweenTime
        // accepts the message time with the bound 2, and confirming asks the presenter to delete
        // the message. The press is consumed for own messages even when no dialog shows; other
        // messages return false.
        mConsultationDetailAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            MessageInfo messageInfo = (MessageInfo) adapter.getItem(position);
            if (messageInfo.isMySelf()) {
                //可删除
                if (DateUtils.isBetweenTime(messageInfo.getCreated_at(), "yyyy-MM-dd HH:mm:ss", 2)) {
                    DialogUtils.showCommonDialog(this, "撤销 ", () -> {
                        mPresenter.deleteMessage(messageInfo.getId());
                    });
                }
                return true;
            }
            return false;
        });

        // The wrapper holds the activity weakly and forwards afterTextChanged, which swaps the add
        // icon and the send button.
        mMsgTextWatcher = new MsgTextWatcher(this);
        mEditReply.addTextChangedListener(mMsgTextWatcher);
        // Touching the input scrolls the chat to the end; returning false leaves focus and cursor
        // handling to the EditText.
        mEditReply.setOnTouchListener((v, event) -> {
            scrollToBottom();
            return false;
        });
        // On focus the panel collapses first, and the keyboard opens only after duration ms so the
        // collapse has time to finish; then the chat scrolls down. Losing focus closes the
        // keyboard.
        mEditReply.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideAddition();
                addObservable(RxUtils.applyDelay(duration).subscribe(aLong -> {
                    KeyboardUtils.openKeyboard(mEditReply);
                    scrollToBottom();
                }));
            } else {
                KeyboardUtils.closeKeyboard(this);
            }
        });

        // While the input has focus, the first touch on the content only clears that focus, which
        // closes the keyboard through the focus listener, and consumes the event. Otherwise the
        // panel collapses and the touch goes on to scrolling.
        mNestedScrollView.setOnTouchListener((v, event) -> {
            if (mEditReply != null && mEditReply.isFocused()) {
                mEditReply.clearFocus();
                return true;
            }
            hideAddition();
            return false;
        });

        // First load shows the loading indicator; the content stays empty until onConsultDetail
        // arrives.
        refreshConsultDetail(true);
    }

    private void startPollingMsgList() {
        // Posting needs a loaded detail, so polling cannot start before the first onConsultDetail;
        // the event carries the consultation id under the polling tag.
        if (mConsultInfo != null) {
            EventBus.getDefault().post(new PollingDetailMsgEvent(mConsultId), "polling_detail_msg");
        }
    }

    private void stopPollingMsgList() {
        // The stop request goes out under its own tag, with an event that carries no id.
        EventBus.getDefault().post(new PollingDetailMsgEvent(), "stop_polling_detail_msg");
    }

    @Override
    protected void onDestroy() {
        // Stops polling and resets the old last message time in PollingLastTimeManager, then
        // detaches the watcher and cancels the countdown before the activity goes.
        stopPollingMsgList();
        PollingLastTimeManager.getInstance().resetDetailLastMsgTimeOld();
        mEditReply.removeTextChangedListener(mMsgTextWatcher);
        stopCountDownTimer();
        super.onDestroy();
    }

    private void hideAddition() {
        // Runs only when the panel is visible and no collapse is in progress, so repeated calls
        // during the animation are ignored.
        if (mLlAddition != null && mLlAddition.isShown() && animateEnd) {
            ViewGroup.LayoutParams layoutParams = mLlAddition.getLayoutParams();
            // Slides the panel down by its own height while shrinking its layout height. The
            // update listener's animated value runs from 0 to 1, so with a full height of 200 px
            // the panel is 150 px at 0.25 and 0 px at the end.
            mLlAddition.animate()
                    .translationY(mViewAddHeight)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(duration)
                    .setUpdateListener(animation -> {
                        float animatedValue = (float) animation.getAnimatedValue();
                        layoutParams.height = (int) (mViewAddHeight * (1.0f - animatedValue));
                        // If either bound view is null, the listener returns without touching the
                        // views.
                        if (mViewSepAdd == null || mLlAddition == null) {
                            return;
                        }
                        animateEnd = false;
                        mLlAddition.setLayoutParams(layoutParams);
                        // At the end the panel and its separator are hidden and the full height is
                        // restored, so the next opening animation starts from the right value;
                        // animateEnd then lets the next collapse run.
                        if (animatedValue >= 1.0f) {
                            mViewSepAdd.setVisibility(View.GONE);
                            mLlAddition.setVisibility(View.GONE);
                            layoutParams.height = mViewAddHeight;
                            mLlAddition.setLayoutParams(layoutParams);
                            animateEnd = true;
                        }
                    })
                    .start();
        }
    }

    private void scrollToBottom() {
        // Waits 200 ms so the scroll happens after pending layout changes, such as new items or
        // the keyboard resize. It is registered through addObservable like the other delayed
        // actions here.
        addObservable(RxUtils.applyDelay(200).subscribe(aLong -> {
            ViewUtils.scrollToBottom(mNestedScrollView, mLlMsg);
        }));
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open addition panel; only the next press leaves the screen.
        if (mLlAddition != null && mLlAddition.isShown()) {
            hideAddition();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The listed ids all route to the switch below; ids without a case fall into default and do
     * nothing here.
     */
    @OnClick({R.id.tv_right, R.id.iv_add, R.id.ll_chat_quick_reply, R.id.ll_chat_pic, R.id.ll_patient_info, R.id.ll_chat_history, R.id.ll_chat_labels, R.id.back, R.id.btn_send, R.id.btn_accept_order, 2131297019})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                openFeedBack();
                break;
            case R.id.ll_chat_pic:
                choosePic();
                break;
            case R.id.iv_add:
                // Opening clears focus first so the keyboard closes. After 50 ms the panel slides
                // up to translationY 0 while its height grows with the animated value; with a full
                // height of 200 px it is 100 px halfway.
                if (!mLlAddition.isShown()) {
                    mEditReply.clearFocus();
                    addObservable(RxUtils.applyDelay(50).subscribe(aLong -> {
                        ViewGroup.LayoutParams layoutParams = mLlAddition.getLayoutParams();
                        mLlAddition.animate()
                                .translationY(0)
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(duration)
                                .setUpdateListener(animation -> {
                                    float animatedValue = (float) animation.getAnimatedValue();
                                    layoutParams.height = (int) (mViewAddHeight * animatedValue);
                                    if (mViewSepAdd == null || mLlAddition == null) {
                                        return;
                                    }
                                    mViewSepAdd.setVisibility(View.VISIBLE);
                                    mLlAddition.setVisibility(View.VISIBLE);
                                    mLlAddition.setLayoutParams(layoutParams);
                                })
                                .start();
                        scrollToBottom();
                    }));
                } else {
                    // Closing the panel gives focus back to the input, which opens the keyboard
                    // through the focus listener.
                    hideAddition();
                    mEditReply.setFocusable(true);
                    mEditReply.setFocusableInTouchMode(true);
                    mEditReply.requestFocus();
                }
                break;
            case R.id.btn_send:
                // Input made only of whitespace counts as empty and only shows a prompt; the text
                // that is sent is trimmed.
                String msg = mEditReply.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    showMessage("请输入消息内容");
                    return;
                }
                sendMessage(msg, null);
                break;
            case R.id.ll_chat_quick_reply:
                Intent launcherIntent = QuickReplyActivity.getLauncherIntent(this);
                startActivityForResult(launcherIntent, REQUEST_QUICK_REPLY);
                break;
            case R.id.back:
                // Finishes with the reverse shared-element transition where one is set.
                supportFinishAfterTransition();
                break;
            case R.id.ll_patient_info:
                // The patient actions below need the loaded detail and do nothing before it
                // arrives.
                if (mConsultInfo != null) {
                    Patient patient = mConsultInfo.getPatient();
                    // The archive page gets the patient id, name and numeric gender as query
                    // values and opens read-only in a web screen.
                    String archiveUrl = String.format("https://m-consult.example/#/addBaseInfo/%s?see=true&username=%s&sex=%d&change=false",
                            patient.getPatient_id(), patient.getPatient_name(), patient.getPatient_gender());
                    ActivityUtils.startWebActivity(this, "问诊人档案", archiveUrl);
                }
                break;
            case R.id.ll_chat_history:
                if (mConsultInfo != null) {
                    startActivity(ConsultHistoryActivity.getLauncherIntent(this, mConsultInfo.getPatient().getPatient_id()));
                }
                break;
            case R.id.ll_chat_labels:
                if (mConsultInfo != null) {
                    startActivity(ClientLabelActivity.getLauncherIntent(this, mConsultInfo.getPatient().getPatient_id(), mConsultId));
                }
                break;
            case R.id.btn_accept_order:
                // Accepting is left to the presenter; onAccept then reloads the detail and
                // broadcasts the order.
                if (mConsultInfo != null) {
                    mPresenter.acceptOrder(mConsultInfo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; both request codes expect data with RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_QUICK_REPLY:
                    // The quick-reply screen returns a QuickReply parcelable under the quick_reply
                    // key, and its ext_content is sent as plain text.
                    QuickReply quickReply = (QuickReply) data.getParcelableExtra("quick_reply");
                    sendMessage(quickReply.getExt_content(), null);
                    break;
                case REQUEST_PIC:
                    // A picked picture is uploaded first; uploadPicSuccess then sends its server
                    // path as a picture message.
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if (medias != null && medias.size() > 0) {
                        mPresenter.uploadPic(medias.get(0));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Text and pictures take the same path: msg is null for pictures and pics is null for text.
     * Nothing is sent before the detail has loaded.
     */
    private void sendMessage(String msg, List<String> pics) {
        if (mConsultInfo != null) {
            long userId = UserHelper.getInstance().getUserId();
            // The last message time read here lets the presenter ask for messages after it, so the
            // reply in sendMessageSuccess carries the new messages to merge.
            String lastMsgTime = PollingLastTimeManager.getInstance().getDetailLastMsgTime();
            // Polling stops before the send; updateMessageList restarts it after success, and
            // onSendMessageFailed restarts it directly.
            stopPollingMsgList();
            mPresenter.sendMessage(lastMsgTime, mConsultId, userId, mConsultInfo.getPatient().getPatient_id(), msg, pics);
        }
    }

    @Override
    public void onConsultDetail(ConsultInfo consultInfo) {
        this.mConsultInfo = consultInfo;
        // History launches never show the feedback menu. Otherwise general-practice doctors see it
        // only for completed or in-service orders that isMyConsultInfo accepts, and other doctors
        // see it whenever isMyConsultInfo accepts the order.
        if (mFromType == FROM_HISTORY) {
            mTvRightMenu.setVisibility(View.GONE);
        } else {
            //只展示当前医生的问诊订单(正在进行中 或 已完成, 不含删除和关闭状态)
            DoctorHelper doctorHelper = DoctorHelper.getInstance();
            if (doctorHelper.isGeneralPractice()) {
                if ((OrderStateUtils.isCompleted(consultInfo.getState()) || OrderStateUtils.isOnService(consultInfo.getState())) && isMyConsultInfo(consultInfo)) {
                    mTvRightMenu.setVisibility(View.VISIBLE);
                } else {
                    mTvRightMenu.setVisibility(View.GONE);
                }
            } else {
                if (isMyConsultInfo(consultInfo)) {
                    mTvRightMenu.setVisibility(View.VISIBLE);
                } else {
                    mTvRightMenu.setVisibility(View.GONE);
                }
            }
        }

        // The banner and timer are set from the state before the other fields are filled.
        showOrderState(consultInfo);
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        // The avatar is the current doctor's head image; the default head drawable shows while
        // loading, on error, or when there is no doctor info.
        String headThumb = doctorInfo != null ? doctorInfo.getHead_thumb() : null;
        GlideUtils.loadImageViewLoading(this, headThumb, mIvAvatar, R.drawable.ic_default_head, R.drawable.ic_default_head);
        mTvMoney.setText(DigitalUtils.formatMoneyRMB(consultInfo.getConsult_price()));
        mTvDescription.setText(consultInfo.getConsultation_title());
        // Without a creation time, the question time view keeps its previous visibility.
        if (!TextUtils.isEmpty(consultInfo.getCreated_at())) {
            mTvQuestionTime.setVisibility(View.VISIBLE);
            mTvQuestionTime.setText(DateUtils.formatChatTime(consultInfo.getCreated_at()));
        }
        Patient patient = mConsultInfo.getPatient();
        // Gender 1 shows as male; any other value shows as female.
        String sex = patient.getPatient_gender() == 1 ? "男" : "女";
        mTvPatientInfo.setText(String.format("(%s  %d岁  %s)", patient.getShowPatientName(), patient.getAge(), sex));
        // Pictures are set up only once: after the first detail with images, later loads keep that
        // adapter and its preview list.
        if (consultInfo.getImages() != null && consultInfo.getImages().size() > 0) {
            //问诊图片信息
            if (mConsultPicAdapter == null) {
                mRvPic.setVisibility(View.VISIBLE);
                mRvPic.setLayoutManager(new GridLayoutManager(this, 6));
                // The decoration is kept in a view tag so it is added to the RecyclerView only
                // once; the grid has 6 columns with a spacing of 10.
                GridSpacingItemDecoration itemDecoration = (GridSpacingItemDecoration) mRvPic.getTag(R.id.tag_key_data);
                if (itemDecoration == null) {
                    itemDecoration = new GridSpacingItemDecoration(6, 10, false);
                    mRvPic.addItemDecoration(itemDecoration);
                    mRvPic.setTag(R.id.tag_key_data, itemDecoration);
                }
                mConsultPicAdapter = new ConsultPicAdapter(R.layout.item_consult_pic_small, consultInfo.getImages());
                // The preview list is built once from the same images, and tapping a child view
                // opens the preview at that position.
                ArrayList<LocalMedia> localMedias = PictureSelectorUtils.getLocalMedias(consultInfo.getImages());
                mConsultPicAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                    PictureSelectorUtils.openExternalPreview(ConsultationDetailActivity.this, position, localMedias);
                });

                mRvPic.setAdapter(mConsultPicAdapter);
            }
        }

        // The adapter gets the order creation time before the messages are added.
        mConsultationDetailAdapter.setCreateTime(consultInfo.getCreated_at());
        //消息列表
        mData.clear();
        // The list is cleared and notified before adding, so a reload replaces the messages
        // instead of appending to them.
        mConsultationDetailAdapter.notifyDataSetChanged();
        if (consultInfo.getMsg_details() != null && consultInfo.getMsg_details().size() > 0) {
            mConsultationDetailAdapter.addData(consultInfo.getMsg_details());
        }

        // Runs after the list is filled, so the stored time is the last loaded message's time, or
        // the consult start time when there are no messages.
        updatePollingLastMsgTime(consultInfo.getMsg_details());
        startPollingMsgList();

        startPostponedEnterTransition();
    }

    /**
     * Picks the time polling continues from: the consult start time, replaced by the last shown
     * message's time, replaced again by the last item of msgDetailList when that list has items.
     * For example, start 10:00, last shown 10:05 and a new list ending 10:07 give 10:07, while an
     * empty new list gives 10:05. The old time is advanced only when new messages arrive.
     */
    private void updatePollingLastMsgTime(List<MessageInfo> msgDetailList) {

        //问诊开始时间
        String consultStartTime = mConsultInfo.getConsult_start_time();

        //已展示消息中最后一条的时间
        List<MessageInfo> data = mConsultationDetailAdapter.getData();
        if (data != null && data.size() > 0) {
            consultStartTime = data.get(data.size() - 1).getCreated_at();
        }

        //新消息中最后一条的时间
        if (msgDetailList != null && msgDetailList.size() > 0) {
            PollingLastTimeManager.getInstance().updateDetailLastMsgTimeOld();
            consultStartTime = msgDetailList.get(msgDetailList.size() - 1).getCreated_at();
        }

        PollingLastTimeManager.getInstance().setDetailLastMsgTime(consultStartTime);
    }

    @Subscriber(tag = "polling_update_detail_msg", mode = ThreadMode.MAIN)
    public void updateMessageListAndState(PollingDetailRes pollingDetailRes) {
        synchronized (mLock) {
            if (!OrderStateUtils.isOnService(pollingDetailRes.getState())) {
                refreshConsultDetail(false);//刷新状态
            }
            updateMessageList(pollingDetailRes.getMsgs());
        }
    }

    /**
     * Existing messages come first and new ones follow in the order received. The LinkedHashSet
     * drops a new message that equals one already present under MessageInfo's equals and hashCode,
     * and the earlier copy keeps its place. Null or empty input leaves the list alone but still
     * updates the polling time and restarts polling.
     */
    private synchronized void updateMessageList(ArrayList<MessageInfo> msgs) {
        if (msgs != null && msgs.size() > 0) {
            //附加消息列表
            LinkedHashSet<MessageInfo> messageInfos = new LinkedHashSet<>();
            messageInfos.addAll(mConsultationDetailAdapter.getData());
            messageInfos.addAll(msgs);
            // The adapter's own list is cleared, then addData refills it in the merged order.
            mConsultationDetailAdapter.getData().clear();
            mConsultationDetailAdapter.addData(messageInfos);
            scrollToBottom();
        }
        updatePollingLastMsgTime(msgs);
        startPollingMsgList();
    }

    private void refreshConsultDetail(boolean showLoading) {
        // Asynchronous; the result comes back through onConsultDetail. showLoading false is used
        // for background refreshes from polling and from the countdown.
        mPresenter.getConsultDetail(mConsultId, showLoading);
    }

    @Override
    public void onAccept(ConsultInfo consultInfo) {
        // Reloads to show the new state and posts the accepted order under the accept_order tag.
        refreshConsultDetail(true);
        EventBus.getDefault().post(consultInfo, "accept_order");
    }

    @Override
    public void sendMessageSuccess(ListData<MessageInfo> resPollingMsg) {
        // Clearing the input also hides the send button again through the text watcher.
        mEditReply.setText("");
        // The response items are cast to ArrayList to reuse the merge path, which also restarts
        // polling.
        updateMessageList((ArrayList<MessageInfo>) resPollingMsg.getItems());
    }

    @Override
    public void onSendMessageFailed() {
        startPollingMsgList();
    }

    @Override
    public void uploadPicSuccess(String serverPath) {
        //上传成功，发送一次消息
        sendMessage(null, Collections.singletonList(serverPath));
    }

    @Override
    public void onDeleteMsgSuccess(int msgId) {
        // Removes the message locally by id without a reload.
        mConsultationDetailAdapter.deleteMsg(msgId);
    }

    /**
     * Called from MsgTextWatcher: any text shows the send button in place of the add icon, and
     * empty text reverses that.
     */
    public void afterTextChanged(Editable editable) {
        if (editable != null && editable.length() > 0) {
            mIvAdd.setVisibility(View.GONE);
            mBtnSend.setVisibility(View.VISIBLE);
        } else {
            mBtnSend.setVisibility(View.GONE);
            mIvAdd.setVisibility(View.VISIBLE);
        }
    }

    private void stopCountDownTimer() {
        if (mCountDownTimer != null) {
            // Cancel, then null, so a later startCountDownTimber builds a fresh timer and repeated
            // stops skip the cancel.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Maps the order state to the banner text and to which action row shows: accept for pending,
     * the replying row and separator while in service, the finish row when completed. Closed and
     * deleted hide all rows, and any other state hides the banner as well. The checks run in order
     * and the first match wins.
     */
    private void showOrderState(ConsultInfo consultInfo) {
        mNestedScrollView.setVisibility(View.VISIBLE);
        int state = consultInfo.getState();
        if (OrderStateUtils.isPendingReply(state)) {
            //待接单
            mLlOrderStateInfo.setVisibility(View.VISIBLE);
            // Pending orders show the order end time instead of a countdown.
            mTvOrderState.setText("订单截止时间：" + DateUtils.formatTime(consultInfo.getConsult_end_time()));
            mTvOrderState.setTextColor(ContextCompat.getColor(this, R.color.gray_9));
            mLlStateAccept.setVisibility(View.VISIBLE);
            mllStateFinish.setVisibility(View.GONE);
            mLlStateReplying.setVisibility(View.GONE);
            mViewSepReply.setVisibility(View.GONE);
        } else if (OrderStateUtils.isOnService(state)) {
            //进行中
            mLlOrderStateInfo.setVisibility(View.VISIBLE);
            mTvOrderState.setTextColor(ContextCompat.getColor(this, R.color.gray_9));
            // Shows the remaining minutes at once; the timer updates them afterwards.
            showEndTime(consultInfo.getTime_to_consult_end());
            startCountDownTimber(consultInfo.getTime_to_consult_end());
            mLlStateAccept.setVisibility(View.GONE);
            mllStateFinish.setVisibility(View.GONE);
            mLlStateReplying.setVisibility(View.VISIBLE);
            mViewSepReply.setVisibility(View.VISIBLE);
        } else if (OrderStateUtils.isClosed(state)) {
            //已关闭
            mLlOrderStateInfo.setVisibility(View.VISIBLE);
            mTvOrderState.setText("订单已关闭");
            mTvOrderState.setTextColor(ContextCompat.getColor(this, R.color.gray_9));
            mLlStateAccept.setVisibility(View.GONE);
            mllStateFinish.setVisibility(View.GONE);
            mLlStateReplying.setVisibility(View.GONE);
            mViewSepReply.setVisibility(View.GONE);
        } else if (OrderStateUtils.isCompleted(state)) {
            //已完成
            mLlOrderStateInfo.setVisibility(View.VISIBLE);
            mTvOrderState.setText("订单完成，此次咨询已结束");
            mTvOrderState.setTextColor(ContextCompat.getColor(this, R.color.gray_9));
            // Stops a timer left over from an earlier in-service load.
            stopCountDownTimer();
            mLlStateAccept.setVisibility(View.GONE);
            mllStateFinish.setVisibility(View.VISIBLE);
            mLlStateReplying.setVisibility(View.GONE);
            mViewSepReply.setVisibility(View.GONE);
        } else if (OrderStateUtils.isDeleted(state)) {
            //已删除
            mTvOrderState.setText("订单已删除");
            mLlOrderStateInfo.setVisibility(View.VISIBLE);
            mLlStateAccept.setVisibility(View.GONE);
            mllStateFinish.setVisibility(View.GONE);
            mLlStateReplying.setVisibility(View.GONE);
            mViewSepReply.setVisibility(View.GONE);
        } else {
            //其他状态
            mLlOrderStateInfo.setVisibility(View.GONE);
            mLlStateAccept.setVisibility(View.GONE);
            mllStateFinish.setVisibility(View.GONE);
            mLlStateReplying.setVisibility(View.GONE);
            mViewSepReply.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any running timer. Zero or less starts nothing, so the banner keeps the value
     * showEndTime has just set.
     */
    private void startCountDownTimber(long timeToConsultEnd) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        if (timeToConsultEnd <= 0) {
            return;
        }

        // The value is in minutes, and ticks come every 60 s. The extra 150 ms makes the first
        // tick read the full minute count: for 5 minutes the timer runs 300150 ms and a first tick
        // near that gives 300 s / 60 = 5. Without the margin, a first tick at 299990 would give
        // 299 / 60 = 4.98, which is cut to 4.
        mCountDownTimer = new CountDownTimer((timeToConsultEnd * 60 * 1000) + 150, 1000 * 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come first by integer division, then minutes as a float, then the
                // value is truncated toward zero.
                long mis = (long) (millisUntilFinished / 1000 / 60.f);
                showEndTime(mis);
            }

            @Override
            public void onFinish() {
                showEndTime(1);
                mCountDownTimer.cancel();
                // When the countdown ends, the detail reloads quietly so the banner follows the
                // state the server reports.
                refreshConsultDetail(false);
            }
        }.start();
    }

    private void showEndTime(long timeToConsultEnd) {
        // DateUtils formats the remaining time, which gets its own colour span after the fixed
        // prefix; SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text added at either
        // end.
        String surplusTime = DateUtils.formatSurplusTime(timeToConsultEnd);
        SpannableStringBuilder stringHtml = new SpannableStringBuilder();
        stringHtml.append("距离服务结束还有");
        SpannableString part = new SpannableString(surplusTime);
        part.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange_authenticated)), 0, surplusTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringHtml.append(part);
        mTvOrderState.setText(stringHtml);
    }

    private void openFeedBack() {
        // The feedback page address carries the current token; the phone number is added only when
        // a stored user has a non-empty number.
        String url = String.format(Locale.ENGLISH, "https://d-h5.example/#/opinionUpload?token=%s", UserHelper.getInstance().getTokenId());
        User user = UserHelper.getInstance().getUser();
        String telNum = null;
        if (user != null) {
            telNum = user.getMobile_no();
        }
        if (!TextUtils.isEmpty(telNum)) {
            url += "&tel=" + telNum;
        }
        ActivityUtils.startWebActivity(this, "意见反馈", url);
    }

    private void choosePic() {
        // The dialog and its menu handlers are set up only on the first call; later calls just
        // show it again.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this);
            selectPhotoDialog.setMenuClick(new SelectPhotoDialog.MenuClick() {
                @Override
                public void onAlbumMenuClick() {
                    // The gallery needs storage permission. Once granted, up to 9 images can be
                    // chosen, compressed, uncropped and with no camera tile, and the result
                    // returns under REQUEST_PIC.
                    PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            PictureSelector.create(ConsultationDetailActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)
                                    .maxSelectNum(9)
                                    .circleDimmedLayer(true)
                                    .withAspectRatio(1, 1)
                                    .showCropGrid(false)
                                    .showCropFrame(false)
                                    .compress(true)
                                    .isCamera(false)
                                    .forResult(REQUEST_PIC);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort(getString(R.string.msg_request_permissions_failure));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            PermissionUtils.showPermissionWarningAndGoToSettingPage(ConsultationDetailActivity.this, permissions, "请打开读写手机存储权限，否则无法使用相册功能");
                        }
                    }, new RxPermissions(ConsultationDetailActivity.this), MainApp.getMainErrorHandler());
                }

                @Override
                public void onCameraMenuClick() {
                    // The camera needs camera and storage permission, and its result also returns
                    // under REQUEST_PIC.
                    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            PictureSelector.create(ConsultationDetailActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)
                                    .circleDimmedLayer(true)
                                    .withAspectRatio(1, 1)
                                    .showCropGrid(false)
                                    .compress(true)
                                    .showCropFrame(false)
                                    .forResult(REQUEST_PIC);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort(getString(R.string.msg_request_permissions_failure));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            // The warning text depends on which permissions were refused for good:
                            // both, only storage, or only camera. Any other combination shows
                            // nothing.
                            if (permissions.size() == 2) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(ConsultationDetailActivity.this, permissions, "请打开相机和读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(ConsultationDetailActivity.this, permissions, "请打开读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.CAMERA)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(ConsultationDetailActivity.this, permissions, "请打开相机权限，否则无法使用拍照功能");
                            }
                        }
                    }, new RxPermissions(ConsultationDetailActivity.this), MainApp.getMainErrorHandler());

                }
            });
            selectPhotoDialog.show();
        } else {
            selectPhotoDialog.show();
        }
    }

    private boolean isMyConsultInfo(ConsultInfo consultInfo) {
        return true;
    }

    private static class MsgTextWatcher implements TextWatcher {

        /**
         * Held weakly so the EditText's listener does not keep a destroyed activity reachable.
         */
        private WeakReference<ConsultationDetailActivity> mReference;

        public MsgTextWatcher(ConsultationDetailActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Does nothing once the activity has been garbage-collected.
            ConsultationDetailActivity activity = mReference.get();
            if (activity != null) {
                activity.afterTextChanged(s);
            }
        }
    }
}
