/*
 * Renders the doctor's profile tab: the header, account-status badges, service buttons and which
 * menu rows are visible. All of it comes from the cached DoctorInfo and DoctorStatus in
 * DoctorHelper, or from the User in UserHelper when the doctor has not passed authentication.
 * refreshHeadData is the main render path; it runs from initData, from the "refresh_doctor_info"
 * event and after a successful rest-state change, while the "refresh_doctor_status" event
 * re-renders only the status-dependent parts. Clicks open web pages with the login token appended,
 * route to other screens, or ask MinePresenter to change the rest state or the service time; the
 * presenter answers through the MineContract.View callbacks at the end of the class.
 */
package com.brivarex.doctor.service.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.app.ext.ImageViewExtKt;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerMineComponent;
import com.brivarex.doctor.service.di.module.MineModule;
import com.brivarex.doctor.service.mvp.contract.MineContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.PlatSupportQuickType;
import com.brivarex.doctor.service.mvp.model.api.entity.User;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.MinePresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.InviteDownloadActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SettingActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.ServiceTimePicker;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;
import com.brivarex.doctor.service.widget.dialog.SingleBtnDialog;
import com.brivarex.doctor.service.widget.dialog.VideoDialog;
import com.brivarex.doctor.service.mvp.model.api.constant.rc.ChangeRestStateRcConstant;

