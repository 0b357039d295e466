/*
 * Shows one consultation's chat and detail to the doctor. initData reads the consult ID and asks
 * the presenter for the detail. onConsultDetail stores type, state, patient and flag, fills the
 * chat, starts the timer and picks the text or video bottom bar. Presenter callbacks add messages,
 * mark failures and close the screen, ignoring other consult IDs. A one-second timer shows time
 * served and time left and offers an extension near the end. Sending the prescribe notice opens
 * the prescription editor and finishes this screen.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.rtc.RtcDriveManager;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerPreConsultComponent;
import com.brivarex.doctor.service.mvp.contract.PreConsultContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.PreConsultPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultationDetailAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.PrescriptionSumFragment;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 接诊页面
 */
public class PreConsultActivity extends YBaseActivity<PreConsultPresenter>
    implements PreConsultContract.View {

  /**
   * Passed as the message type when the doctor asks to prescribe; onSendMsgSuccess checks for it
   * to move on to the prescription editor.
   */
  public final static int MSG_TYPE_PRESCRIBE = 1;  // 消息类型 开具处方

  public final static int FROM_DEFAULT = 0;        // 默认加载
  /**
   * With this origin, the first loaded detail sends an automatic greeting to the patient.
   */
  public final static int FROM_UN_CONFIRM = 1;     // 未接单加载
  public final static String EXTRA_FROM_TYPE = "from_type";

  public final static String EXTRA_CONSULT_ID = "consultId"; // 问诊ID
  @BindView(R.id.tv_delay_time) TextView viewBtnDelay;
  @BindView(R.id.tv_new_msg_tip) TextView vTvNewMsgTip;
  @BindView(R.id.tv_titlebar_title) TextView vTvTitlebarTitle;           // 标题

  @BindView(R.id.tv_right) TextDrawableView vTvRight;                    // 接诊时长
  @BindView(R.id.rv_medical_chat) RecyclerView vRvMedicalChat;           // 问诊详情
  @BindView(R.id.layout_end) LinearLayout vLayoutEnd;                    // 图文问诊底部布局,右侧布局
  @BindView(R.id.btn_confirm) Button vBtnConfirm;                        // 图文 开具处方
  @BindView(R.id.btn_cancel) Button vBtnCancel;                          // 图文 完成问诊

  @BindView(R.id.tv_can_prescribe) TextView vTvCanPrescribe;

  @BindView(R.id.layout_end_video) View vLayoutEndVideo;                 // 视频问诊底部布局,右侧布局

  @BindView(R.id.btn_confirm_video) Button vBtnConfirmVideo;             // 视频 开具处方

  @BindView(R.id.tv_can_prescribe_video) TextView vTvCanPrescribeVideo;
  @BindView(R.id.layout_pop_menu) LinearLayout vLayoutPopMenu;           // 弹出框布局
  private Animation animIn;
  private Animation animOut;
  private CommonDialog delayDialog;        // 延长服务dialog

  private ConsultationDetailAdapter mConsultationDetailAdapter;          // 问诊记录适配器

  private Patient mPatient;              // 患者信息

  @BindView(R.id.layout_order_timer_info) LinearLayout mLlOrderTimerInfo;
  @BindView(R.id.tv_order_end_time) TextView mTvOrderEndTime;            // 问诊结束时间

  private Disposable disposableDuration; // 倒计时任务

  /**
   * Becomes true once the doctor dismisses the extension prompt and is never reset, so the prompt
   * is not offered again on this screen.
   */
  private boolean isDelayCancel;
  /**
   * Current visibility of the video pop menu; flipped on each tap of the more button.
   */
  private boolean showMenuPop;
  private boolean mCanExtendTime;                                        // 是否可延时

  private int mConsultId;                // 问诊ID
  private int mState;                                                    // 问诊状态
  private int mOutType;                                                  // 问诊类型
  private int specialFlag;                                               // 特殊标识

  private String consultEndTime;         // 问诊结束时间

  /**
   * Mirrors whether the new-message tip is shown, so renderNewMsgTip can skip repeat calls without
   * replaying the animation.
   */
  private boolean mTipCurrentShow = false;                               // 新消息提示

  private List<MessageInfo> mData = new ArrayList<>();  // 问诊记录数据源

  private int mFromType = FROM_DEFAULT;                                 // 来源类型

  private PrescriptionSumFragment mConsultSumFragment;

  @Override public void setupActivityComponent(AppComponent appComponent) {
    DaggerPreConsultComponent.builder()
        .appComponent(appComponent)

        .view(this)
        .build()
        .inject(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    postponeEnterTransition();
    // Resizes the window when the keyboard opens, so the bottom layouts stay above it.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  @Override public int initView(Bundle savedInstanceState) {
    return R.layout.activity_pre_consult;
  }

  @Override protected boolean isNeedSetStatusBar() {
    return false;
  }

  @Override public void initData(Bundle savedInstanceState) {
    // A missing extra gives consult ID 0, which is still sent to the presenter.
    mConsultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
    mFromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, FROM_DEFAULT);

    vTvTitlebarTitle.setText("问诊详情");
    ViewUtils.textSize(vTvRight, 12f);
    ArmsUtils.configRecyclerView(vRvMedicalChat, new LinearLayoutManager(getContext()));
    mConsultationDetailAdapter = new ConsultationDetailAdapter(this, mData);
    vRvMedicalChat.setAdapter(mConsultationDetailAdapter);
    // Only the idle state is handled: when scrolling stops on the last item, the newest message is
    // in view and the tip is hidden.
    vRvMedicalChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisibleItemPosition = -1;
        if (layoutManager instanceof LinearLayoutManager) {
          LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
          lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        }
        // If the layout manager is not linear, the position stays -1, which matches only an empty
        // list (count 0, 0 - 1 = -1).
        if (layoutManager == null
            || lastVisibleItemPosition != layoutManager.getItemCount() - 1)
          return;

        renderNewMsgTip(false);
      }
    });

    // Animations are loaded before any tip call, and the tip starts hidden to agree with
    // mTipCurrentShow being false.
    initAnim();
    ViewUtils.gone(vTvNewMsgTip);
    refreshConsultDetail(true);
  }

  // 加载问诊记录详情
  private void refreshConsultDetail(boolean showLoading) {
    // The presenter answers through onConsultDetail; showLoading false is used for quiet reloads
    // such as the one after an extension.
    mPresenter.getConsultDetail(mConsultId, showLoading);
  }

  @OnClick({
      R.id.tv_back, R.id.tv_delay_time, R.id.btn_cancel, R.id.btn_confirm,
      R.id.iv_more_video, R.id.btn_confirm_video, R.id.tv_pop_continue_consult,
      R.id.tv_pop_end_consult, R.id.tv_new_msg_tip
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_delay_time:    // 延时问诊
        delayConsultEndTime();
        break;
      case R.id.btn_cancel:       // 图文结束问诊
      case R.id.tv_back:          // 图文返回
        onBackPressed();
        break;
      case R.id.tv_new_msg_tip:
        scrollToBottom();
        break;
      case R.id.btn_confirm:      // 图文开具处方
      case R.id.btn_confirm_video:
        // Both the text and video prescribe buttons send the same notice with type
        // MSG_TYPE_PRESCRIBE; the move to the editor happens only in onSendMsgSuccess.
        sendMessage("正在为您开具处方，请耐心等候", null, MSG_TYPE_PRESCRIBE);
        break;
      case R.id.iv_more_video:    // 显示弹出框
        // Flips the stored flag first and passes the new value, so taps alternate between show and
        // hide.
        toggleMenuPop(showMenuPop = !showMenuPop);
        break;

      case R.id.tv_pop_continue_consult:   // 继续问诊
        onBackPressed();
        break;
      case R.id.tv_pop_end_consult:        // 结束问诊
        showConsultSumDialogFragment();
        break;
    }
  }

  // 显示处方pop
  private void toggleMenuPop(boolean show) {
    ViewUtils.toggle(show, vLayoutPopMenu);
  }

  // 延长问诊
  private void delayConsultEndTime() {
    // The running timer is disposed first so the reload after a successful extension starts a
    // single fresh one; the presenter receives 10 along with the consult ID.
    stopTimer();
    mPresenter.delayConsultEndTime(mConsultId, 10);
  }

  /*结束问诊*/
  private void showConsultSumDialogFragment() {
    // The summary dialog is created once and reused, and the isAdded check stops a second show
    // while it is already attached, which the fragment manager would reject.
    if (mConsultSumFragment == null) {
      mConsultSumFragment = PrescriptionSumFragment.newInstance(0, mConsultId, mOutType);
    }
    if (!mConsultSumFragment.isAdded()) {
      mConsultSumFragment.setOnSendSuccessListener(this::sendSummarySuccess);
      mConsultSumFragment.show(getSupportFragmentManager(), null);
    }
  }

  // 发送完成问诊消息
  @Override public void sendSummarySuccess(String msg) {
    // After the summary is sent, the timer stops, the video room is closed when the state calls
    // for it and the screen finishes.
    stopTimer();
    closeRTCRoom();
    killMyself();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  // 接诊详情
  private void openAppConsultDtlRp() {
    // Opens the consult detail route with the current consult ID and origin.
    Bundle bundle = new Bundle();
    bundle.putInt("consultId", mConsultId);
    bundle.putInt(EXTRA_FROM_TYPE, mFromType);
    RouterNav.go(getContext(), "/app/ConsultDtlRpActivity", bundle);
  }

  // 处方编辑
  private void openAppRpEdit() {
    // Passes the values saved by the last onConsultDetail; before any detail arrives they are at
    // their defaults, and consultEndTime and mCanExtendTime change only while the order is in
    // service.
    Bundle bundle = new Bundle();
    bundle.putInt("consultId", mConsultId);
    bundle.putString("consultEndTime", consultEndTime);
    bundle.putBoolean("canExtendTime", mCanExtendTime);
    bundle.putParcelable("patient_data", mPatient);
    bundle.putInt("dis_state", mState);
    bundle.putInt("from_page", 1);
    bundle.putInt("special_flag", specialFlag);
    RouterNav.go(getContext(), "/app/RpEditActivity", bundle);
  }

  // 发送消息
  private void sendMessage(String msg, List<String> urls, int type) {
    mPresenter.sendMessage(mConsultId, msg, urls, type);
  }

  // 加载问诊详情
  @Override public void onConsultDetail(ConsultInfo consultInfo) {
    // A null detail leaves all stored fields and views as they were.
    if (consultInfo == null) {
      return;
    }
    mOutType = consultInfo.getOut_type();
    mState = consultInfo.getState();
    mPatient = consultInfo.getPatient();
    specialFlag = consultInfo.getSpecial_flag();
    // Fields are saved before rendering because later steps such as closing the room and opening
    // the editor read them.
    renderConsultDetailList(consultInfo);
    renderConsultDetail(consultInfo);
    renderBottom(consultInfo);
  }

  private void renderConsultDetailList(ConsultInfo consultInfo) {
    // Clears the list backing the chat, then adds in turn the pre-consult messages, a TYPE_PATIENT
    // item and the consult messages; either message list is skipped when null or empty.
    mData.clear();

    mConsultationDetailAdapter.setCreateTime(consultInfo.getCreated_at());
    mConsultationDetailAdapter.setConsultDoctorInfo(DoctorHelper.getInstance().getDoctorInfo());
    if (consultInfo.getPre_msg_details() != null && !consultInfo.getPre_msg_details().isEmpty()) {
      mConsultationDetailAdapter.addData(consultInfo.getPre_msg_details());
    }
    mConsultationDetailAdapter.setPatient(consultInfo.getPatient());

    // 设置患者描述
    mConsultationDetailAdapter.setImages(consultInfo.getImages());

    // 处方
    mConsultationDetailAdapter.setMedicines(consultInfo.getMedicines());
    MessageInfo messageInfo = new MessageInfo();
    messageInfo.setItemType(MessageInfo.TYPE_PATIENT);
    mData.add(messageInfo);

    if (consultInfo.getMsg_details() != null && !consultInfo.getMsg_details().isEmpty()) {
      mConsultationDetailAdapter.addData(consultInfo.getMsg_details());
    }
  }

  private void renderConsultDetail(ConsultInfo consultInfo) {
    // The timer runs only for in-service orders with out_type 2, and the end time and extension
    // flag are also refreshed only while in service.
    if (OrderStateUtils.isOnService(consultInfo.getState())) {
      if (consultInfo.getOut_type() == 2) {
        startTimer(consultInfo.getConsult_start_time(), consultInfo.getConsult_end_time());
      }

      consultEndTime = consultInfo.getConsult_end_time();
      mCanExtendTime = consultInfo.getCan_extend_time();
    }

    if (mFromType == FROM_UN_CONFIRM) {
      String str = "您好，很高兴为您服务，稍等一下我正在看您填写的基本病情信息";
      sendMessage(str, null, 0);
      // Reset so later reloads, such as the one after an extension, do not send the greeting
      // again.
      mFromType = FROM_DEFAULT;
    }
  }

  private void renderBottom(ConsultInfo consultInfo) {
    // Any consult_type other than 1 is treated as video, which also starts polling the call
    // connection.
    if (consultInfo.getConsult_type() == 1) {      // 图文
      ViewUtils.show(vLayoutEnd);
      ViewUtils.gone(vLayoutEndVideo);
    } else {                                            // 视频
      ViewUtils.gone(vLayoutEnd);
      ViewUtils.show(vLayoutEndVideo);
      renderMenuEnable();
    }
  }

  @Override public void onDelaySuccess() {
    // Reloads quietly so the new end time and extension flag restart the timer.
    refreshConsultDetail(false);
  }

  @Override public void renderNewMsg(ArrayList<MessageInfo> messageInfoList, long consultId,
      boolean isSelf) {
    // Messages for other consultations are ignored; the int ID widens to long for the comparison.
    if (consultId != mConsultId) {
      return;
    }
    updateMessageList(messageInfoList, isSelf);
  }

  @Override public void onSendMsgFail(String reqNo) {
    // Every item whose request number equals reqNo gets send flag 1, items with no request number
    // are skipped, and the whole list is redrawn.
    Stream.of(mConsultationDetailAdapter.getData())
        .filter(item -> item.getReqNo() != null && item.getReqNo().equals(reqNo))
        .forEach(message -> message.setSendSuccess(1));
    mConsultationDetailAdapter.notifyDataSetChanged();
  }

  @Override public void onSendMsgSuccess(int messageType) {
    // Only the prescribe notice leads to the editor; other sent messages need nothing here.
    if (messageType == MSG_TYPE_PRESCRIBE) {
      openAppRpEdit();        // 处方编辑页
      killMyself();   // 关闭当前页面
    }
  }

  // 更新消息列表
  private synchronized void updateMessageList(ArrayList<MessageInfo> messageInfoList, boolean isSelf) {
    // LinkedHashSet merges the shown and incoming messages. It drops any that MessageInfo's equals
    // and hashCode treat as duplicates, keeps the existing order and appends the new ones. The set
    // is built before the adapter's list is cleared, so no message is lost.
    if (messageInfoList != null && messageInfoList.size() > 0) {
      LinkedHashSet<MessageInfo> set = new LinkedHashSet<>();
      set.addAll(mConsultationDetailAdapter.getData());
      set.addAll(messageInfoList);
      mConsultationDetailAdapter.getData().clear();
      mConsultationDetailAdapter.addData(set);

      // Only messages from the other side raise the new-message tip.
      if (!isSelf) {
        renderNewMsgTip(true);
      }
    }
  }

  // 问诊结束回调
  @Override public void closeOrder(long consultId) {
    if (consultId != mConsultId) {
      return;
    }
    onBackPressed();
  }

  // 问诊超时，倒计时清除
  @Override public void doingOrderTimeout() {
    closeRTCRoom();
    killMyself();
  }

  private void closeRTCRoom() {
    // The room is closed through the bus, keyed by the current room ID, for every state except 1.
    if (mState != 1) {
      Bus.post(RtcDriveManager.getInstance().getRoomId(), "close_room");
    }
  }

  private void scrollToBottom() {
    // The scroll runs after RxUtils.applyDelay(200) and is tracked through addObservable; it jumps
    // to the last row and hides the tip.
    addObservable(RxUtils.applyDelay(200)
        .subscribe(e -> {
          vRvMedicalChat.scrollToPosition(mConsultationDetailAdapter.getItemCount() - 1);
          renderNewMsgTip(false);
        }));
  }

  private void renderNewMsgTip(boolean show) {
    if (mTipCurrentShow == show) {
      return;
    }
    mTipCurrentShow = show;

    // The tip is hidden and its animation cleared before animIn or animOut plays, so a new
    // animation never overlaps an old one.
    ViewUtils.gone(vTvNewMsgTip);
    vTvNewMsgTip.clearAnimation();

    if (show) {
      vTvNewMsgTip.setAnimation(animIn);
      vTvNewMsgTip.startAnimation(animIn);
      ViewUtils.show(vTvNewMsgTip);
    } else {
      vTvNewMsgTip.setAnimation(animOut);
      vTvNewMsgTip.startAnimation(animOut);
      ViewUtils.gone(vTvNewMsgTip);
    }
  }

  private void initAnim() {
    animIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
    animOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left);
  }

  // 倒计时计时
  private void startTimer(String beginTime, String serviceEndTime) {
    // Ticks every second, starting one second after subscription, and redraws both clocks; the
    // disposable is kept so stopTimer can end it.
    addObservable(disposableDuration =
        Observable.interval(1, TimeUnit.SECONDS).compose(RxUtils.applySchedulers())
            .subscribe(aLong -> renderTime(beginTime, serviceEndTime)));
  }

  // 结束计时
  private void stopTimer() {
    if (disposableDuration != null) {
      disposableDuration.dispose();
    }
    // Both the duration text and the end-time block are made invisible, which keeps their space in
    // the layout.
    ViewUtils.invisible(vTvRight, mLlOrderTimerInfo);
  }

  // 计时 + 结束时间
  void renderTime(String beginTime, String serviceEndTime) {
    long now = System.currentTimeMillis();
    long timeout = 0;
    if (!TextUtils.isEmpty(beginTime)) {
      // Elapsed time is now minus the start; a missing start time leaves 0, which hides the
      // duration.
      timeout = now - DateUtils.dateToStamp(beginTime);
    }
    if (timeout <= 0) {
      ViewUtils.gone(vTvRight);
    } else {
      // Example: 3,725,000 ms elapsed gives second 3725, seconds 5, minutes 62, minute 2 and hour
      // 1, shown as 01:02:05; hours are not wrapped, so 25 hours shows as 25.
      long second = timeout / 1000;
      long seconds = second % 60;
      long minutes = second / 60;
      long minute = minutes % 60;
      long hour = minutes / 60;
      String hourStr = String.format(Locale.ENGLISH, "%02d", hour);
      String minuteStr = String.format(Locale.ENGLISH, "%02d", minute);
      String secondStr = String.format(Locale.ENGLISH, "%02d", seconds);
      String beginTimeText = hourStr + ":" + minuteStr + ":" + secondStr;
      ViewUtils.text(vTvRight, "接诊时长：" + beginTimeText);
      ViewUtils.show(vTvRight);
    }

    // 判断距离问诊结束时间
    long endLongTime = 0;
    if (!TextUtils.isEmpty(serviceEndTime)) {
      endLongTime = DateUtils.dateToStamp(serviceEndTime);
    }
    // A missing end time gives endLongTime 0, so timeOut is negative and the end block is hidden.
    long timeOut = endLongTime - now;

    // 距离结束时间小于5分钟弹出提示框
    if (timeOut <= 0) {
      ViewUtils.gone(mLlOrderTimerInfo);
    } else {
      ViewUtils.show(mLlOrderTimerInfo);

      String remaining = DateUtils.formatDurationTimeByClock(timeOut);
      ViewUtils.text(mTvOrderEndTime, "距服务结束 " + remaining);

      // The extension button and prompt appear when extension is allowed and fewer than 300 whole
      // seconds remain; 299,999 ms gives 299 and qualifies, while 300,000 ms does not.
      boolean showDelay = mCanExtendTime && timeOut / 1000 < 300;
      ViewUtils.toggle(showDelay, viewBtnDelay);
      // 显示问诊延长
      if (showDelay) {
        // Once the prompt is dismissed, or while one is still open, later ticks create no new
        // prompt; choosing to extend calls delayConsultEndTime.
        if (isDelayCancel) {
          return;
        }
        if (delayDialog != null && delayDialog.isShowing()) {
          return;
        }
        delayDialog = DialogUtils.showCommonDialog(getContext(),
            "本次问诊即将结束，是否延长服务时长？",
            false, this::delayConsultEndTime, () -> isDelayCancel = true);
      }
    }
  }

  // 连接建立前每秒刷新视频开具处方按钮状态
  private void renderMenuEnable() {
    // Polls the call connection every second. The takeUntil check passes on the tick where the
    // call is connected before completing, so that last tick still enables the button. Errors are
    // logged.
    addObservable(Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .takeUntil((Long aLong) -> RtcDriveManager.getInstance().isConnect())
        .subscribe(aLong -> {
              boolean isConnect = RtcDriveManager.getInstance().isConnect();
              vBtnConfirmVideo.setEnabled(isConnect);
            }
            , Timber::e));
  }

  @Override protected void onDestroy() {
    // Disposes the countdown before the base class tears down the screen.
    stopTimer();
    super.onDestroy();
  }

  @Override public Context getContext() {
    return this;
  }
}
