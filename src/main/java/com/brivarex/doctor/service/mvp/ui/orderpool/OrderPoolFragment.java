/*
 * Shows a doctor the pool of open consultation orders and manages taking one, working as the view
 * half of an MVP pair whose presenter does the network and room work. initData wires the list and
 * refresh listeners, then render() decides whether the audit or rest-state banners block the list;
 * the result sets needRefresh, which gates every later refresh and the new-order beep. Presenter
 * callbacks and event-bus tags push new, received or cancelled orders into orderList, and the
 * adapter is built on that list. Accepting an order leads either to entering a video room or to
 * opening the consult detail page by route.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.brivarex.doctor.service.di.component.DaggerOrderPoolComponent;
import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.constant.AuditStateConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderTypeConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.ServiceTypeConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.O2ODistributionActivity;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.OrderPoolPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.dialog.ConsultAcceptOrderDialog;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumFreeFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumPayFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.PrescriptionSumFragment;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.UrlUtils;
import com.brivarex.doctor.service.utils.VideoPermissionUtil;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;
import com.brivarex.doctor.service.widget.dialog.SingleBtnDialog;
import com.brivarex.doctor.service.widget.dialog.VideoDialog;
import com.brivarex.doctor.service.widget.pop.OrderPoolTypeWindow;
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

public class OrderPoolFragment extends YBaseFragment<OrderPoolPresenter> implements OrderPoolContract.View {

    /**
     * Built on orderList, so adapter add/remove calls and the orderList reads used for indexes and
     * the empty check describe the same rows.
     */
    private OrderItemAdapter mAdapter;
    private PrescriptionSumFragment mConsultSumFragment;
    private ConsultSumPayFragment mConsultSumPayFragment;
    private ConsultSumFreeFragment mConsultSumFreeFragment;
    /**
     * Kept so the announcement bar's click listener reads the latest announcement when tapped, not
     * the one present when the listener was set.
     */
    Announcement announcement;
    //订单排序
    private Integer orderIndex = OrderConstant.ASC.index;
    @BindView(R.id.start_service_btn)
    View startServiceBtn;
    @BindView(R.id.go_audit_btn)
    View goAuditBtn;
    @BindView(R.id.announcement_bar)
    View announcementBar;
    @BindView(R.id.doctor_status_bar)
    View doctorStatusBar;
    @BindView(R.id.rest_state_wrapper)
    ViewGroup restStateWrapper;
    @BindView(R.id.authentication_wrapper)
    ViewGroup authenticationWrapper;
    @BindView(R.id.list_empty_wrapper)
    ViewGroup emptyWrapper;
    @BindView(R.id.order_pool_type_more)
    ImageView orderTypeMore;
    @BindView(R.id.order_iv)
    ImageView orderIv;
    @BindView(R.id.float_button_wrapper)
    View floatBtnWrapper;
    @BindView(R.id.float_button)
    ImageView floatButton;
    @BindView(R.id.float_button_close_iv)
    ImageView floatButtonCloseIv;
    @BindView(R.id.score_level_info_tv)
    TextView scoreLevelInfoTv;
    @BindView(R.id.announcement_tv)
    TextView announceTv;
    @BindView(R.id.audit_state_tv)
    TextView auditStateTv;
    @BindView(R.id.tv_audit_state)
    TextView goAuditTv;
    @BindView(R.id.order_pool_type_tu)
    ImageView mTuTypeIcon;//图文标识
    @BindView(R.id.order_pool_type_shipin)
    ImageView mShiPinTypeIcon;//视频标识
    @BindView(R.id.tv_order_pool_title)
    AppCompatTextView mTvOrderPoolTitle;
    @BindView(R.id.rv)
    RecyclerView vRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;
    /**
     * True only when render() found neither an audit banner nor a rest-state banner; refreshList,
     * intervalRefreshList, setRefreshData and the new-order beep all do nothing while it is false.
     */
    private boolean needRefresh;

    CommonDialog videoPermissionDialog;

    VideoPermissionUtil videoPermissionUtil;   //权限检测工具类

    /**
     * Service type filter chosen in the type window; it stays -1 until a choice is made, and
     * getRequestServiceType turns the ALL index into null before it is sent.
     */
    private Integer serviceType = -1;
    /**
     * Backing list for mAdapter, so it is cleared in showList on refresh and searched by id when
     * orders are received, cancelled or pushed.
     */
    private List<Order> orderList = new ArrayList<>();


    public static OrderPoolFragment newInstance() {
        return new OrderPoolFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerOrderPoolComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject( this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_pool, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before any click can reach the take-button handler, which uses it for the video
        // permission checks.
        videoPermissionUtil = new VideoPermissionUtil( this);
        initList();
        // Both listeners must be set before render() runs below, because render() may call
        // autoRefresh, which reaches loadList(true) only through this listener.
        vRefreshLayout.setOnRefreshListener(refreshLayout1 -> loadList(true));
        vRefreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadList( false));
        orderTypeMore.setOnClickListener(v -> showSelectOrderTypeDialog());
        goAuditBtn.setOnClickListener(v -> {
            Intent intent = CheckStateActivity.getLauncherIntent( getContext(), "jbtapp://clinic.example/auditbutton");
            launchActivity(intent);
        });
        startServiceBtn.setOnClickListener(v -> {
            if (!checkIsDoctorCannotStartWork()) {
                mPresenter.startService();
            }
        });
        // Runs after the listeners so its autoRefresh starts the first load; then the presenter is
        // asked for cancelled inquiries and the announcement.
        render();
        invokeInquiryCancelOrder();
        getAnnouncement();
    }


    private void initList() {
        ArmsUtils.configRecyclerView( vRv, new LinearLayoutManager( getContext()));
        mAdapter = new OrderItemAdapter( orderList);
        vRv.setAdapter(mAdapter);

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Handles only the take button, and runs its checks in a fixed order; each failed check
        // shows a message or dialog and stops before acceptOrder.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Guards against a click on a row whose position is no longer in the data, for example
            // right after an item was removed.
            if (position >= mAdapter.getData().size()) {
                return;
            }
            Order order = mAdapter.getData().get(position);
            if (view.getId() == R.id.take_btn) {
                // 能否接单
                if (checkIsDoctorCannotStartWork()) {
                    return;
                }
                DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
                // 延迟提交
                if (Objects.equals(2, order.getOut_type())
                        && doctorStatus != null
                         && doctorStatus.getWorkingDelayPunishment() != null
                        &&  order.getPermitTakeOrderTime() > System.currentTimeMillis()
                ) {
                    // Milliseconds to seconds, e.g. a permit time 2500 ms after the order time
                    // gives 2.5 and the format prints "2.5", while 3000 ms prints "3".
                    double delayTimeNumber = (order.getPermitTakeOrderTime() - order.getOrderTime()) * 1.0 / 1000;
                    DecimalFormat format = new DecimalFormat("#.##"); // 保留两位
                    String format1 = format.format(delayTimeNumber);
                    showMessage( String.format(Locale.CHINESE, "您的接单操作被延迟%s秒", format1));
                    return;
                }
                // These flags are set by onOrderAlreadyReceive and onOrderAlreadyCancel, which
                // leave the row in place; the row is removed here when the doctor tries to take
                // it.
                if (order.is_receive()) {
                    showMessage( "订单已被其他医生接诊，请重新选择");
                    mAdapter.remove(position);
                    renderEmpty();
                    return;
                }
                if (order.is_cancel()) {
                    showMessage( "该订单已被用户取消，请重新选择");
                    mAdapter.remove(position);
                    renderEmpty();
                    return;
                }
                // Any consult type other than 1 is treated as video, matching
                // onAcceptOrderSuccess, which enters a room for those types.
                boolean isVideo = 1 != order.getConsult_type();
                // Only one video room at a time: a connected RTC session blocks taking another
                // video order.
                if (isVideo && RtcDriveManager.getInstance().isConnect()) {
                    showMessage( "您正在视频接诊中");
                    return;
                }
                if (isVideo) {
                    //如果是视频问诊权限检测
                    Map<String, String> needPersmission = videoPermissionUtil.checkedNeededPermission();
                    if (needPersmission.size() > 0) {
                        videoPermissionUtil.showRequestVideoPermissionsDialog(needPersmission);
                        return;
                    }
                    //检测悬浮窗权限
                    if (!videoPermissionUtil.checkFloatWindowPermission()) {
                        videoPermissionUtil.showFloatWindowPermissionDialog();
                        return;
                    }
                }
                // Quick-consult orders with out_type 0 go through a confirmation dialog when the
                // doctor's accept-popup flag is set; acceptOrder runs only on confirm.
                if (Objects.equals(0, order.getOut_type())
                    && order.getSpecial_flag()== OrderType.QuickConsult.specialFlag
                    && DoctorHelper.getInstance().getDoctorInfo().getAccept_popup_flag()
                ) {
                    ConsultAcceptOrderDialog dialog = new ConsultAcceptOrderDialog( getActivity());
                    dialog.setOrder(order);
                    dialog.setOnConfirmBtnClickListener(() -> {
                        acceptOrder(order);
                    });
                    dialog.show();
                    return;
                }
                acceptOrder(order);
            }
        });
    }

    private void invokeInquiryCancelOrder() {
        mPresenter.invokeInquiryCancelOrder();
    }

    private void getAnnouncement() {
        mPresenter.getAnnouncement();
    }

    /**
     * When the fragment is shown again, cancelled inquiries are re-queried and the list reloads,
     * the reload only when needRefresh is true.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            invokeInquiryCancelOrder();
            refreshList();
        }
    }

    private void acceptOrder(Order order) {
        mPresenter.acceptOrder(order);
    }

    /**
     * 用于判断医生状态是否能接单
     * @return true为不能接单，false为能接单
     */
    private boolean checkIsDoctorCannotStartWork(){
        // Checks run freeze, then stop-use, then watch-video punishment; the first that matches
        // shows its dialog and returns true. A null status passes all checks and returns false.
        DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();

        if(doctorStatus != null && doctorStatus.isFreeze()){
            NotifyMessageDialog notifyMessageDialog = new NotifyMessageDialog( getContext());
            notifyMessageDialog.setMessage("提示", "您的账号已被冻结");
            notifyMessageDialog.show();
            return true;
        }
        if(doctorStatus != null && doctorStatus.isStopUse()){
            NotifyMessageDialog notifyMessageDialog = new NotifyMessageDialog( getContext());
            notifyMessageDialog.setMessage("提示", "您的账号已被停用");
            notifyMessageDialog.show();
            return true;
        }
        if (doctorStatus != null && doctorStatus.getWorkingWatchVideoPunishment()!=null) {
            showWatchVideoDialog();
            return true;
        }

        return false;
    }

    /**
     * The dialog cannot be dismissed, so the doctor has to go through the video; finishing it
     * calls watchVideoComplete on the presenter.
     */
    private void showWatchVideoDialog() {
        SingleBtnDialog dialog = new SingleBtnDialog( getContext());
        dialog.setCanceled(false);
        dialog.setMessage("提示", "扣分生效后首次接诊，请先观看培训视频", "去观看",
                this::showVideoDialog);
        dialog.show();
    }

    private void showVideoDialog() {
        VideoDialog.builder( getContext())
                .setOnDialogListener(()->mPresenter.watchVideoComplete())
                .setUrl("https://media.clinic.example/movie/doctorEducation.mp4")
                .build().show();
    }

    /**
     * Used after a service-type change so the list reloads with the new filter, but only when the
     * list is not blocked by a banner.
     */
    private void setRefreshData() {
        if (needRefresh) {
            vRefreshLayout.autoRefresh();
        }
    }


    /**
     * Called on start, on doctor-info refresh, on order refresh and after starting service; it
     * recomputes the banners and needRefresh from the cached doctor data.
     */
    @Override
    public void render() {
        if(DoctorHelper.getInstance().getDoctorType() == 2){
            ViewUtils.text(mTvOrderPoolTitle,"我的诊室");
        } else {
            ViewUtils.text( mTvOrderPoolTitle,"订单池");
        }
        DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
        renderDoctorStatus(doctorStatus);
        renderOrderIc();
        boolean had = renderAuditState();
        // The non-short-circuit |= makes sure renderRestState always runs, so the rest-state
        // banner is updated even when the audit banner already blocks the list.
        had |= renderRestState();
        needRefresh = !had;
        if (!had) {
            ViewUtils.show(emptyWrapper);
            ViewUtils.show(vRefreshLayout);
            // The refresh listener turns this into loadList(true), and the empty view stays
            // visible until endLoadList calls renderEmpty.
            vRefreshLayout.autoRefresh();
        } else {
            ViewUtils.gone(emptyWrapper);
            ViewUtils.gone(vRefreshLayout);
        }
    }

    /**
     * Picks one of two icons by comparing the current sort index with the ASC index.
     */
    private void renderOrderIc() {
        if (Objects.equals(OrderConstant.ASC.index, orderIndex)) {
            orderIv.setImageResource(R.drawable.ic_order_white_desc);
        } else {
            orderIv.setImageResource(R.drawable.ic_order_white_asc);
        }
    }

    //显示
    private boolean renderAuditState() {
        // Returns true when the audit banner is shown, which blocks the list: no audit info at
        // all, or a state of verifying or failed. Returns false when authenticated or for any
        // other state.
        AuditInfo auditInfo = DoctorHelper.getInstance().getAuditInfo();
        if (DoctorHelper.getInstance().isAuthenticationThrough()) {
            ViewUtils.gone(authenticationWrapper);
            return false;
        } else if (auditInfo != null && auditInfo.getAudit_state() != null) {
            if (auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFYING.verifyState)) {
                ViewUtils.show(authenticationWrapper);
                goAuditTv.setText("审核中");
                auditStateTv.setText("您的认证信息已提交");
            } else if (auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFY_FAIL.verifyState)) {
                ViewUtils.show(authenticationWrapper);
                goAuditTv.setText("审核失败");
                auditStateTv.setText("您的认证信息已提交");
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
        return true;
    }

    private boolean renderRestState() {
        // Returns true and shows the rest-state banner when there is no doctor info or its rest
        // state is not NORMAL.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo == null || !Objects.equals(RestStateConstant.NORMAL.getRestState(),
                doctorInfo.getRest_state())) {
            ViewUtils.show(restStateWrapper);
            return true;
        }
        ViewUtils.gone(restStateWrapper);
        return false;
    }

    /**
     * Posts the current count on the "un_confirm_order" tag on every call, then toggles the empty
     * view; called after each list change so listeners see the new count.
     */
    private boolean renderEmpty() {
        Bus.post(orderList.size(), "un_confirm_order");
        boolean has;
        if (orderList.size() > 0) {
            ViewUtils.gone(emptyWrapper);
            has = true;
        } else {
            has = false;
            ViewUtils.show(emptyWrapper);
        }
        return has;
    }

    private void renderDoctorStatus(DoctorStatus doctorStatus) {
        // The status bar is shown only when a level text is present; a null status or empty text
        // hides it.
        if (doctorStatus != null
                && !TextUtils.isEmpty(doctorStatus.getLevelInfo())) {
            ViewUtils.show(doctorStatusBar);
            ViewUtils.text(scoreLevelInfoTv,doctorStatus.getLevelInfo());
        } else {
            ViewUtils.gone(doctorStatusBar);
        }
    }

    /**
     * Doctor info changes may change the rest or audit state, so the whole screen is re-rendered
     * and the presenter reconnects its websocket.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    public void onDoctorRefresh(DoctorInfo doctorInfo) {
        render();
        mPresenter.connectWs();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_status")
    public void onDoctorStatusRefresh(DoctorStatus doctorStatus) {
        renderDoctorStatus(doctorStatus);
    }

    @OnClick(R.id.order_iv)
    public void onOrderIvClick() {
        // Subtracting from 1 swaps the index, e.g. 0 becomes 1 and 1 becomes 0, and the new order
        // is applied by a full refresh.
        orderIndex = 1 - orderIndex;
        renderOrderIc();
        vRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.status_bar)
    public void onStatusBarClick(View targetView) {
        // The score page is opened with the login token in its query, so nothing opens without
        // one.
        if(TextUtils.isEmpty(UserHelper.getInstance().getTokenId())){
            showMessage( "请先登录");
            return;
        }
        String url = String.format(Locale.ENGLISH, "https://h5.clinic.example/#/integral?token=%s",
                UserHelper.getInstance().getTokenId());
        ActivityUtils.startWebActivity( getContext(), "本周服务分", url);
    }

    private void loadList(boolean isRefresh) {
        // Sends the service-type filter (null for all) and the current sort index; isRefresh tells
        // the presenter whether this is a first page or more.
        mPresenter.refreshOrder(isRefresh, getRequestServiceType(serviceType), orderIndex);
    }

    /**
     * 订单类型为全部时返回 null
     */
    private Integer getRequestOrderType(Integer orderType) {
        if (orderType == null || orderType.equals(OrderTypeConstant.ALL.getOrderTypeIndex())) {
            return null;
        } else {
            return orderType;
        }
    }


    private Integer getRequestServiceType(Integer serviceType) {
        if (serviceType == null || serviceType.equals(ServiceTypeConstant.ALL.getIndex())) {
            return null;
        } else {
            return serviceType;
        }
    }

    //切换类型弹窗
    private void showSelectOrderTypeDialog() {
        // A null choice leaves everything unchanged; otherwise the filter is stored, the matching
        // text or video icon is shown (neither for ALL), and the list reloads if allowed.
        new OrderPoolTypeWindow( getActivity(), serviceType, typeInfo -> {
            if (typeInfo == null) {
                return;
            }
            Timber.e("获取订单类型 %s", typeInfo.getState());
            serviceType = typeInfo.getState();

            ViewUtils.gone(mTuTypeIcon,mShiPinTypeIcon);//控制图标显示
            if(!serviceType.equals(ServiceTypeConstant.ALL.getIndex())){
                //图文标识显示
                if(serviceType.equals(ServiceTypeConstant.TEXT.getIndex())){
                    ViewUtils.show(mTuTypeIcon);
                }else if(serviceType.equals(ServiceTypeConstant.VIDEO.getIndex())){
                    ViewUtils.show(mShiPinTypeIcon);
                }
            }
            setRefreshData();
        }).showAsDropDown(orderTypeMore, DisplayUtil.dip2px( getActivity(), -10), 0);
    }

    @Override
    public void endLoadList(boolean isRefresh) {
        // The null checks cover a callback that arrives after the views are no longer bound;
        // renderEmpty still runs to update the count and empty view.
        if (isRefresh) {
            if (vRefreshLayout != null) {
                vRefreshLayout.finishRefresh();
            }
        } else {
            if (vRefreshLayout != null) {
                vRefreshLayout.finishLoadMore();
            }
        }
        renderEmpty();
    }

    @Override
    public void showList(List<Order> dataList, boolean isRefresh) {
        // On refresh the old rows are cleared before adding, so the new page replaces them;
        // loading more is then switched off.
        if (isRefresh) {
            orderList.clear();
        }
        mAdapter.addData(dataList);
        vRefreshLayout.setEnableRefresh(true);
        vRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showAnnouncement(Announcement announcement) {
        // A null announcement hides the bar; a non-null one is stored and its id and the login
        // token go into the page opened on click.
        if (announcement == null) {
            ViewUtils.gone(announcementBar);
        } else {
            this.announcement = announcement;
            ViewUtils.show(announcementBar);
            ViewUtils.text(announceTv, this.announcement.getTitle());
            announcementBar.setOnClickListener(v -> {
                if (this.announcement != null) {
                    String url = String.format("https://h5.clinic.example/#/announcement?token=%s&id=%d", UserHelper.getInstance().getTokenId(),
                            this.announcement.getId());
                    ActivityUtils.startWebActivity( getActivity(), "公告", url);
                }
            });
        }

    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no RTC session is connected, the presenter checks whether the order stored in
        // RtcDriveManager is still in a chat room; onCheckChatRoomRes offers to resume it.
        if (!RtcDriveManager.getInstance().isConnect()) {
            Order order = RtcDriveManager.getInstance().getOrderInfo();
            mPresenter.checkChatRoom(order);
        }
        // Reloads the first page on every resume, but only when needRefresh is true.
        intervalRefreshList();

        // The presenter decides whether the floating activity button should be fetched, for
        // example after the doctor closed it with setCloseFloatTime.
        if(mPresenter.shouldCheckFloatBtn()){
            mPresenter.getDistributionActivityInfo();
        }
    }

    @Override
    public void onAcceptOrderSuccess(Order order) {
        Integer consultType = order.getConsult_type();
        Integer id = order.getId();
        Integer preInquiry = order.is_pre_inquiry();
        if (id == null) {
            return;
        }
        if (consultType == null) {
            return;
        }
        if (preInquiry == null) {
            preInquiry = 0;
        }

        // Video consults (type other than 1) go through enterRoom, and onEnterRoomSuccess opens
        // the pages; text consults open them straight away.
        if (consultType != 1) {
            mPresenter.enterRoom(order);
        } else {
            openConsultDetailPage(id, preInquiry, false);
            if (needOpenPreConsult( order)) {
                openPreConsultPage(id, preInquiry);
            }

        }
    }

    @Override
    public void onCheckChatRoomRes(Order currentOrder, boolean inChatRoom) {
        // Confirming re-enters the room for the current order; declining ends the order through
        // the presenter.
        if (inChatRoom) {
            Timber.e("111 onCheckChatRoomRes");
            DialogUtils.showCommonDialog( getContext(),
                    "当前有问诊中的视频订单，是否确认恢复？",
                    false,
                    () -> mPresenter.enterRoom(currentOrder),
                    () -> mPresenter.endOrder( getContext()));
        }
    }

    @Override
    public void onEnterRoomSuccess(Order order) {
        // All of id, consult type and out type must be present before any page is opened.
        Integer outType = order.getOut_type();
        Integer consultType = order.getConsult_type();
        Integer id = order.getId();
        Integer preInquiry = order.is_pre_inquiry();
        if (id == null) {
            return;
        }
        if (consultType == null) {
            return;
        }
        if (outType == null) {
            return;
        }

        openConsultDetailPage(id, preInquiry, false);
        if (needOpenPreConsult( order)) {
            openPreConsultPage(id, preInquiry);
        }
    }

    /**
     * from_type is 0 when the order has a pre-inquiry (value 1) and 1 otherwise, e.g. preInquiry
     * null or 0 gives 1.
     */
    private void openConsultDetailPage(Integer id, Integer preInquiry, boolean isHangUpPage) {
        int from_type;
        Bundle bundle = new Bundle();
        if (!isNeedPreInquiry(preInquiry)) {
            from_type = 1;
        } else {
            from_type = 0;
        }
        bundle.putInt("consultId", id);
        bundle.putInt("from_type", from_type);
        RouterNav.go(mContext, "/app/ConsultDtlRpActivity", bundle);
    }


    private void openPreConsultPage(Integer id, Integer preInquiry) {
        Bundle bundle = new Bundle();
        int from_type = 1;
        bundle.putInt("consultId", id);
        bundle.putInt("from_type", from_type);
        RouterNav.go(mContext, "/app/PreConsultActivity", bundle);
    }


    /**
     * Only the value 1 counts as a pre-inquiry; null and every other value return false.
     */
    public boolean isNeedPreInquiry(Integer preInquiry) {
        if (preInquiry == null) {
            return false;
        } else {
            int integer = preInquiry.intValue();
            return integer == 1;
        }
    }

    //是否为接诊预问诊订单
    private boolean needOpenPreConsult(Order order) {
        // True only for out_type 2 orders that have a pre-inquiry and are not consult-prescription
        // orders; the pre-consult page then opens on top of the detail page.
        boolean isCon = 2 == (order.getOut_type()) && isNeedPreInquiry(order.is_pre_inquiry()) &&
                !Objects.equals(order.getSpecial_flag(), PrescriptionOrderType.ConsultPrescription.specialFlag);
        return isCon;
    }

    @Override
    public void refreshList() {
        if (needRefresh) {
            vRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onOrderAlreadyReceive(Long orderId) {
        // Only marks matching rows as received; the take-button handler removes them when tapped.
        // The long id is compared through intValue().
        Stream.of(orderList).filter((order) -> order.getId().equals(orderId.intValue()))
                .forEach(order -> order.set_receive(true));
    }

    @Override
    public void onOrderAlreadyCancel(Long orderId) {
        Stream.of(orderList).filter((order) -> order.getId().equals(orderId.intValue()))
                .forEach(order -> order.set_cancel(true));
    }

    @Override
    public void onOrderAlreadyCancelAndRemove(Long orderId) {
        // Removes the first row with this id and updates the empty view; an id not in the list
        // changes nothing.
        List<Order> targetList = Stream.of(orderList).filter((order) ->order.getId().equals(orderId.intValue()))
                .collect(Collectors.toList());
        if (targetList.size() > 0) {
            Order targetOrder = targetList.get(0);
            mAdapter.remove(orderList.indexOf(targetOrder));
            renderEmpty();
        }
    }

    @Override
    public void onOrderAlreadyReceiveAndRemove(Long orderId) {
        List<Order> targetList = Stream.of(orderList).filter((order) -> order.getId().equals(orderId.intValue()))
                .collect(Collectors.toList());
        if (targetList.size() > 0) {
            Order targetOrder = targetList.get(0);
            mAdapter.remove(orderList.indexOf(targetOrder));
            renderEmpty();
        }
    }

    @Override
    public void onNewOrder(Order order) {
        // A pushed order is dropped when a specific service type is selected and its consult type
        // differs, or when an order with the same id is already listed.
        if (getRequestServiceType(serviceType) != null
                && !Objects.equals(getRequestServiceType(serviceType), order.getConsult_type())) {
            return;
        }
        if (alreadyContains(order)) {
            return;
        }
        renderSort(order);
        renderEmpty();
        // The beep plays only when the notify_state preference is 0 or -1 and the list is not
        // blocked by a banner.
        if (DataHelper.getIntergerSF( MainApp.getInstance(), "notify_state") == 0
                || DataHelper.getIntergerSF( MainApp.getInstance(), "notify_state") == -1) {
            if (needRefresh) {
                playBeep();
            }
        }
    }

    /**
     * 按当前排序方式插入订单
     * @param order 订单
     */
    private void renderSort(Order order) {
        // ASC appends at the end and any other index inserts at the top, so a pushed order lands
        // where a refresh would put it.
        if (OrderConstant.ASC.index.equals(orderIndex)) {
            mAdapter.addData(order);
        } else {
            mAdapter.addData(0, order);
        }
    }

    private void playBeep() {
        SoundUtil.getInstance().playSound( getActivity(), R.raw.beep_ding);
    }

    private void speak() {
        BaiduTtsHelper.getInstance().stop();
        BaiduTtsHelper.getInstance().speak("收到一个新订单");
    }

    @Override
    public void onHangUp() {
        Timber.e("1111 onHangUp");
        // The RTC room is closed only when the stored order has id, consult type, out type and
        // special flag all set.
        Order order = RtcDriveManager.getInstance().getOrderInfo();
        Integer consultType = order.getConsult_type();
        Integer id = order.getId();
        Integer out_type = order.getOut_type();
        Integer special_flag = order.getSpecial_flag();
        if (id == null) {
            return;
        }
        if (consultType == null) {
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

    /**
     * One summary dialog instance is cached per kind; the isAdded check keeps it from being shown
     * twice, and a successful send closes the current RTC room.
     */
    private void showConsultSumDialogFragment(int consultType, Integer consultId) {
        if (mConsultSumFragment == null) {
            mConsultSumFragment = PrescriptionSumFragment.newInstance(0, consultType, consultId);
        }
        if (!mConsultSumFragment.isAdded()) {
            mConsultSumFragment.setOnSendSuccessListener(this::sendSummarySuccess);
            mConsultSumFragment.show( getChildFragmentManager(), null);
        }
    }

    private void showConsultSumFreeDialogFragment(int consultType, Integer consultId) {
        if (mConsultSumFreeFragment == null) {
            mConsultSumFreeFragment = ConsultSumFreeFragment.newInstance(0, consultType, consultId);
        }
        if (!mConsultSumFreeFragment.isAdded()) {
            mConsultSumFreeFragment.setOnSendSuccessListener(this::sendSummarySuccess);
            mConsultSumFreeFragment.show( getChildFragmentManager(), null);
        }
    }

    private void showConsultSumPayDialogFragment(int consultType, Integer consultId) {
        if (mConsultSumPayFragment == null) {
            mConsultSumPayFragment = ConsultSumPayFragment.newInstance(0, consultType, consultId);
        }
        if (!mConsultSumPayFragment.isAdded()) {
            mConsultSumPayFragment.setOnSendSuccessListener(this::sendSummarySuccess);
            mConsultSumPayFragment.show( getChildFragmentManager(), null);
        }
    }

    /**
     * Matches by order id, so a re-pushed order with a known id is ignored.
     */
    private boolean alreadyContains(Order order) {
        return Stream.of(orderList).filter((target) -> target.getId().equals(order.getId()))
                .findFirst().orElse(null)!= null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void startServiceFail(int code, String msg) {
        // This code means no service type is set yet, so the doctor is sent to the service-type
        // page instead of seeing the raw message.
        if (code == ChangeRestStateRcConstant.START_SET_SERVER_TYPE) {
            showMessage( "请先设置服务类型");
            //跳转到服务设置页
            Intent intent = new Intent( getActivity(), ServerTypeActivity.class);
            launchActivity(intent);
        } else {
            showMessage(msg);
        }
    }

    @Override
    public void startServiceSuccess() {
        // The cached doctor is marked NORMAL at once and posted on the tag onDoctorRefresh listens
        // on, so the rest banner clears without waiting for the server.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            doctorInfo.setRest_state(RestStateConstant.NORMAL.getRestState());
            EventBus.getDefault().post(doctorInfo, "refresh_doctor_info");
        }
        render();
    }

    @Subscriber(tag = "close_room")
    private void closeRoom(String roomId) {
        String currentRoomId = RtcDriveManager.getInstance().getRoomId();
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (TextUtils.isEmpty(currentRoomId)) {
            return;
        }
        if (currentRoomId.equals(roomId)) {
            closeRTCRoom( roomId);
        }
    }

    @Override
    public void sendSummarySuccess(String roomId) {
        closeRTCRoom(RtcDriveManager.getInstance().getRoomId());
    }

    @Override
    public void onOrderRefresh() {
        render();
    }

    @Override
    public void renderDoctorDidNotSeeData(List<DoctorDidNotSeeEntity> patientNotSeeList) {
        if (patientNotSeeList == null || patientNotSeeList.isEmpty()) {
            return;
        }
        // One dialog is shown per entry; state 21 is the timed-out case and 45 the cancelled case,
        // and content stays null for any other state.
        for (DoctorDidNotSeeEntity patientNotSee : patientNotSeeList) {
            String content = null;
            if (patientNotSee.getState() == 21) {
                content = String.format(Locale.CHINA, "%s的专科咨询已超时，可前往“我的-我的问诊订单”查看详情。",
                        patientNotSee.getPatient_name());
            } else if (patientNotSee.getState() == 45) {
                content = String.format(Locale.CHINA, "%s已取消专科咨询，可前往“我的-我的问诊订单”查看详情。",
                        patientNotSee.getPatient_name());
            }
            new CommonDialog( getActivity())
                    .setMessage(content)
                    .setLeftText("我知道了")
                    .setLeftClick(v -> mPresenter.markInquiryDoctorDidNotSee(patientNotSee, false))
                    .setRightText("查看")
                    .setRightClick(v -> mPresenter.markInquiryDoctorDidNotSee(patientNotSee, true)).show();
        }
    }

    @Override
    public void onMarkDoctorDidNotSeeSuccess(DoctorDidNotSeeEntity patientNotSee) {
        if (patientNotSee == null) {
            return;
        }
        // Maps the entry state to the order page's tab, e.g. 21 gives 2 and 45 gives 4; any other
        // state gives 0.
        int state = 0;
        if (patientNotSee.getState() == 21) {
            // 专科咨询已超时
            state = 2;
        } else if (patientNotSee.getState() == 45){
            // 专科咨询已取消
            state = 4;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putInt("state", state);
        RouterNav.go(getContext(), "/app/MyOrderActivity", bundle);
    }

    @Override
    public void intervalRefreshList() {
        if (needRefresh) {
            loadList(true);
        }
    }

    @Override
    public void onDistributionActivityInfoGet(O2ODistributionActivity activityInfo) {
        // When enabled, the button shows the activity image and opens its link with the login
        // token added; closing it hides the button and asks the presenter to record the close
        // time.
        if (activityInfo.getActivity_enabled()) {
            floatBtnWrapper.setVisibility(View.VISIBLE);
            Glide.with(this).load(activityInfo.getActivity_image_src()).fitCenter().into(floatButton);

            floatButton.setOnClickListener(v -> {
                String activityLink = activityInfo.getActivity_link();
                activityLink = UrlUtils.addTokenToUrl(activityLink, UserHelper.getInstance().getTokenId());
                ActivityUtils.startWebActivity( getActivity(), "痛风保", activityLink);
            });

            floatButtonCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatBtnWrapper.setVisibility(View.GONE);
                    mPresenter.setCloseFloatTime();
                }
            });
        } else {
            floatBtnWrapper.setVisibility(View.GONE);
        }
    }

    private void closeRTCRoom(String roomId) {
        mPresenter.closeRoom(roomId);
    }

    @Override
    public void onDestroy() {
        // The adapter's timers are cancelled before the fragment is destroyed, so none keep
        // running for rows that are no longer shown.
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
        super.onDestroy();
    }

    @Override
    public void setData(Object data) {

    }
}