import java.util.Locale;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MineFragment extends YBaseFragment<MinePresenter> implements MineContract.View, View.OnClickListener {
    @BindView(R.id.iv_mine_avatar)
    ImageView mIvMineAvatar;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.rest_state_tv)
    TextView vRestStateTv;
    @BindView(R.id.rest_state_wrapper)
    View mRestStateWrapper;
    @BindView(R.id.tv_doctor_description)
    TextView mTvDoctorDescription;
    @BindView(R.id.stop_service_btn)
    View vStopService;
    @BindView(R.id.start_service_btn)
    View vStartService;
    @BindView(R.id.server_btn_wrapper)
    View vServiceBtnWrapper;
    @BindView(R.id.rl_my_service_income)
    View vMyInCome;
    @BindView(R.id.rl_chinese_common_prescription)
    View vChineseCommonPrescription;
    @BindView(R.id.rl_my_unqualified_order)
    View vUnqualifiedOrder;
    @BindView(R.id.rl_my_prescription_order)
    View vRlMyPrescriptionOrder;
    @BindView(R.id.unread_my_unqualified_order)
    TextView vUnreadComplain;
    @BindView(R.id.title_my_prescription_order)
    TextView vTitleMyPrescriptionOrder;
    @BindView(R.id.rl_my_med_room)
    View vRlMyMedRoom;
    @BindView(R.id.verify_state_wrapper)
    View vVerifyStateWrapper;
    @BindView(R.id.verify_state_tv)
    TextView vVerifyStateTv;
    @BindView(R.id.rl_my_service_incomeTx)
    TextView vMyInComeNumber;
    @BindView(R.id.rl_my_service_score)
    View vMyServiceScore;
    @BindView(R.id.rl_service_type_set)
    View vMyServerTypeSet;
    @BindView(R.id.rl_common_word)
    View vCommonWord;
    @BindView(R.id.rl_setting)
    View vSetting;
    @BindView(R.id.rl_my_service_scoreTx)
    TextView scoreTv;
    @BindView(R.id.rl_invite_download)
    View vInviteDownload;
    @BindView(R.id.doctor_status_bar)
    View doctorStatusBar;
    @BindView(R.id.score_level_info_tv)
    TextView scoreLevelInfoTv;
    @BindView(R.id.service_time_tv)
    TextView vServiceTime;
    @BindView(R.id.rl_service_time_set)
    View vRlServiceTimeSet;
    @BindView(R.id.abnormal_status_btn)
    View abnormalStatusBtn;
    @BindView(R.id.abnormal_status_tv)
    TextView abnormalStatusTv;
    @BindView(R.id.rl_announce_history)
    View rlAnnounceHistory;
    @BindView(R.id.tv_unread_announce)
    TextView unreadCountTv;
    @BindView(R.id.go_to_mine_page_wrapper)
    View vGotoMinePage;

    /**
     * Copied from DoctorInfo in the authenticated branch of refreshHeadData and null until then;
     * onMyConsultOrderClick reads it to decide whether to pass a title.
     */
    Integer doctorType;
    private static final String KEY_HAS_CLICK_MODIFY_SIGN = "key_has_modify_sign";

    /**
     * Takes no arguments because every value shown is read from DoctorHelper and UserHelper at
     * render time.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The MineModule is given this fragment as the contract View, and inject fills mPresenter,
        // which the handlers and lifecycle methods below dereference.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // The token is read when the header is tapped, not when initData runs, so a token replaced
        // later is still the one sent.
        vGotoMinePage.setOnClickListener(view -> {
            String url = String.format(Locale.ENGLISH, "https://h5.clinic-portal.example/#/doctorHome?token=%s",
                    UserHelper.getInstance().getTokenId());
            ActivityUtils.startWebActivity(getBaseActivity(), "个人主页", url);
        });
        // First render; later renders come from the EventBus subscribers and from
        // onRestStateChanged.
        refreshHeadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread announcement count is requested only for doctor_type 2, which matches
        // renderAnnounceHistory showing that row only for type 2; the null check comes first so
        // the == 2 comparison never unboxes a null Integer.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null && doctorInfo.getDoctor_type() != null && doctorInfo.getDoctor_type() == 2) {
            mPresenter.getUnreadAnnounceCount();
        }
        // Reuses the visibility handler so the complaint-count refresh runs on every resume, not
        // only when the fragment is shown again after being hidden.
        onHiddenChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
            // Both a non-null doctor_type and a true getYi_bao_doctor are required; only then is
            // the unqualified-order row shown and its unread count requested, otherwise the row is
            // gone.
            if (doctorInfo != null && doctorInfo.getDoctor_type() != null && doctorInfo.getYi_bao_doctor()) {
                mPresenter.getUnreadComplainCount();
                vUnqualifiedOrder.setVisibility(View.VISIBLE);
            } else {
                vUnqualifiedOrder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes one of two paths: an authenticated doctor rendered from DoctorInfo, or a
     * not-yet-authenticated user rendered from User and the audit state. In either path a null
     * data object shows a message and returns early, leaving whatever the views already showed.
     */
    private void refreshHeadData() {
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
            if (doctorInfo == null) {
                showMessage("医生信息不存在");
                return;
            }
            DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
            // Cached for the prescription-order click handler.
            doctorType = doctorInfo.getDoctor_type();
            renderShowIncomeFeatures(doctorInfo);
            ViewUtils.show(mRestStateWrapper);
            // getStatusText ranks a frozen or stopped account above the rest state, so the badge
            // text states the account problem when there is one.
            ViewUtils.text(vRestStateTv, getStatusText(doctorInfo, doctorStatus));
            // Frozen or stopped accounts hide the rest-state badge; otherwise the background
            // encodes rest_state, with 0 getting the on-service drawable and any other value the
            // alternative one.
            if (doctorStatus != null && (doctorStatus.isFreeze() || doctorStatus.isStopUse())) {
                ViewUtils.gone(mRestStateWrapper);
            } else {
                ViewUtils.show(mRestStateWrapper);
                if (doctorInfo.getRest_state() == 0) {
                    vRestStateTv.setBackgroundResource(R.drawable.bg_rest_state_on_service);
                } else {
                    vRestStateTv.setBackgroundResource(R.drawable.bg_ff4946_cornor_7);
                }
            }
            ImageViewExtKt.loadImage(mIvMineAvatar, doctorInfo.getHead_thumb(), R.drawable.ic_default_head);
            ViewUtils.text(mTvMineName, doctorInfo.getDoctor_name());
            ViewUtils.text(mTvDoctorDescription,
                    doctorInfo.getJob_title_name() + " " + doctorInfo.getDept_name());
            ViewUtils.show(vGotoMinePage);
            ViewUtils.gone(vVerifyStateWrapper);
            // Service score, income, announcement and prescription-order rows each depend on
            // doctor_type; see the render helpers below.
            renderMyServiceScoreMenu(doctorInfo.getDoctor_type());
            ViewUtils.show(vServiceBtnWrapper);
            ViewUtils.toggle(true, vInviteDownload);
            // Decides which one of the start, stop or abnormal-status buttons is visible, from the
            // same status and rest state used for the badge.
            refreshServiceBtn(doctorStatus, doctorInfo.getRest_state());
            renderDoctorStatus(DoctorHelper.getInstance().getDoctorStatus());
            renderDoctorScore(doctorStatus != null ? doctorStatus.getWeekScore() : null);
            renderDoctorTypeMenu(doctorInfo);
            renderAnnounceHistory(doctorInfo);
            // The label is overwritten only by a non-empty online_time, so an empty value keeps
            // the previous text; onServiceTimeSetClick parses this label to preload the picker.
            if (!TextUtils.isEmpty(doctorInfo.getOnline_time())) {
                ViewUtils.text(vServiceTime, doctorInfo.getOnline_time());
            }
        } else {
            // Unauthenticated path: no rest badge, home link or score row, only the
            // verification-state wrapper.
            User user = UserHelper.getInstance().getUser();
            if (user == null) {
                showMessage("医生信息不存在");
                return;
            }
            ViewUtils.gone(mRestStateWrapper);
            ImageViewExtKt.loadImage(mIvMineAvatar, user.getHead_image(), R.drawable.ic_default_head);
            ViewUtils.text(mTvMineName,
                    !TextUtils.isEmpty(user.getNick_name()) ? user.getNick_name() : "未设置");
            ViewUtils.text(mTvDoctorDescription,"");
            ViewUtils.gone(vGotoMinePage);
            ViewUtils.gone(vMyServiceScore);
            // Maps the audit state to a label and background. STATE_VERIFY_PASS here means the
            // audit passed although isAuthenticationThrough returned false, so only a message
            // asking for an app restart is shown; any other state keeps the wrapper visible with
            // its previous text.
            int auditState = DoctorHelper.getInstance().getAuditState();
            ViewUtils.show(vVerifyStateWrapper);
            if (auditState == AuditInfo.STATE_NOT_VERIFY) {
                ViewUtils.text(vVerifyStateTv, "未认证");
                vVerifyStateWrapper.setBackgroundResource(R.drawable.bg_mine_verify_fail);
            } else if (auditState == AuditInfo.STATE_VERIFY_FAIL) {
                ViewUtils.text(vVerifyStateTv, "认证失败");
                vVerifyStateWrapper.setBackgroundResource(R.drawable.bg_mine_verify_fail);
            } else if (auditState == AuditInfo.STATE_VERIFYING) {
                ViewUtils.text(vVerifyStateTv, "审核中");
                vVerifyStateWrapper.setBackgroundResource(R.drawable.bg_mine_verifying);
            } else if (auditState == AuditInfo.STATE_VERIFY_PASS) {
                showMessage("医生认证已通过，请关闭APP后重新打开");
            }
        }
    }

    @OnClick(R.id.rl_service_time_set)
    public void onServiceTimeSetClick(View view) {
        // The picker is preloaded from the current label split on "-": "08:00-18:00" gives "08:00"
        // and "18:00". A label that does not split into exactly two parts leaves the picker at its
        // own defaults.
        ServiceTimePicker servicePicker = new ServiceTimePicker(getActivity());
        String serviceTime = vServiceTime.getText().toString();
        if (!TextUtils.isEmpty(serviceTime)) {
            String[] times = serviceTime.split("-");
            if (times.length == 2) {
                servicePicker.setInitTime(times[0], times[1]);
            }
        }
        // Sends "start-end" when both times are non-null; if either is null it sends an empty
        // string instead.
        servicePicker.setListener((startTime, endTime) -> {
            if (startTime != null && endTime != null) {
                mPresenter.setServiceTime(String.format("%s-%s", startTime, endTime));
            } else {
                mPresenter.setServiceTime("");
            }
        });
        servicePicker.show();
    }

    @Override
    public void onServiceTimeSetSucceed(String time) {
        vServiceTime.setText(time);
    }


    /**
     * Type 1 shows the order row with the renewal-order title. Type 2 shows it with the
     * consult-order title only when the platform flag equals 1. No branch hides the row, so a row
     * shown once stays visible while this view exists.
     */
    private void renderDoctorTypeMenu(DoctorInfo doctorInfo) {
        // Objects.equals with a boxed literal returns false for a null doctor_type instead of
        // unboxing it.
        if (Objects.equals(1, doctorInfo.getDoctor_type())) {
            vTitleMyPrescriptionOrder.setText("我的续方订单");
            ViewUtils.show(vRlMyPrescriptionOrder);
        } else if (Objects.equals(2, doctorInfo.getDoctor_type())) {
            PlatSupportQuickType plat = doctorInfo.getPlat_set_quick_type();
            if (plat != null && plat.getSupport_o2_omedicine_consult() != null &&
                    plat.getSupport_o2_omedicine_consult() == 1) {
                vTitleMyPrescriptionOrder.setText("看病开药订单");
                ViewUtils.show(vRlMyPrescriptionOrder);
            }
        }
    }

    /**
     * Only type 1 doctors get the service-score row; null and every other type hide it.
     */
    private void renderMyServiceScoreMenu(Integer doctorType) {
        if (doctorType != null && doctorType == 1) {
            ViewUtils.show(vMyServiceScore);
        } else {
            ViewUtils.gone(vMyServiceScore);
        }
    }

    /**
     * Precedence is freeze, then stop-use, then the rest-state string from DoctorInfo; a null
     * status falls straight through to the rest state.
     */
    private String getStatusText(DoctorInfo doctorInfo, DoctorStatus status) {
        if (status != null && status.isFreeze()) {
            return "账号冻结中";
        } else if (status != null && status.isStopUse()) {
            return "账号停用中";
        }
        return doctorInfo.getRestStateStr();
    }

    /**
     * A score of 85 shows as "85" with the unit suffix; a null score clears the text rather than
     * hiding the view.
     */
    private void renderDoctorScore(Integer weekScore) {
        if (weekScore != null) {
            ViewUtils.text(scoreTv, weekScore + "分");
        } else {
            ViewUtils.text(scoreTv, "");
        }
    }

    /**
     * The level bar is shown only when the status carries non-empty level info, and tapping it
     * opens the weekly score page.
     */
    private void renderDoctorStatus(DoctorStatus status) {
        if (status != null && !TextUtils.isEmpty(status.getLevelInfo())) {
            ViewUtils.show(doctorStatusBar);
            ViewUtils.text(scoreLevelInfoTv, status.getLevelInfo());
        } else {
            ViewUtils.gone(doctorStatusBar);
        }
    }

    /**
     * The income row is for type 2 doctors only.
     */
    private void renderShowIncomeFeatures(DoctorInfo doctorInfo) {
        if (doctorInfo.getDoctor_type() != null && doctorInfo.getDoctor_type() == 2) {
            ViewUtils.show(vMyInCome);
        } else {
            ViewUtils.gone(vMyInCome);
        }
    }

    /**
     * The click listener is set again on each render, replacing the previous one; other doctor
     * types have the row hidden instead.
     */
    private void renderAnnounceHistory(DoctorInfo doctorInfo) {
        if (doctorInfo.getDoctor_type() != null && doctorInfo.getDoctor_type() == 2) {
            ViewUtils.show(rlAnnounceHistory);
            rlAnnounceHistory.setOnClickListener(view -> RouterNav.go(getContext(), "/app/announceHistory"));
        } else {
            ViewUtils.gone(rlAnnounceHistory);
        }
    }

    /**
     * All three buttons are hidden first, so at most one ends up visible. Account problems win
     * over the rest state; rest state 1 or 2 offers start, 0 offers stop, and any other value
     * leaves none shown.
     */
    private void refreshServiceBtn(DoctorStatus doctorStatus, int restState) {
        ViewUtils.gone(vStartService, vStopService, abnormalStatusBtn);
        if (doctorStatus != null && doctorStatus.isFreeze()) {
            ViewUtils.text(abnormalStatusTv, "账号冻结中");
            ViewUtils.show(abnormalStatusBtn);
        } else if (doctorStatus != null && doctorStatus.isStopUse()) {
            ViewUtils.text(abnormalStatusTv, "账号停用中");
            ViewUtils.show(abnormalStatusBtn);
        } else if (restState == 1 || restState == 2) {
            ViewUtils.show(vStartService);
        } else if (restState == 0) {
            ViewUtils.show(vStopService);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    public void onDoctorRefresh(DoctorInfo doctorInfo) {
        refreshHeadData();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_status")
    public void onDoctorStatusRefresh(DoctorStatus status) {
        // Re-renders only the status-dependent views, using the status from the event rather than
        // the cached one. The rest-badge background and visibility set in refreshHeadData are not
        // touched here.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        refreshServiceBtn(status, doctorInfo.getRest_state());
        ViewUtils.text(vRestStateTv, getStatusText(doctorInfo, status));
        renderDoctorStatus(status);
        renderDoctorScore(status != null ? status.getWeekScore() : null);
    }

    /**
     * 医生开始工作
     */
    @OnClick(R.id.start_service_btn)
    public void onStartServiceBtnClicked(View view) {
        // Blocked starts are explained by a dialog inside the check, so returning is enough here.
        if (checkIsDoctorCannotStartWork()) {
            return;
        }
        // 0 is the rest_state that refreshServiceBtn treats as on service.
        mPresenter.setServerState(0);
    }

    /**
     * Returns true when starting work is blocked, checked in order: frozen, stopped, then any
     * non-null watch-video punishment. A null status never blocks.
     */
    private boolean checkIsDoctorCannotStartWork() {
        DoctorStatus status = DoctorHelper.getInstance().getDoctorStatus();
        if (status != null && status.isFreeze()) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(getContext());
            dialog.setMessage("提示", "您的账号已被冻结");
            dialog.show();
            return true;
        } else if (status != null && status.isStopUse()) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(getContext());
            dialog.setMessage("提示", "您的账号已被停用");
            dialog.show();
            return true;
        } else if (status != null && status.getWorkingWatchVideoPunishment() != null) {
            showWatchVideoDialog();
            return true;
        }
        return false;
    }

    private void showWatchVideoDialog() {
        // The dialog cannot be cancelled, so its single button, which opens the training video, is
        // the only way out.
        SingleBtnDialog dialog = new SingleBtnDialog(getContext());
        dialog.setCanceled(false);
        dialog.setMessage("提示", "扣分生效后首次接诊，请先观看培训视频",
                "去观看", new Runnable() {
                    @Override
                    public void run() {
                        showVideoDialog();
                    }
                });
        dialog.show();
    }

    /**
     * When the video listener fires, the presenter is told the video was watched; no start request
     * is re-sent, so the doctor has to tap start again.
     */
    private void showVideoDialog() {
        VideoDialog.builder(getContext())
                .setOnDialogListener(() -> {
                    mPresenter.watchVideoComplete();
                }).setUrl("https://media.clinic-portal.example/movie/doctorEducation.mp4").build().show();
    }

    @OnClick(R.id.stop_service_btn)
    public void onStopServiceBtnClicked(View view) {
        // Rest state 1 is one of the values for which refreshServiceBtn offers the start button
        // again.
        mPresenter.setServerState(1);
    }

    @OnClick(R.id.rl_my_service_income)
    public void onMyInComeClick(View view) {
        // Like the other gated rows, this one shows a prompt instead of navigating when
        // authentication has not passed.
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            String url = String.format(Locale.ENGLISH, "https://h5.clinic-portal.example/#/myIncome?token=%s",
                    UserHelper.getInstance().getTokenId());
            ActivityUtils.startWebActivity(getBaseActivity(), "我的收入", url);
        } else {
            showMessage("请先完成医生认证");
        }
    }

    @OnClick(R.id.rl_my_prescription_order)
    public void onMyConsultOrderClick(View view) {
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            Bundle bundle = new Bundle();
            // The order screen always receives type 2; the title extra is added only for type 2
            // doctors, so for other types no title is put in the bundle.
            bundle.putInt("type", 2);
            if (Objects.equals(2, doctorType)) {
                bundle.putString("title", "看病开药订单");
            }
            RouterNav.go(getContext(), "/app/MyOrderActivity", bundle);
        } else {
            showMessage("请先完成医生认证");
        }
    }

    @OnClick(R.id.rl_my_unqualified_order)
    public void onMyUnqualifiedOrderClick(View view) {
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            // Started through the host activity with request code 1075, so the result goes to the
            // activity's onActivityResult, not to this fragment's.
            getActivity().startActivityForResult(WebActivity.getLauncherIntent(getActivity(), "质控不合格订单",
                    String.format("https://h5.clinic-portal.example/#/unqualifiedOrder?token=%3s",
                            UserHelper.getInstance().getTokenId())), 1075);
        } else {
            showMessage("请先完成医生认证");
        }
    }

    @OnClick(R.id.rl_my_med_room)
    public void onMyMedRoomClick(View view) {
        // The locale does not change how %s formats the token string, so this matches the pages
        // built with Locale.ENGLISH.
        String url = String.format(Locale.CHINA, "https://h5.clinic-portal.example/#/medroom?token=%s",
                UserHelper.getInstance().getTokenId());
        ActivityUtils.startWebActivity(getBaseActivity(), "我的药房", url);
    }

    @OnClick(R.id.rl_service_type_set)
    public void onServerTypeSetClick(View view) {
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            launchActivity(new Intent(getContext(), ServerTypeActivity.class));
        } else {
            showMessage("请先完成医生认证");
        }
    }

    @OnClick(R.id.rl_chinese_common_prescription)
    public void onCommonChinesePrescriptionClick(View view) {
        Bundle bundle = new Bundle();
        // Opens the common-prescription route with purpose 1, without any authentication check.
        bundle.putInt("purpose", 1);
        RouterNav.go("/app/commonChinesePrescription", bundle);
    }


    @OnClick(R.id.rl_common_word)
    public void onCommonWordClick(View view) {
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            // Gated on authentication like income and service-type setup.
            startActivity(QuickReplyActivity.getLauncherIntent(getContext(), false));
        } else {
            showMessage("请先完成医生认证");
        }
    }

    @OnClick(R.id.rl_invite_download)
    public void onInviteDownload(View view) {
        launchActivity(new Intent(getBaseActivity(), InviteDownloadActivity.class));
    }

    @OnClick(R.id.rl_feedback)
    public void onFeedback(View view) {
        // The phone number is appended as a tel parameter only when a user exists and has a
        // non-empty mobile number.
        String url = String.format(Locale.ENGLISH, "https://h5.clinic-portal.example/#/opinionUpload?token=%s",
                UserHelper.getInstance().getTokenId());
        User user = UserHelper.getInstance().getUser();
        String mobile = user != null ? user.getMobile_no() : null;
        if (!TextUtils.isEmpty(mobile)) {
            url = url + "&tel=" + mobile;
        }
        ActivityUtils.startWebActivity(getBaseActivity(), "意见反馈", url);
    }

    @OnClick(R.id.rl_setting)
    public void onSettingClick(View view) {
        startActivity(new Intent(getBaseActivity(), SettingActivity.class));
    }

    @OnClick(R.id.verify_state_wrapper)
    public void onVerifyStateWrapperClick(View view) {
        // CheckStateActivity is given a fixed app-scheme link for the audit button.
        launchActivity(CheckStateActivity.getLauncherIntent(getContext(), "clinicapp://clinic-portal.example/auditbutton"));
    }

    @OnClick(R.id.rl_my_service_score)
    public void onMyServiceScoreClick(View view) {
        // This row and the status bar open the same weekly score page; both are gated on a
        // non-empty token, not on authentication.
        if (TextUtils.isEmpty(UserHelper.getInstance().getTokenId())) {
            showMessage("请先登录");
            return;
        }
        String url = String.format(Locale.ENGLISH, "https://h5.clinic-portal.example/#/integral?token=%s",
                UserHelper.getInstance().getTokenId());
        ActivityUtils.startWebActivity(getContext(), "本周服务分", url);
    }

    @OnClick(R.id.doctor_status_bar)
    public void onStatusBarClick(View view) {
        if (TextUtils.isEmpty(UserHelper.getInstance().getTokenId())) {
            showMessage("请先登录");
            return;
        }
        String url = String.format(Locale.ENGLISH, "https://h5.clinic-portal.example/#/integral?token=%s",
                UserHelper.getInstance().getTokenId());
        ActivityUtils.startWebActivity(getContext(), "本周服务分", url);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Presenter success callback: the new state is written into the cached DoctorInfo so later
     * renders read it, "refresh_doctor_info" is posted for subscribers of that tag, and the header
     * is re-rendered directly.
     */
    @Override
    public void onRestStateChanged(int state) {
        DoctorInfo info = DoctorHelper.getInstance().getDoctorInfo();
        if (info == null) {
            showMessage("用户信息不全");
            return;
        }
        info.setRest_state(state);
        EventBus.getDefault().post(DoctorHelper.getInstance().getDoctorInfo(), "refresh_doctor_info");
        refreshHeadData();
    }

    /**
     * The START_SET_SERVER_TYPE code means no service type is set yet, so the user is sent to the
     * service-type screen; every other code shows the server's message.
     */
    @Override
    public void onRestStateChangeFail(int errorCode, String errorMessage) {
        if (errorCode == ChangeRestStateRcConstant.START_SET_SERVER_TYPE) {
            showMessage("请先设置服务类型");
            launchActivity(new Intent(getActivity(), ServerTypeActivity.class));
        } else {
            showMessage(errorMessage);
        }
    }

    @Override
    public void onUnreadAnnounceCountGet(Integer unreadCount) {
        // A positive count shows the badge with the number, for example 3 shows "3"; zero or less
        // hides it.
        if (unreadCount > 0) {
            ViewUtils.show(unreadCountTv);
            ViewUtils.text(unreadCountTv, unreadCount.toString());
        } else {
            ViewUtils.gone(unreadCountTv);
        }
    }

    @Override
    public void onUnreadComplainCountGet(Integer unreadCount) {
        // Same rule as the announcement badge, applied to the unqualified-order badge.
        if (unreadCount > 0) {
            vUnreadComplain.setText(unreadCount + "");
            vUnreadComplain.setVisibility(View.VISIBLE);
        } else {
            vUnreadComplain.setVisibility(View.GONE);
        }
    }
}
