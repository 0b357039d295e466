package com.brivarex.doctor.service.mvp.ui.service;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerYBInServiceComponent;
import com.brivarex.doctor.service.mvp.contract.YBInServiceContract;
import com.brivarex.doctor.service.mvp.model.api.constant.AuditStateConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.presenter.YBInServicePresenter;
import com.brivarex.doctor.service.mvp.ui.home.FilterTypeMsg;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.InServiceAdapter;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.utils.PollingPageUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;
import com.brivarex.doctor.service.widget.dialog.SingleBtnDialog;
import com.brivarex.doctor.service.widget.dialog.VideoDialog;
import com.brivarex.doctor.service.mvp.model.api.constant.rc.ChangeRestStateRcConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Lists the doctor's in-service consultations. The list only refreshes when neither the audit
 * banner nor the rest banner is showing.
 */
public class YBInServiceFragment extends YBaseFragment<YBInServicePresenter> implements YBInServiceContract.View {
    @BindView(R.id.doctor_status_bar)
    View doctorStatusBar;
    @BindView(R.id.score_level_info_tv)
    TextView scoreLevelInfoTv;
    @BindView(R.id.list_empty_wrapper)
    ViewGroup emptyWrapper;
    @BindView(R.id.audit_state_tv)
    TextView auditStateTv;
    @BindView(R.id.go_audit_btn)
    View goAuditBtn;
    @BindView(R.id.tv_audit_state)
    TextView goAuditTv;
    @BindView(R.id.authentication_wrapper)
    ViewGroup authenticationWrapper;
    @BindView(R.id.start_service_btn)
    View startServiceBtn;
    @BindView(R.id.rest_state_wrapper)
    ViewGroup restStateWrapper;
    @BindView(R.id.smart_refresh_in_service)
    SmartRefreshLayout mRefreshInService;
    @BindView(R.id.rv_in_service)
    RecyclerView mRvInService;

    /**
     * True only when render() found no audit or rest banner; refreshInServiceOrder checks it
     * before reloading.
     */
    boolean needRefresh;
    private InServiceAdapter mInServiceAdapter;
    private List<ConsultInService> mConsultInfos = new ArrayList<>();
    /**
     * Current list page. 0 means the first page, and endLoadList uses that to choose between
     * finishing a refresh and finishing a load-more.
     */
    private int page = 0;
    Integer currentUnReadMsgCount = 0;
    /**
     * Starts with inquiry type 0 and descending sort.
     */
    FilterTypeMsg mFilter = new FilterTypeMsg(0, OrderConstant.DESC.index.intValue());

