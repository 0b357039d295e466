/*
 * Shows the doctor's order pool: a pull-to-refresh list of pending orders, plus banners for level
 * info, authentication and rest state. render() reads the cached doctor status, audit info and
 * doctor info from DoctorHelper and sets needRefresh, which gates auto-refresh, periodic reloads
 * and the new-order beep. The presenter loads pages and pushes updates back through the View
 * callbacks (new, received or cancelled orders), which change orderList, the list the adapter was
 * built on. Taking an order first passes doctor-status checks, then video permission checks for
 * non-text consults, then locks or accepts it. Video orders go on to enter an RTC room, and
 * EventBus tags open and close that room.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.app.constant.OrderType;
import com.brivarex.doctor.service.app.constant.PrescriptionOrderType;
import com.brivarex.doctor.service.app.rtc.RtcDriveManager;
import com.brivarex.doctor.service.app.utils.BaiduTtsHelper;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.app.utils.SoundUtil;
import com.brivarex.doctor.service.di.component.DaggerYBOrderPoolComponent;
import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.constant.AuditStateConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.ServiceTypeConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.YBOrderPoolPresenter;
import com.brivarex.doctor.service.mvp.ui.home.FilterTypeMsg;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.utils.VideoPermissionUtil;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;
import com.brivarex.doctor.service.widget.dialog.SingleBtnDialog;
import com.brivarex.doctor.service.widget.dialog.VideoDialog;
import com.brivarex.doctor.service.mvp.model.api.constant.rc.ChangeRestStateRcConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 订单池首页
 */
public class YBOrderPoolFragment extends YBaseFragment<YBOrderPoolPresenter> implements YBOrderPoolContract.View {

    /**
     * Hidden when there is no DoctorStatus or its level text is empty; otherwise it shows that
     * text in scoreLevelInfoTv.
     */
    @BindView(R.id.doctor_status_bar)
    View doctorStatusBar;
    @BindView(R.id.score_level_info_tv)
    TextView scoreLevelInfoTv;
    @BindView(R.id.go_audit_btn)
    View goAuditBtn;
    @BindView(R.id.start_service_btn)
    View startServiceBtn;
    /**
     * Shown whenever the doctor is not in the NORMAL rest state, including when no DoctorInfo is
     * cached; while shown, the list is not refreshed.
     */
    @BindView(R.id.rest_state_wrapper)
    ViewGroup restStateWrapper;
    /**
     * Placeholder for an empty list; render and renderEmpty both toggle it, so it tracks orderList
     * after each load or removal.
     */
    @BindView(R.id.list_empty_wrapper)
    ViewGroup emptyWrapper;
    @BindView(R.id.vRv)
    RecyclerView vRv;
    @BindView(R.id.vRefreshLayout)
    SmartRefreshLayout vRefreshLayout;
    /**
     * Banner shown until authentication passes; its texts depend on the audit state chosen in
     * renderAuditState.
     */
    @BindView(R.id.authentication_wrapper)
    ViewGroup authenticationWrapper;
    @BindView(R.id.tv_audit_state)
    TextView goAuditTv;
    @BindView(R.id.audit_state_tv)
    TextView auditStateTv;

    /**
     * Never reassigned in this class, so requests and the onNewOrder filter use -1 as the type,
     * unless -1 equals the ALL index, in which case getRequestServiceType turns it into null.
     */
    private Integer serviceType = -1;
    private OrderItemAdapter mAdapter;
    private List<Order> orderList = new ArrayList<>();
    /**
     * Sort direction sent with each load. It also decides whether pushed orders are appended or
     * put first. Filter messages toggle it between ASC and DESC.
     */
    private Integer orderIndex = OrderConstant.DESC.index;
    /**
     * True only when neither the audit banner nor the rest banner blocks the list; refreshList,
     * intervalRefreshList and the beep in onNewOrder all check it.
     */
    private boolean needRefresh;

    VideoPermissionUtil videoPermissionUtil;

