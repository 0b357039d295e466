/*
 * Binds a fragment's views in a ButterKnife-style way: the constructor finds each required view in
 * the source layout, stores it in the fragment's field, and, for clickable views, attaches a
 * debounced listener that forwards the click to one of the fragment's handler methods. The binding
 * keeps its own reference to each view with a listener, so that unbind can both clear the
 * fragment's fields and detach those listeners. The constructor must run before the fragment uses
 * its fields, and unbind may run only once, because a second call throws.
 */
package com.brivarex.doctor.service.mvp.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

/**
 * Acts as the Unbinder handed back for the fragment, and it holds the only copies of the
 * click-target references kept outside the fragment.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, and this field also serves as the guard that
   * tells whether unbind has already run.
   */
  private MineFragment target;

  /**
   * One field for each view that gets a listener, kept apart from the fragment's fields so unbind
   * can still reach every view to detach its listener. The feedback view has no fragment field at
   * all, so this is its only reference.
   */
  private View verifyStateWrapperView;
  private View startServiceView;
  private View stopServiceView;
  private View myInComeView;
  private View myServiceScoreView;
  private View serverTypeSetView;
  private View commonWordView;
  private View inviteDownloadView;
  private View settingView;
  private View doctorStatusBarView;
  private View myPrescriptionOrderView;
  private View myMedRoomView;
  private View chinesePrescriptionView;
  private View serviceTimeSetView;
  private View unqualifiedOrderView;
  private View feedbackView;

  /**
   * Each lookup fails if its id is missing from the source layout, with the quoted text naming the
   * field or method in the error, so a layout that drops any of these ids breaks binding at once
   * rather than leaving a null field.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is stored in the fragment field, then in the
    // binding's own field, and only then given its listener.
    View view;
    target.mRestStateWrapper = Utils.findRequiredView(source, R.id.rest_state_wrapper, "field 'mRestStateWrapper'");
    target.vRestStateTv = Utils.findRequiredViewAsType(source, R.id.rest_state_tv, "field 'vRestStateTv'", TextView.class);
    target.mIvMineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_avatar, "field 'mIvMineAvatar'", ImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvDoctorDescription = Utils.findRequiredViewAsType(source, R.id.tv_doctor_description, "field 'mTvDoctorDescription'", TextView.class);
    target.vServiceBtnWrapper = Utils.findRequiredView(source, R.id.server_btn_wrapper, "field 'vServiceBtnWrapper'");
    // The description names both the field and the handler because this single view serves as
    // both.
    view = Utils.findRequiredView(source, R.id.verify_state_wrapper, "field 'vVerifyStateWrapper' and method 'onVerifyStateWrapperClick'");
    target.vVerifyStateWrapper = view;
    verifyStateWrapperView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the target fragment, so while it stays attached the view
        // keeps the fragment reachable.
        target.onVerifyStateWrapperClick(p0);
      }
    });
    target.vVerifyStateTv = Utils.findRequiredViewAsType(source, R.id.verify_state_tv, "field 'vVerifyStateTv'", TextView.class);
    target.vGotoMinePage = Utils.findRequiredView(source, R.id.go_to_mine_page_wrapper, "field 'vGotoMinePage'");
    view = Utils.findRequiredView(source, R.id.start_service_btn, "field 'vStartService' and method 'onStartServiceBtnClicked'");
    target.vStartService = view;
    startServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartServiceBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_service_btn, "field 'vStopService' and method 'onStopServiceBtnClicked'");
    target.vStopService = view;
    stopServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopServiceBtnClicked(p0);
      }
    });
    // This button and its text are only stored as fields; this binding attaches no listener to
    // them.
    target.abnormalStatusBtn = Utils.findRequiredView(source, R.id.abnormal_status_btn, "field 'abnormalStatusBtn'");
    target.abnormalStatusTv = Utils.findRequiredViewAsType(source, R.id.abnormal_status_tv, "field 'abnormalStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_service_income, "field 'vMyInCome' and method 'onMyInComeClick'");
    target.vMyInCome = view;
    myInComeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyInComeClick(p0);
      }
    });
    target.vMyInComeNumber = Utils.findRequiredViewAsType(source, R.id.rl_my_service_incomeTx, "field 'vMyInComeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_service_score, "field 'vMyServiceScore' and method 'onMyServiceScoreClick'");
    target.vMyServiceScore = view;
    myServiceScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyServiceScoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_type_set, "field 'vMyServerTypeSet' and method 'onServerTypeSetClick'");
    target.vMyServerTypeSet = view;
    serverTypeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServerTypeSetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_word, "field 'vCommonWord' and method 'onCommonWordClick'");
    target.vCommonWord = view;
    commonWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonWordClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_download, "field 'vInviteDownload' and method 'onInviteDownload'");
    target.vInviteDownload = view;
    inviteDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteDownload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'vSetting' and method 'onSettingClick'");
    target.vSetting = view;
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    // The status bar is both a field and a click target, and its clicks go to onStatusBarClick.
    view = Utils.findRequiredView(source, R.id.doctor_status_bar, "field 'doctorStatusBar' and method 'onStatusBarClick'");
    target.doctorStatusBar = view;
    doctorStatusBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusBarClick(p0);
      }
    });
    target.scoreLevelInfoTv = Utils.findRequiredViewAsType(source, R.id.score_level_info_tv, "field 'scoreLevelInfoTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.rl_my_service_scoreTx, "field 'scoreTv'", TextView.class);
    // Clicks on the prescription-order row are forwarded to onMyConsultOrderClick, as the
    // description string states.
    view = Utils.findRequiredView(source, R.id.rl_my_prescription_order, "field 'vRlMyPrescriptionOrder' and method 'onMyConsultOrderClick'");
    target.vRlMyPrescriptionOrder = view;
    myPrescriptionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyConsultOrderClick(p0);
      }
    });
    target.vTitleMyPrescriptionOrder = Utils.findRequiredViewAsType(source, R.id.title_my_prescription_order, "field 'vTitleMyPrescriptionOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_med_room, "field 'vRlMyMedRoom' and method 'onMyMedRoomClick'");
    target.vRlMyMedRoom = view;
    myMedRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMedRoomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chinese_common_prescription, "field 'vChineseCommonPrescription' and method 'onCommonChinesePrescriptionClick'");
    target.vChineseCommonPrescription = view;
    chinesePrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonChinesePrescriptionClick(p0);
      }
    });
    // The announcement-history row and its unread count are bound as plain fields, with no
    // listener set here.
    target.rlAnnounceHistory = Utils.findRequiredView(source, R.id.rl_announce_history, "field 'rlAnnounceHistory'");
    target.unreadCountTv = Utils.findRequiredViewAsType(source, R.id.tv_unread_announce, "field 'unreadCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_time_set, "field 'vRlServiceTimeSet' and method 'onServiceTimeSetClick'");
    target.vRlServiceTimeSet = view;
    serviceTimeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceTimeSetClick(p0);
      }
    });
    target.vServiceTime = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'vServiceTime'", TextView.class);
    // The unread count for this row is bound before the row itself, but the order does not matter
    // because each lookup is independent.
    target.vUnreadComplain = Utils.findRequiredViewAsType(source, R.id.unread_my_unqualified_order, "field 'vUnreadComplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_unqualified_order, "field 'vUnqualifiedOrder' and method 'onMyUnqualifiedOrderClick'");
    target.vUnqualifiedOrder = view;
    unqualifiedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyUnqualifiedOrderClick(p0);
      }
    });
    // Bound only for its click handler, so no fragment field is assigned and feedbackView is the
    // only reference to this view.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onFeedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step fails, another call
    // still stops at the guard.
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views after they are gone;
    // feedback is absent here because it never had a field.
    target.mRestStateWrapper = null;
    target.vRestStateTv = null;
    target.mIvMineAvatar = null;
    target.mTvMineName = null;
    target.mTvDoctorDescription = null;
    target.vServiceBtnWrapper = null;
    target.vVerifyStateWrapper = null;
    target.vVerifyStateTv = null;
    target.vGotoMinePage = null;
    target.vStartService = null;
    target.vStopService = null;
    target.abnormalStatusBtn = null;
    target.abnormalStatusTv = null;
    target.vMyInCome = null;
    target.vMyInComeNumber = null;
    target.vMyServiceScore = null;
    target.vMyServerTypeSet = null;
    target.vCommonWord = null;
    target.vInviteDownload = null;
    target.vSetting = null;
    target.doctorStatusBar = null;
    target.scoreLevelInfoTv = null;
    target.scoreTv = null;
    target.vRlMyPrescriptionOrder = null;
    target.vTitleMyPrescriptionOrder = null;
    target.vRlMyMedRoom = null;
    target.vChineseCommonPrescription = null;
    target.rlAnnounceHistory = null;
    target.unreadCountTv = null;
    target.vRlServiceTimeSet = null;
    target.vServiceTime = null;
    target.vUnreadComplain = null;
    target.vUnqualifiedOrder = null;

    // Detaching each listener drops the views' references to the fragment through the captured
    // target, and nulling the binding's fields drops its own references to the views.
    verifyStateWrapperView.setOnClickListener(null);
    verifyStateWrapperView = null;
    startServiceView.setOnClickListener(null);
    startServiceView = null;
    stopServiceView.setOnClickListener(null);
    stopServiceView = null;
    myInComeView.setOnClickListener(null);
    myInComeView = null;
    myServiceScoreView.setOnClickListener(null);
    myServiceScoreView = null;
    serverTypeSetView.setOnClickListener(null);
    serverTypeSetView = null;
    commonWordView.setOnClickListener(null);
    commonWordView = null;
    inviteDownloadView.setOnClickListener(null);
    inviteDownloadView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    doctorStatusBarView.setOnClickListener(null);
    doctorStatusBarView = null;
    myPrescriptionOrderView.setOnClickListener(null);
    myPrescriptionOrderView = null;
    myMedRoomView.setOnClickListener(null);
    myMedRoomView = null;
    chinesePrescriptionView.setOnClickListener(null);
    chinesePrescriptionView = null;
    serviceTimeSetView.setOnClickListener(null);
    serviceTimeSetView = null;
    unqualifiedOrderView.setOnClickListener(null);
    unqualifiedOrderView = null;
    // The feedback view is cleared last, like the others, though it was never stored in the
    // fragment.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