    public static YBInServiceFragment newInstance() {
        YBInServiceFragment fragment = new YBInServiceFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerYBInServiceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_yb_inservice, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRvInService.setHasFixedSize(true);
        mRvInService.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRvInService.addItemDecoration(RvUtils.createItemDecoration(getBaseActivity(), 8f, R.color.main_background));
        mInServiceAdapter = new InServiceAdapter(mConsultInfos);
        mRvInService.setAdapter(mInServiceAdapter);
        mInServiceAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mInServiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops clicks whose position is past the current data, so get(position) cannot go out
            // of range.
            if (position >= mInServiceAdapter.getData().size()) {
                return;
            }
            ConsultInService info = mInServiceAdapter.getData().get(position);
            if (view.getId() == R.id.btn_reply) {
                Bundle bundle = new Bundle();
                bundle.putInt("consultId", info.getId());
                RouterNav.go(mContext, "/app/ConsultDtlRpActivity", bundle);
            } else if (view.getId() == R.id.btn_delay_end) {
                mPresenter.delayConsultEndTime(info.getId(), 10);
            }
        });
        // 去认证
        goAuditBtn.setOnClickListener(v-> launchActivity(CheckStateActivity.getLauncherIntent(getContext(), "demoapp://app.example/auditbutton")));
        // 派单大厅
        emptyWrapper.findViewById(R.id.goto_order_pool_btn).setOnClickListener(v-> Bus.post(0, "yb_switch_home_tab"));
        // 开始接诊
        startServiceBtn.setOnClickListener( v->{
            if (!checkIsDoctorCannotStartWork()) {
                mPresenter.startService();
            }
        });
        // 点击列表item
        mInServiceAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (position >= mInServiceAdapter.getData().size()) {
                return;
            }
            ConsultInService info = mInServiceAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("consultId", info.getId());
            RouterNav.go(mContext, "/app/ConsultDtlRpActivity", bundle);
        }));
        // Pre-increments because page 0 was already loaded by refresh, so the first load-more asks
        // for page 1. The page size is 20.
        mRefreshInService.setOnLoadMoreListener(refreshLayout->mPresenter.getConsultations(mFilter, ++page, 20));
        // Resets page before fetching so endLoadList treats the result as a refresh.
        mRefreshInService.setOnRefreshListener(refreshLayout->{page=0;mPresenter.getConsultations(mFilter, 0, 20);});
        render();
    }

    @Override
    public void render() {
        // Both renders run first so both banners are updated before the result is combined.
        boolean stateRendered = renderAuditState();
        boolean restStateRendered = renderRestState();
        renderDoctorStatus(DoctorHelper.getInstance().getDoctorStatus());
        // Example: audit verifying (true) and rest normal (false) gives needRefresh false, so
        // refresh and load-more are disabled.
        needRefresh = !(stateRendered | restStateRendered);
        if (needRefresh) {
            setRefreshEnable(true);
            mRefreshInService.autoRefresh();
        } else {
            setRefreshEnable(false);
        }
    }

    private void renderDoctorStatus(DoctorStatus ds) {
        if (ds == null || TextUtils.isEmpty(ds.getLevelInfo())) {
            ViewUtils.gone(doctorStatusBar);
        } else {
            ViewUtils.show(doctorStatusBar);
            ViewUtils.text(scoreLevelInfoTv, ds.getLevelInfo());
        }
    }

    @Override
    public void onDelaySuccess() {
        render();
    }

    @Override
    public void onConsultationNewMsg(Integer consultationId) {
        // Counts one per push. onConsultInfoList later posts the summed list count instead.
        currentUnReadMsgCount ++;
        Bus.post(currentUnReadMsgCount, "un_read_msg_count");
        for (ConsultInService info : mConsultInfos) {
            if (info.getId().equals(consultationId)) {
                info.setUn_read_msg_num(info.getUn_read_msg_num() + 1);
            }
        }
        mInServiceAdapter.notifyDataSetChanged();
    }

    /**
     * 收到状态变化
     */
    @Subscriber(tag = "polling_update_status", mode = ThreadMode.MAIN)
    public void updatePollingStatus(PollingStatusRes status) {
        // Refetches only when either polled count is positive.
        if (status.getNew_msg_num() > 0 || status.getNew_down_num() > 0) {
            refreshStatus();
        }
    }

    /**
     * 筛选条件改变
     */
    @Subscriber(tag = "filter_type_msg", mode = ThreadMode.MAIN)
    public void updateFilterType(FilterTypeMsg type) {
        // Any positive sort in the event flips the current sort between ASC and DESC, whatever
        // value it carries. Otherwise only the inquiry type is copied.
        if (type.getSort() > 0) {
            mFilter.setSort(mFilter.getSort() ==
                    OrderConstant.ASC.index.intValue() ? OrderConstant.DESC.index : OrderConstant.ASC.index);
        } else {
            mFilter.setInquiryType(type.getInquiryType());
        }
        // The filter is still updated while not resumed, and onResume refreshes with it.
        if (!this.isResumed()) return;
        mRefreshInService.autoRefresh();
    }

    @Subscriber(tag = "refresh_doctor_status", mode = ThreadMode.MAIN)
    public void onDoctorStatusRefresh(DoctorStatus ds) {
        renderDoctorStatus(ds);
    }

    private void refreshStatus() {
        // Fewer than 20 items fit on page 0, so the first page is reloaded with size 20.
        if (mInServiceAdapter.getItemCount() < 20) {
            page = 0;
            mPresenter.getConsultations(mFilter, page ,20);
            return;
        }
        // Otherwise one request from page 0 is made, with a size PollingPageUtils derives from
        // page.
        page = PollingPageUtils.getNewPage(page);
        int size = PollingPageUtils.getPageSize(page);
        mPresenter.getConsultations(mFilter, 0, size);
    }

    @Override
    public void onConsultInfoList(List<ConsultInService> consultations, int nextPage) {
        // nextPage 0 replaces the list; any other value appends.
        if (nextPage == 0) {
            mConsultInfos.clear();
        }
        mConsultInfos.addAll(consultations);
        mInServiceAdapter.notifyDataSetChanged();
        mRefreshInService.setEnableLoadMore(mInServiceAdapter.getData().size() < consultations.size());
        // 通知父页面
        Bus.post(mConsultInfos.size(), "in_service_order");
        currentUnReadMsgCount = countUnreadMsg(mConsultInfos);
        Bus.post(currentUnReadMsgCount, "un_read_msg_count");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any running refresh animation when the page leaves the screen.
        mRefreshInService.finishRefresh();
    }

    /**
     * Returns true when the list has items and the empty view is hidden.
     */
    private boolean renderEmpty() {
        if (mConsultInfos.size() > 0) {
            ViewUtils.gone(emptyWrapper);
            return true;
        } else {
            ViewUtils.show(emptyWrapper);
        }
        return false;
    }

    /**
     * An empty list gives 0.
     */
    private Integer countUnreadMsg(List<ConsultInService> consultations) {
        Integer msgCount = 0;
        for (ConsultInService c : consultations) {
            msgCount += c.getUn_read_msg_num();
        }
        return msgCount;
    }

    @Subscriber(tag = "refresh_doctor_info", mode = ThreadMode.MAIN)
    public void onDoctorRefresh(DoctorInfo info) {
        render();
    }

    /**
     * Only doctor type 2 (a missing doctor info counts as not type 2) gets per-item unread updates
     * from socket pushes.
     */
    @Subscriber(tag = "new_msg")
    private void eventNewMsg(WsResp resp) {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo == null || !Objects.equals(2, doctorInfo.getDoctor_type())) {
            return;
        }
        // Cast to int and boxed to Integer so equals() can match the Integer ids; a Long would
        // never equal an Integer.
        Integer consultationId = (int)resp.getConsultation_id();
        for (ConsultInService info : mConsultInfos) {
            if (info.getId().equals(consultationId)) {
                info.setUn_read_msg_num(info.getUn_read_msg_num() + 1);
                mInServiceAdapter.notifyItemChanged(mConsultInfos.indexOf(info));
            }
        }
    }

    /**
     * Returns true when the audit banner is shown. If authentication passed, or the state is
     * neither verifying nor failed, the banner is hidden. If there is no audit info or no state,
     * the banner asks the doctor to authenticate.
     */
    private boolean renderAuditState() {
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            ViewUtils.gone(authenticationWrapper);
            return false;
        } else {
            AuditInfo auditInfo = DoctorHelper.getInstance().getAuditInfo();
            if (auditInfo != null && auditInfo.getAudit_state()!= null) {
                if (auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFYING.verifyState)) {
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
            } else {
                ViewUtils.show(authenticationWrapper);
                goAuditTv.setText("去认证");
                auditStateTv.setText("请完成医生认证");
                return true;
            }
        }
    }

    /**
     * Shows the rest banner unless doctor info exists with rest state NORMAL, so a missing doctor
     * info counts as resting.
     */
    private boolean renderRestState() {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null && doctorInfo.getRest_state() == RestStateConstant.NORMAL.getRestState()) {
            ViewUtils.gone(restStateWrapper);
            return false;
        }
        ViewUtils.show(restStateWrapper);
        return true;
    }

    @Override
    public void startServiceSuccess() {
        // Sets NORMAL locally first so the broadcast and render() hide the rest banner without a
        // refetch.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            doctorInfo.setRest_state(RestStateConstant.NORMAL.getRestState());
            EventBus.getDefault().post(doctorInfo, "refresh_doctor_info");
        }
        render();
    }

    @Override
    public void startServiceFail(int state, String message) {
        if (state == ChangeRestStateRcConstant.START_SET_SERVER_TYPE) {
            // 未设置服务类型
            showMessage("请先设置服务类型");
            launchActivity(new Intent(getActivity(), ServerTypeActivity.class));
        } else {
            showMessage(message);
        }
    }

    @Subscriber(tag = "in_service_order_refresh",mode = ThreadMode.MAIN)
    public void refreshInServiceOrder(boolean isNew){
        // Skips the reload while a banner is hiding the list.
        if(needRefresh){
            mRefreshInService.autoRefresh();
        }
    }

    @Override
    public void endLoadList() {
        if (page == 0) {
            mRefreshInService.finishRefresh();
        } else {
            mRefreshInService.finishLoadMore();
        }
        // Runs after both refresh and load-more, so the empty view follows the latest list.
        renderEmpty();
    }

    @Subscriber(tag = "accept_order", mode = ThreadMode.MAIN)
    public void acceptOrder(ConsultInfo consultInfo) {
        refreshStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if the fragment is destroyed before initData ran.
        if (mInServiceAdapter != null) {
            mInServiceAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-posts this list's filter so the home header shows it, then reloads with it.
        Bus.post(mFilter, "yb_home_change_filter");
        mRefreshInService.autoRefresh();
    }

    /**
     * 检测是否能开始工作
     */
    private boolean checkIsDoctorCannotStartWork() {
        // Checks run in order: frozen, stopped, then video punishment. The first match shows its
        // dialog and blocks starting. A null status allows starting.
        DoctorStatus ds = DoctorHelper.getInstance().getDoctorStatus();
        if (ds != null && ds.isFreeze()) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(getContext());
            dialog.setMessage("提示", "您的账号已被冻结");
            dialog.show();
            return true;
        }
        if (ds != null && ds.isStopUse()) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(getContext());
            dialog.setMessage("提示", "您的账号已被停用");
            dialog.show();
            return true;
        }
        if (ds != null && ds.getWorkingWatchVideoPunishment() != null) {
            showWatchVideoDialog();
            return true;
        }
        return false;
    }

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
        // Tells the presenter when the training video has been watched.
        VideoDialog.builder(getContext())
                .setOnDialogListener(()->mPresenter.watchVideoComplete())
                .setUrl("https://media.example/movie/doctorEducation.mp4")
                .build()
                .show();
    }

    /**
     * Load-more is always turned off here; only onConsultInfoList turns it on again.
     */
    private void setRefreshEnable(boolean enable) {
        mRefreshInService.setEnableRefresh(enable);
        mRefreshInService.setEnableLoadMore(false);
    }

}