    /**
     * Only its inquiry type changes on filter messages; the sort direction is tracked separately
     * in orderIndex. It is also broadcast to the home screen on each resume.
     */
    FilterTypeMsg mFilter = new FilterTypeMsg(0, OrderConstant.DESC.index.intValue()); //订单筛选排序

    public static YBOrderPoolFragment newInstance() {
        YBOrderPoolFragment fragment = new YBOrderPoolFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerYBOrderPoolComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yb_order_pool, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before the list listeners are set, since the take-button path needs it for
        // camera, microphone and floating-window checks.
        videoPermissionUtil = new VideoPermissionUtil(this);
        initList();
        // Pull-to-refresh loads from the first page. Load-more passes false, but showList and
        // setRefreshEnable switch load-more off after each page.
        vRefreshLayout.setOnRefreshListener(refreshLayout -> loadList(true));
        vRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadList(false));
        goAuditBtn.setOnClickListener(v -> {
            launchActivity(CheckStateActivity.getLauncherIntent(
                    getContext(),
                    "jbtapp://doctor-app.example/auditbutton"));
        });
        // Starting service runs the same freeze, stop and training-video checks as taking an
        // order, so a blocked doctor cannot bypass them here.
        startServiceBtn.setOnClickListener(v -> {
            //判断医生状态
            if (checkIsDoctorCannotStartWork()) {
                return;
            }
            mPresenter.startService();
        });

