/*
 * Shows a doctor's in-progress consultations and the banners around them, driven by doctor data
 * cached in DoctorHelper and by event-bus tags. render decides from the audit state and the rest
 * state whether the list is shown. When it is, the pull-to-refresh layout calls the presenter's
 * getConsultations, and results come back through onConsultInfoList and endLoadList, which update
 * the shared list, the adapter and the counts posted on the bus. The page index, the list and the
 * unread total are fields shared across these callbacks. Starting service first passes a freeze,
 * stop and video-punishment check before the presenter is called, and success re-renders the
 * banners.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerInServiceComponent;
import com.brivarex.doctor.service.di.module.InServiceModule;
import com.brivarex.doctor.service.mvp.contract.InServiceContract;
import com.brivarex.doctor.service.mvp.model.api.constant.AuditStateConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.presenter.InServicePresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.InServiceAdapter;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.utils.PollingPageUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.FragmentUtils;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;
import com.brivarex.doctor.service.widget.dialog.SingleBtnDialog;
import com.brivarex.doctor.service.widget.dialog.VideoDialog;
import com.brivarex.doctor.service.mvp.model.api.constant.rc.ChangeRestStateRcConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class InServiceFragment extends YBaseFragment<InServicePresenter> implements InServiceContract.View {
    @BindView(R.id.in_service_tv)
    TextView inServiceTv;
    @BindView(R.id.rest_state_tv)
    TextView restStateTv;
    @BindView(R.id.server_state)
    TextView serverStateTv;
    @BindView(R.id.smart_refresh_in_service)
    SmartRefreshLayout mRefreshInService;
    @BindView(R.id.rv_in_service)
    RecyclerView mRvInService;
    @BindView(R.id.rest_state_wrapper)
    ViewGroup restStateWrapper;
    @BindView(R.id.start_service_btn)
    View startServiceBtn;
    @BindView(R.id.authentication_wrapper)
    ViewGroup authenticationWrapper;
    @BindView(R.id.audit_state_tv)
    TextView auditStateTv;
    @BindView(R.id.go_audit_btn)
    View goAuditBtn;
    @BindView(R.id.tv_audit_state)
    TextView goAuditTv;
    @BindView(R.id.list_empty_wrapper)
    ViewGroup emptyWrapper;
    @BindView(R.id.doctor_status_bar)
    View doctorStatusBar;
    @BindView(R.id.score_level_info_tv)
    TextView scoreLevelInfoTv;
    /**
     * Backing list for the adapter; onConsultInfoList clears it on page 0 and appends otherwise,
     * and the unread-message handlers change its items in place before notifying the adapter.
     */
    private List<ConsultInService> mConsultInfos = new ArrayList<>();
    private InServiceAdapter mInServiceAdapter;
    /**
     * Zero-based index of the last page requested; load-more pre-increments it, refresh resets it
     * to 0, and endLoadList reads it to choose which loading indicator to finish.
     */
    private int page = 0;
    private int mPageSize = 20;
    /**
     * Set by render; true only when neither the audit banner nor the rest banner is shown, and
     * refreshInServiceOrder refreshes only while it holds.
     */
    boolean needRefresh;
    /**
     * Total unread messages across the list, recomputed on each list load and raised by one per
     * new-message callback, posted under the un_read_msg_count tag.
     */
    Integer currentUnReadMsgCount = 0;

    public static InServiceFragment newInstance() {
        InServiceFragment fragment = new InServiceFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerInServiceComponent
                .builder()
                .appComponent(appComponent)
                .inServiceModule(new InServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_in_service, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRvInService.setHasFixedSize(true);
        mRvInService.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRvInService.addItemDecoration(RvUtils.createItemDecoration(getBaseActivity(), 8, R.color.main_background));
        mInServiceAdapter = new InServiceAdapter(mConsultInfos);
        mRvInService.setAdapter(mInServiceAdapter);
        mInServiceAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mInServiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores a position outside the current data so the get below cannot throw.
            if (position >= mInServiceAdapter.getData().size()) {
                return;
            }
            ConsultInService consultInfo = mInServiceAdapter.getData().get(position);
            if (view.getId() == R.id.btn_reply) {
                Bundle bundle = new Bundle();
                bundle.putInt("consultId", consultInfo.getId());
                RouterNav.go(mContext, "/app/ConsultDtlRpActivity", bundle);
            } else if (view.getId() == R.id.btn_delay_end) {
                // Asks the presenter to extend this consultation's end time by 10; onDelaySuccess
                // re-renders afterwards.
                mPresenter.delayConsultEndTime(consultInfo.getId(), 10);
            }
        });
        goAuditBtn.setOnClickListener(v -> launchActivity(CheckStateActivity.getLauncherIntent(getContext(), "jbtapp://doctor-app.example/auditbutton")));
        startServiceBtn.setOnClickListener(v -> {
            // The check shows its own dialog when starting is blocked, so nothing else happens
            // here in that case.
            if (!checkIsDoctorCannotStartWork()) {
                mPresenter.startService();
            }
        });

        mInServiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position >= mInServiceAdapter.getData().size()) {
                return;
            }
            ConsultInService consultInfo = mInServiceAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("consultId", consultInfo.getId());
            RouterNav.go(mContext, "/app/ConsultDtlRpActivity", bundle);
        });
        mRefreshInService.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment means the first load-more after a refresh requests page 1.
            mPresenter.getConsultations(++page, mPageSize);
        });
        mRefreshInService.setOnRefreshListener(refreshLayout -> {
            page = 0; //重置页号
            mPresenter.getConsultations(page, mPageSize);
        });
        // Runs after the list and listeners are wired, so the first display gets its banners and,
        // when allowed, an auto-refresh.
        render();
    }

    @Override
    public void render() {
        // Passes null when no doctor info is cached, which hides the rest label.
        renderRestState(DoctorHelper.getInstance().getDoctorInfo() == null ?
                null : DoctorHelper.getInstance().getDoctorInfo().getRest_state());
        renderDoctorStatus(DoctorHelper.getInstance().getDoctorStatus());
        // Uses a non-short-circuit | so both renderAuditState and renderRestState always run and
        // each shows or hides its own banner; the list is enabled only when both return false,
        // e.g. audit passed and rest state NORMAL.
        needRefresh = !(renderAuditState() |
                renderRestState());
        // With a banner showing, the list, the empty view and the in-service counter are hidden
        // and nothing is fetched.
        if (!needRefresh) {
            ViewUtils.gone(emptyWrapper);
            ViewUtils.gone(mRefreshInService);
            ViewUtils.gone(serverStateTv);
        } else {
            ViewUtils.show(emptyWrapper);
            ViewUtils.show(mRefreshInService);
            // autoRefresh fires the refresh listener set in initData, which reloads page 0.
            mRefreshInService.autoRefresh();
        }
    }

    private void renderDoctorStatus(DoctorStatus doctorStatus) {
        // The bar stays hidden without a status object or without non-empty level text.
        if (doctorStatus == null || TextUtils.isEmpty(doctorStatus.getLevelInfo())) {
            ViewUtils.gone(doctorStatusBar);
            return;
        }
        ViewUtils.show(doctorStatusBar);
        ViewUtils.text(scoreLevelInfoTv, doctorStatus.getLevelInfo());
    }

    @Override
    public void onDelaySuccess() {
        render();
    }

    @Override
    public void onConsultationNewMsg(Integer consultId) {
        // The counter is incremented before posting, so subscribers get the new total; each
        // callback adds exactly one.
        Bus.post(++currentUnReadMsgCount, "un_read_msg_count");
        // Every item with the matching id is bumped, then the whole list is redrawn.
        for (ConsultInService consultInfo : mConsultInfos) {
            if (consultInfo.getId().equals(consultId)) {
                consultInfo.setUn_read_msg_num(consultInfo.getUn_read_msg_num() + 1);
            }
        }
        mInServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads orders when the poll reports any new messages or new orders; zero on both leaves the
     * list untouched.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "polling_update_status")
    public void updatePollingStatus(PollingStatusRes pollingStatusRes) {
        //消息数量和订单数量发生变化
        if (pollingStatusRes.getNew_msg_num() > 0 || pollingStatusRes.getNew_down_num() > 0) {
            //更新订单数量
            refreshStatus();
        }
    }

    /**
     * Updates only the score bar; the banners and the list are left alone.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_status")
    public void onDoctorStatusRefresh(DoctorStatus doctorStatus) {
        renderDoctorStatus(doctorStatus);
    }

    /**
     * While fewer items than a page are shown, reloads page 0 normally. Otherwise it stores the
     * page PollingPageUtils derives from the current one and requests page 0 with the size derived
     * from that page, so the refetch starts from the top in one request.
     */
    private void refreshStatus() {
        if (mInServiceAdapter.getItemCount() < mPageSize) {
            page = 0;
            mPresenter.getConsultations(page, mPageSize);
        } else {
            page = PollingPageUtils.getNewPage(page);
            int pageSize = PollingPageUtils.getPageSize(page);
            mPresenter.getConsultations(0, pageSize);
        }
    }

    @Override
    public void onConsultInfoList(List<ConsultInService> consultInfos, int pagination) {
        // Page 0 replaces the list; later pages append to it.
        if (pagination == 0) {
            mConsultInfos.clear();
        }
        // Passes this batch's size, not the accumulated list size, to the home tab badge at index
        // 1.
        FragmentUtils.showHomeTabMsgNum(this, 1, consultInfos.size());
        mConsultInfos.addAll(consultInfos);
        mInServiceAdapter.notifyDataSetChanged();
        mRefreshInService.setEnableLoadMore(mInServiceAdapter.getData().size() < consultInfos.size());
        // The counts below use the accumulated list: e.g. 20 items from page 0 plus 5 from page 1
        // posts 25 and shows the counter with 25.
        int inServerSize = mConsultInfos.size();
        Bus.post(inServerSize, "in_service_order");
        // Recomputed from the items on every load, so increments from earlier new-message
        // callbacks are replaced by the per-item sums.
        currentUnReadMsgCount = countUnreadMsg(mConsultInfos);
        Bus.post(currentUnReadMsgCount, "un_read_msg_count");
        if (inServerSize > 0) {
            serverStateTv.setText(String.format(Locale.CHINA, "接诊中(%d)", inServerSize));
            ViewUtils.show(serverStateTv);
        } else {
            ViewUtils.gone(serverStateTv);
        }
    }

    /**
     * Shows the empty view when the list has no items; the return value tells whether any exist.
     */
    private boolean renderEmpty() {
        if (mConsultInfos.size() > 0) {
            ViewUtils.gone(emptyWrapper);
            return true;
        } else {
            ViewUtils.show(emptyWrapper);
            return false;
        }
    }

    /**
     * Sums each item's unread count; an empty list gives 0.
     */
    private Integer countUnreadMsg(List<ConsultInService> consultInfos) {
        int count = 0;
        for (ConsultInService consultInfo : consultInfos) {
            count += consultInfo.getUn_read_msg_num();
        }
        return count;
    }

    /**
     * Also fires when startServiceSuccess posts on this tag, so render runs twice on that path.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    public void onDoctorRefresh(DoctorInfo doctorInfo) {
        render();
    }

    @Subscriber(tag = "new_msg")
    private void eventNewMsg(WsResp wsResp) {
        // Only doctor type 2 gets per-item unread bumps from this event; other types are left
        // unchanged until a reload.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null && doctorInfo.getDoctor_type() == 2) {
            int consultId = (int) wsResp.getConsultation_id();
            for (ConsultInService consultInfo : mConsultInfos) {
                if (consultInfo.getId().equals(consultId)) {
                    consultInfo.setUn_read_msg_num(consultInfo.getUn_read_msg_num() + 1);
                    // Redraws only the changed row, unlike onConsultationNewMsg, which redraws the
                    // whole list.
                    mInServiceAdapter.notifyItemChanged(mConsultInfos.indexOf(consultInfo));
                }
            }
        }
    }

    /**
     * The label starts shown and is hidden only for a null state; any value other than NORMAL or
     * PAUSE reads as stopped.
     */
    private void renderRestState(Integer restState) {
        ViewUtils.show(restStateTv);
        if (restState == null) {
            restStateTv.setText("");
            ViewUtils.gone(restStateTv);
            return;
        }
        if (RestStateConstant.NORMAL.getRestState().equals(restState)) {
            restStateTv.setText("当前状态：在线");
        } else if (RestStateConstant.PAUSE.getRestState().equals(restState)) {
            restStateTv.setText("当前状态：暂停接诊");
        } else {
            restStateTv.setText("当前状态：停止接诊");
        }
    }

    /**
     * Returns true and shows the audit banner when there is no audit record or state, while the
     * audit is under review, or after it failed; a passed check or any other state hides the
     * banner and returns false.
     */
    private boolean renderAuditState() {
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            ViewUtils.gone(authenticationWrapper);
            return false;
        } else {
            AuditInfo auditInfo = DoctorHelper.getInstance().getAuditInfo();
            if (auditInfo == null || auditInfo.getAudit_state() == null) {
                ViewUtils.show(authenticationWrapper);
                goAuditTv.setText("去认证");
                auditStateTv.setText("请完成医生认证");
                return true;
            } else if (auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFYING.verifyState)) {
                ViewUtils.show(authenticationWrapper);
                goAuditTv.setText("审核中");
                auditStateTv.setText("您的认证信息已提交");
                return true;
            } else if (auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFY_FAIL.verifyState)) {
                ViewUtils.show(authenticationWrapper);
                goAuditTv.setText("审核失败");
                auditStateTv.setText("您的认证信息已提交");
                return true;
            } else {
                ViewUtils.gone(authenticationWrapper);
                return false;
            }
        }
    }

    /**
     * Returns true and shows the rest banner when no doctor info is cached or its rest state
     * differs from NORMAL.
     */
    private boolean renderRestState() {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo == null || doctorInfo.getRest_state() != RestStateConstant.NORMAL.getRestState()) {
            ViewUtils.show(restStateWrapper);
            return true;
        }
        ViewUtils.gone(restStateWrapper);
        return false;
    }

    @Override
    public void startServiceSuccess() {
        // Sets the cached rest state to NORMAL so renderRestState hides the banner, and broadcasts
        // it so subscribers, including onDoctorRefresh here, re-render.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            doctorInfo.setRest_state(RestStateConstant.NORMAL.getRestState());
            EventBus.getDefault().post(doctorInfo, "refresh_doctor_info");
        }
        render();
    }

    @Override
    public void startServiceFail(int code, String msg) {
        // This code means no service type has been set, so the user is sent to choose one; other
        // failures only show the server's message.
        if (code == ChangeRestStateRcConstant.START_SET_SERVER_TYPE) {
            showMessage("请先设置服务类型");
            Intent intent = new Intent(getActivity(), ServerTypeActivity.class);
            launchActivity(intent);
        } else {
            showMessage(msg);
        }
    }

    @Override
    public void refreshInServiceOrder() {
        // Does nothing while a banner hides the list.
        if (needRefresh) {
            mRefreshInService.autoRefresh();
        }
    }

    @Override
    public void endLoadList() {
        // Chooses the indicator by the stored page: 0 finishes a refresh, any other value finishes
        // a load-more.
        if (page == 0) {
            mRefreshInService.finishRefresh();
        } else {
            mRefreshInService.finishLoadMore();
        }
        // The empty view is updated after every load.
        renderEmpty();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "accept_order")
    public void acceptOrder(ConsultInfo consultInfo) {
        // An accepted order reloads the list the same way a polling change does.
        refreshStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if initData never ran; otherwise its timers are cancelled as the
        // fragment is destroyed.
        if (mInServiceAdapter != null) {
            mInServiceAdapter.cancelAllTimers();
        }
    }

    @OnClick(R.id.doctor_status_bar)
    public void onStatusBarClick(View view) {
        // The page needs the login token in its URL query, so nothing opens without one.
        if (TextUtils.isEmpty(UserHelper.getInstance().getTokenId())) {
            showMessage("请先登录");
            return;
        }

        String url = String.format(Locale.ENGLISH, "https://h5.doctor-app.example/#/integral?token=%s", UserHelper.getInstance().getTokenId());
        ActivityUtils.startWebActivity(getContext(), "本周服务分", url);
    }

    /**
     * Returns true, after showing why, when the cached status is frozen, stopped, or carries a
     * video punishment, checked in that order; a null status never blocks.
     */
    private boolean checkIsDoctorCannotStartWork() {
        DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
        if (doctorStatus != null && doctorStatus.isFreeze()) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(getContext());
            dialog.setMessage("提示", "您的账号已被冻结");
            dialog.show();
            return true;
        }
        if (doctorStatus != null && doctorStatus.isStopUse()) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(getContext());
            dialog.setMessage("提示", "您的账号已被停用");
            dialog.show();
            return true;
        }
        if (doctorStatus != null && doctorStatus.getWorkingWatchVideoPunishment() != null) {
            showWatchVideoDialog();
            return true;
        }

        return false;
    }

    /**
     * The button of this dialog opens the training video dialog.
     */
    private void showWatchVideoDialog() {
        SingleBtnDialog dialog = new SingleBtnDialog(getContext());
        dialog.setCanceled(false);
        dialog.setMessage("提示", "扣分生效后首次接诊，请先观看培训视频", "去观看", new Runnable() {
            @Override
            public void run() {
                showVideoDialog();
            }
        });
        dialog.show();
    }

    private void showVideoDialog() {
        // The dialog's listener reports to the presenter through watchVideoComplete.
        VideoDialog.builder(getContext())
                .setOnDialogListener(() -> mPresenter.watchVideoComplete())
                .setUrl("https://media.doctor-app.example/movie/doctorEducation.mp4")
                .build()
                .show();
    }
}