        // render runs once here; when not blocked it starts an auto-refresh, which triggers the
        // first loadList(true).
        render();
        // Re-run each time the fragment becomes visible again through onHiddenChanged.
        invokeInquiryCancelOrder();
    }

    private void initList() {
        ArmsUtils.configRecyclerView(vRv, new LinearLayoutManager(getContext()));
        mAdapter = new OrderItemAdapter(orderList);
        vRv.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(3);
        //接单按钮点击
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Guards against a click arriving for a row that removals have already shifted out of
            // range.
            if (position >= mAdapter.getData().size()) {
                return;
            }
            Order order = (Order) mAdapter.getData().get(position);

            switch (view.getId()) {
                case R.id.take_btn:
                    if (checkIsDoctorCannotStartWork()) {
                        return;
                    }
                    DoctorStatus ds = DoctorHelper.getInstance().getDoctorStatus();
                    // A delayed take applies only to out_type 2 orders when a working-delay
                    // punishment exists and the permitted time is still in the future. The shown
                    // delay is the permitted time minus the order time, not the time left:
                    // 1,000,000 ms and 1,012,500 ms give 12.5, shown as "12.5" seconds.
                    if (Objects.equals(Integer.valueOf(2), order.getOut_type()) &&
                            ds != null &&
                            ds.getWorkingDelayPunishment() != null &&
                            order.getPermitTakeOrderTime() > System.currentTimeMillis()) {
                        double dt = (order.getPermitTakeOrderTime() - order.getOrderTime()) * 1.0;
                        dt = dt / 1000;
                        String dtStr = new DecimalFormat("#.##").format(dt);
                        showMessage(String.format(Locale.CHINESE, "您的接单操作被延迟%s秒", dtStr));
                    } else if (order.is_receive()) {
                        showMessage("订单已被其他医生接诊，请重新选择");
                        mAdapter.remove(position);
                        renderEmpty();
                    } else if (order.is_cancel()) {
                        showMessage("该订单已被用户取消，请重新选择");
                        mAdapter.remove(position);
                        renderEmpty();
                    } else if (1 != order.getConsult_type()) {
                        if (RtcDriveManager.getInstance().isConnect()) {
                            showMessage("您正在视频接诊中");
                            return;
                        }
                        //接视频的判断展示对话框
                        Map<String, String> map = videoPermissionUtil.checkedNeededPermission();
                        // A non-empty map means at least one video permission is still missing;
                        // the map is passed on so the dialog can list them.
                        if (map.size() > 0) {
                            videoPermissionUtil.showRequestVideoPermissionsDialog(map);
                            return;
                        }
                        if (!videoPermissionUtil.checkFloatWindowPermission()) {
                            videoPermissionUtil.showFloatWindowPermissionDialog();
                            return;
                        }
                        acceptOrder(order);
                    } else {
                        acceptOrder(order);
                    }
                    break;
            }
        });
    }


    private void invokeInquiryCancelOrder() {
        mPresenter.invokeInquiryCancelOrder();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            invokeInquiryCancelOrder();
        }
    }

    private void acceptOrder(Order order) {
        // Quick-consult orders with out_type 0 are locked instead of accepted; every other order
        // goes to acceptOrder on the presenter.
        if (Objects.equals(order.getSpecial_flag(), OrderType.QuickConsult.specialFlag)
                && order.getOut_type() == 0) {
            mPresenter.lockOrder(order);
        } else {
            mPresenter.acceptOrder(order);
        }
    }

    //判断医生当前是否不能接诊（冻结、停用或需先观看培训视频）
    private boolean checkIsDoctorCannotStartWork() {
        // The checks run in order: frozen, disabled, then a pending training-video punishment. The
        // first match shows its dialog and returns true. A null status passes all three, so the
        // doctor may work.
        DoctorStatus ds = DoctorHelper.getInstance().getDoctorStatus();
        //判断医生是否被冻结
        if (ds!=null && ds.isFreeze()) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(getContext());
            dialog.setMessage("提示", "您的账号已被冻结");
            dialog.show();
            return true;
        }

        //判断医生是否被停用
        if (ds!=null && ds.isStopUse()) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(getContext());
            dialog.setMessage("提示", "您的账号已被停用");
            dialog.show();
            return true;
        }

        //判断是否必看视频
        if (ds != null && ds.getWorkingWatchVideoPunishment() != null) {
            showWatchVideoDialog();
            return true;
        }
        return false;
    }

    //展示必看视频框
    private void showWatchVideoDialog() {
        SingleBtnDialog singleBtnDialog = new SingleBtnDialog(getContext());
        // Not cancellable, so the only way out is the button that opens the training video.
        singleBtnDialog.setCanceled(false);
        singleBtnDialog.setMessage("提示", "扣分生效后首次接诊，请先观看培训视频", "去观看", () -> {
            showVideoDialog();
        });
        singleBtnDialog.show();
    }

    //展示视频播放框
    private void showVideoDialog() {
        // When playback finishes, the presenter is told through watchVideoComplete.
        VideoDialog.builder(getContext())
                .setOnDialogListener(() -> {
                    //观看完成回调
                    mPresenter.watchVideoComplete();
                })
                .setUrl("https://media.example/movie/doctorEducation.mp4").build().show();
    }


    @Override
    public void render() {
        // Both render methods below run before needRefresh is computed, so each banner is updated
        // even when the other already blocks.
        renderDoctorStatus(DoctorHelper.getInstance().getDoctorStatus());
        boolean auditBlocked = renderAuditState();
        boolean restBlocked = renderRestState();
        // For example, a passed audit (false) with a resting doctor (true) gives needRefresh
        // false: the empty placeholder is hidden and pull-to-refresh is disabled.
        needRefresh = !(auditBlocked || restBlocked);

        if (needRefresh) {
            // The placeholder shows first; endLoadList calls renderEmpty, which hides it once
            // orders arrive.
            ViewUtils.show(emptyWrapper);
            setRefreshEnable(true);
            vRefreshLayout.autoRefresh();
        } else {
            ViewUtils.gone(emptyWrapper);
            setRefreshEnable(false);
        }
    }

    /**
     * Returns true when the audit state should block the order list.
     */
    private boolean renderAuditState() {
        AuditInfo auditInfo = DoctorHelper.getInstance().getAuditInfo();
        // A passed authentication wins over any stored audit info.
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            ViewUtils.gone(authenticationWrapper);
            return false;
        } else if (auditInfo != null && auditInfo.getAudit_state() != null) {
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
            // Missing audit info or a missing state means the doctor has not submitted, so the
            // banner asks them to authenticate.
            ViewUtils.show(authenticationWrapper);
            goAuditTv.setText("去认证");
            auditStateTv.setText("请完成医生认证");
            return true;
        }
    }

    private boolean renderRestState() {
        // Only a cached DoctorInfo in the NORMAL rest state unblocks; a null info counts as
        // resting.
        DoctorInfo info = DoctorHelper.getInstance().getDoctorInfo();
        if (info!=null && Objects.equals(RestStateConstant.NORMAL.getRestState(), info.getRest_state())) {
            ViewUtils.gone(restStateWrapper);
            return false;
        }
        ViewUtils.show(restStateWrapper);
        return true;
    }

    /**
     * Returns true when orders exist and hides the placeholder; otherwise it shows the
     * placeholder.
     */
    private boolean renderEmpty() {
        orderList.size();
        if (orderList.size() > 0) {
            ViewUtils.gone(emptyWrapper);
            return true;
        } else {
            ViewUtils.show(emptyWrapper);
            return false;
        }
    }

    private void renderDoctorStatus(DoctorStatus status) {
        if (status == null || TextUtils.isEmpty(status.getLevelInfo())) {
            ViewUtils.gone(doctorStatusBar);
        } else {
            ViewUtils.show(doctorStatusBar);
            ViewUtils.text(scoreLevelInfoTv, status.getLevelInfo());
        }
    }

    /**
     * A new DoctorInfo re-runs all banner checks, which can start or stop list loading, and asks
     * the presenter to connect again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    public void onDoctorRefresh(DoctorInfo info) {
        render();
        mPresenter.connectWs();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_status")
    public void onDoctorStatusRefresh(DoctorStatus status) {
        renderDoctorStatus(status);
    }

    /**
     * A positive sort value only flips the direction, for example from DESC to ASC, and leaves the
     * inquiry type alone; any other message only updates the inquiry type.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "filter_type_msg")
    public void updateFilterType(FilterTypeMsg msg) {
        if (msg.getSort() > 0) {
            //降序就换成升序
            //升序就换成降序
            orderIndex = Objects.equals(orderIndex, OrderConstant.ASC.index) ?
                    OrderConstant.DESC.index : OrderConstant.ASC.index;
        } else {
            mFilter.setInquiryType(msg.getInquiryType());
        }
        // When not resumed, the change is kept and onResume's refreshList applies it, provided
        // needRefresh is true.
        if (!isResumed()) {
            return;
        }
        vRefreshLayout.autoRefresh();
    }

    @SuppressWarnings("all")
    private void loadList(boolean isRefresh) {
        // Every request carries the current type, sort direction and filter, so a refresh after a
        // filter change uses the new values.
        mPresenter.refreshOrder(isRefresh, getRequestServiceType(serviceType), orderIndex, mFilter);
    }

    private Integer getRequestServiceType(Integer integer) {
        // Null or the ALL index map to null, which both the request and onNewOrder treat as no
        // type filter.
        if (integer == null || integer.equals(ServiceTypeConstant.ALL.getIndex())) {
            return null;
        } else {
            return integer;
        }
    }

    @Override
    public void endLoadList(boolean isRefresh) {
        // The null checks let a late callback arrive after the layout is unbound without failing.
        if (isRefresh) {
            if (vRefreshLayout != null) {
                vRefreshLayout.finishRefresh();
            }
        } else {
            if (vRefreshLayout != null) {
                vRefreshLayout.finishLoadMore();
            }
        }

        // Runs after either kind of load, so the placeholder reflects the list even when a page
        // comes back empty.
        renderEmpty();
    }

    @Override
    public void showList(List<Order> list, boolean isRefresh) {
        // A refresh replaces the list; otherwise the page is appended.
        if (isRefresh) {
            orderList.clear();
        }
        mAdapter.addData(list);
        vRefreshLayout.setEnableRefresh(true);
        // Load-more is switched off after every page, so the list grows only through refreshes and
        // pushed new orders.
        vRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When no call is connected, the stored RTC order is checked; onCheckChatRoomRes then
        // offers to resume or end a call that is still active.
        if (!RtcDriveManager.getInstance().isConnect()) {
            Order order = RtcDriveManager.getInstance().getOrderInfo();
            mPresenter.checkChatRoom(order);
        }

        // Re-broadcasts the current filter so the home screen's filter controls match this list.
        Bus.post(mFilter, "yb_home_change_filter");
        refreshList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh animation still running when the fragment leaves the screen.
        vRefreshLayout.finishRefresh();
    }

    @Override
    public void onAcceptOrderSuccess(Order order, boolean isLocked) {
        // An order without an id or consult type is ignored. A missing pre-inquiry flag is treated
        // as 0, which opens the detail page with from_type 1.
        Integer type = order.getConsult_type();
        Integer id = order.getId();
        Integer preInquiry = order.is_pre_inquiry();
        if (id == null) {
            return;
        }
        if (type == null) {
            return;
        }
        if (preInquiry == null) {
            preInquiry = 0;
        }
        // Accepted video orders go to the RTC room first, and the pages open in
        // onEnterRoomSuccess. Text orders and locked orders open the detail page at once.
        if (type !=1 && !isLocked) {
            mPresenter.enterRoom(order);
        } else {
            openConsultDetailPage(id, preInquiry, false);
            if (needOpenPreConsult(order)) {
                openPreConsultPage(id, preInquiry);
            }
        }

        //记下锁定的视频订单，收到 open_room 后再进入房间
        if (type != 1 && isLocked) {
            lockedVideoOrder = order;
        }
    }

    @Override
    public void onCheckChatRoomRes(Order order, boolean isOnCall) {
        // Only an active call prompts: confirming re-enters the room with that order, declining
        // ends the order.
        if (isOnCall) {
            Timber.e("111 onCheckChatRoomRes");
            DialogUtils.showCommonDialog(getContext(), "当前有问诊中的视频订单，是否确认恢复？",
                    false, () -> {
                        mPresenter.enterRoom(order);
                    }, () -> {
                        mPresenter.endOrder(getContext());
                    });

        }
    }

    @Override
    public void onEnterRoomSuccess(Order order) {
        // Needs a non-null id, consult type and out_type; preInquiry may be null here, and
        // isNeedPreInquiry treats null as no pre-inquiry.
        Integer out_type = order.getOut_type();
        Integer type = order.getConsult_type();
        Integer id = order.getId();
        Integer preInquiry = order.is_pre_inquiry();
        if (id == null) {
            return;
        }
        if (type == null) {
            return;
        }
        if (out_type == null) {
            return;
        }
        openConsultDetailPage(id, preInquiry, false);
        if (needOpenPreConsult(order)) {
            openPreConsultPage(id, preInquiry);
        }
    }

    private void openConsultDetailPage(Integer id, Integer preInquiry, boolean b) {
        // Pre-inquiry 1 gives from_type 0; null or any other value gives 1.
        int fromType = isNeedPreInquiry(preInquiry) ? 0 : 1;
        Bundle bundle = new Bundle();
        bundle.putInt("consultId", id);
        bundle.putInt("from_type", fromType);
        RouterNav.go(mContext, "/app/ConsultDtlRpActivity", bundle);
    }

    private void openPreConsultPage(Integer id, Integer preInquiry) {
        Bundle bundle = new Bundle();
        bundle.putInt("consultId", id);
        // The pre-consult page always receives from_type 1, whatever the pre-inquiry flag.
        bundle.putInt("from_type", 1);
        RouterNav.go(mContext, "/app/PreConsultActivity", bundle);
    }

    //预问诊的判断
    public boolean isNeedPreInquiry(Integer preInquiry) {
        // Null-safe: only a boxed 1 counts.
        return preInquiry != null && preInquiry == 1;
    }

    //是否需要打开预诊页面
    private boolean needOpenPreConsult(Order order) {
        // Needs out_type 2 and pre-inquiry 1, and excludes orders flagged as consult
        // prescriptions.
        return 2 == order.getOut_type() && isNeedPreInquiry(order.is_pre_inquiry()) &&
                !Objects.equals(order.getSpecial_flag(), PrescriptionOrderType.ConsultPrescription.specialFlag);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void refreshList() {
        // Used on resume; when a banner blocks the list, nothing reloads.
        if (needRefresh) {
            vRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onOrderAlreadyReceive(Long orderId) {
        // The Long id is narrowed with intValue for the comparison. Every matching order is
        // flagged, and the row stays until the take button removes it.
        for (Order order : orderList) {
            if (order.getId().equals(orderId.intValue())) {
                order.set_receive(true);
            }
        }
    }

    @Override
    public void onOrderAlreadyCancel(Long orderId) {
        for (Order order : orderList) {
            if (order.getId().equals(orderId.intValue())) {
                order.set_cancel(true);
            }
        }
    }

    @Override
    public void onOrderAlreadyCancelAndRemove(Long orderId) {
        // Only the first match is removed; it is found again by indexOf, so the adapter and
        // orderList must hold the same items for the index to match.
        List<Order> toDeleteList = Stream.of(orderList).filter(it -> {
            return it.getId().equals(orderId.intValue());
        }).collect(Collectors.toList());
        if (toDeleteList.size() > 0) {
            mAdapter.remove(orderList.indexOf(toDeleteList.get(0)));
            renderEmpty();
        }
    }

    @Override
    public void onOrderAlreadyReceiveAndRemove(Long orderId) {
        List<Order> toDeleteList = Stream.of(orderList).filter(it -> {
            return it.getId().equals(orderId.intValue());
        }).collect(Collectors.toList());
        if (toDeleteList.size() > 0) {
            mAdapter.remove(orderList.indexOf(toDeleteList.get(0)));
            renderEmpty();
        }
    }

    @Override
    public void onNewOrder(Order order) {
        // The two empty branches let the order through: with no type filter every order passes,
        // otherwise only a matching consult type does.
        if (getRequestServiceType(serviceType) == null) {

        } else if (Objects.equals(getRequestServiceType(serviceType), order.getConsult_type())) {

        } else {
            //不是自己关心的订单类型直接返回
            return;
        }
        renderSort(order);
        renderEmpty();

        // Beeps only when the stored notify setting is 0 or -1, and only while the list is not
        // blocked.
        if (DataHelper.getIntergerSF(MainApp.getInstance(), "notify_state") == 0 ||
                DataHelper.getIntergerSF(MainApp.getInstance(), "notify_state") == -1) {
            if (needRefresh) {
                playBeep();
            }
        }

    }

    private void renderSort(Order order) {
        // Ascending appends at the end; descending puts the newest order at the top.
        if (OrderConstant.ASC.index.equals(orderIndex)) {
            mAdapter.addData(order);
        } else {
            mAdapter.addData(0, order);
        }
    }


    private void playBeep() {
        SoundUtil.getInstance().playSound(getActivity(), R.raw.beep_ding);
    }

    private void speak() {
        // Stops any speech in progress so announcements do not queue up.
        BaiduTtsHelper.getInstance().stop();
        BaiduTtsHelper.getInstance().speak("收到一个新订单");
    }

    //挂断
    @Override
    public void onHangUp() {
        Timber.e("1111 onHangUp");
        // The room is closed only when the RTC order has an id, consult type, out_type and special
        // flag; otherwise nothing happens.
        Order order = RtcDriveManager.getInstance().getOrderInfo();
        Integer type = order.getConsult_type();
        Integer id = order.getId();
        Integer out_type = order.getOut_type();
        Integer special_flag = order.getSpecial_flag();
        if (id == null) {
            return;
        }
        if (type == null) {
            return;
        }
        if (out_type == null) {
            return;
        }
        if (special_flag == null) {
            return;
        }
        closeRTCRoom(RtcDriveManager.getInstance().getRoomId());
    }

    @Override
    public void onOfflineLine() {
        closeRTCRoom(RtcDriveManager.getInstance().getRoomId());
    }

    @Override
    public void startServiceFail(int errCode, String errMsg) {
        // This error code means no service type is set, so the doctor is sent to the service-type
        // screen instead of seeing the raw message.
        if (errCode == ChangeRestStateRcConstant.START_SET_SERVER_TYPE) {
            showMessage("请先设置服务类型");
            launchActivity(new Intent(getActivity(), ServerTypeActivity.class));
        } else {
            showMessage(errMsg);
        }
    }

    @Override
    public void startServiceSuccess() {
        // The cached rest state is set to NORMAL locally, so the following render passes
        // renderRestState without waiting for a server refresh.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            doctorInfo.setRest_state(RestStateConstant.NORMAL.getRestState());
            EventBus.getDefault().post(doctorInfo, "refresh_doctor_info");
        }
        render();
    }

    @Subscriber(tag = "close_room")
    private void closeRoom(String roomId) {
        String rid = RtcDriveManager.getInstance().getRoomId();
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            return;
        }
        if (rid.equals(roomId)) {
            closeRTCRoom(roomId);
        }
    }

    /**
     * Holds at most one locked video order, set in onAcceptOrderSuccess. The next open_room event
     * clears it whether or not entry is permitted.
     */
    Order lockedVideoOrder = null;
    @Subscriber(tag = "open_room")
    private void openRoom(boolean permitted) {
        if(lockedVideoOrder!=null) {
            if (permitted) {
                mPresenter.enterRoom(lockedVideoOrder);
            }
            lockedVideoOrder = null;
        }
    }

    @Override
    public void sendSummarySuccess(String content) {
        closeRTCRoom(RtcDriveManager.getInstance().getRoomId());
    }

    @Override
    public void onOrderRefresh() {
        render();
    }

    @Override
    public void renderDoctorDidNotSeeData(List<DoctorDidNotSeeEntity> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        // Each item gets its own dialog, so several notices stack.
        for(DoctorDidNotSeeEntity item: data) {
            String message = null;
            if (item.getState() == 21) {//专科咨询已超时
                message = String.format(Locale.CHINA,
                        "%s的专科咨询已超时，可前往“我的-我的问诊订单”查看详情。",
                        item.getPatient_name());
            } else if (item.getState() == 45) {//专科咨询已取消
                message = String.format(Locale.CHINA,
                        "%s已取消专科咨询，可前往“我的-我的问诊订单”查看详情。",
                        item.getPatient_name());
            }

            // Both buttons mark the item as seen; the right button passes true and leads, through
            // onMarkDoctorDidNotSeeSuccess, to the order list.
            new CommonDialog(getActivity())
                    .setMessage(message)
                    .setLeftText("我知道了").setLeftClick((v) -> {
                        //标记为已知道
                        mPresenter.markInquiryDoctorDidNotSee(item, false);
                    })
                    .setRightText("查看").setRightClick((v) -> {
                        //到问诊订单页面
                        mPresenter.markInquiryDoctorDidNotSee(item, true);
                    }).show();
        }
    }

    @Override
    public void onMarkDoctorDidNotSeeSuccess(DoctorDidNotSeeEntity item) {
        if (item == null) return;
        // This local variable hides the sort field. It maps state 21 to tab 2, state 45 to tab 4,
        // and anything else to 0.
        int orderIndex = 0;
        if(item.getState() == 21) {//专科咨询已超时
            orderIndex = 2;
        } else if (item.getState() == 45) {//专科咨询已取消
            orderIndex = 4;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("type",  0);//问诊订单
        bundle.putInt("state", orderIndex);
        RouterNav.go(getContext(), "/app/MyOrderActivity", bundle);
    }

    @Override
    public void intervalRefreshList() {
        // Reloads the first page directly, without the pull animation, and only while the list is
        // not blocked.
        if (needRefresh) {
            loadList(true);
        }
    }

    private void closeRTCRoom(String roomId) {
        mPresenter.closeRoom(roomId);
    }

    @Override
    public void onDestroy() {
        // Stops the adapter's timers before the fragment is destroyed.
        if(mAdapter!=null) {
            mAdapter.cancelAllTimers();
        }
        super.onDestroy();
    }

    private void setRefreshEnable(boolean b) {
        vRefreshLayout.setEnableRefresh(b);
        // Load-more stays off in both cases; only pull-to-refresh follows the argument.
        vRefreshLayout.setEnableLoadMore(false);
    }
}
