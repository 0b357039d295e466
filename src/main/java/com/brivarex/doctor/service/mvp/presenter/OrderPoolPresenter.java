/*
 * Presents the doctor's order pool: it loads pool orders, announcements and unseen-cancel records
 * from the model, and sends accept, start-service and video-watch actions, showing results or
 * server messages on the view. Lifecycle hooks tie it to the host. On create it takes the app's
 * websocket connection and subscribes to its message events. On resume it starts a periodic list
 * refresh and connects the socket, and on stop it ends that refresh. Socket messages pass through
 * onNewMessage, which maps each response type to a view update. Entering or checking a consult
 * room first fetches a doctor token for the RTC engine, then calls the room on an IO thread and
 * returns to the main thread.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvidor.libraryrtc.RtcEngine;
import com.norvidor.libraryrtc.data.net.BaseResult;
import com.norvidor.libraryrtc.widget.floatwindow.PermissionListener;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.rtc.RtcDriveManager;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.websocket.ServerConnection;
import com.brivarex.doctor.service.app.websocket.event.MessageEvent;
import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.O2ODistributionActivity;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.SharedPreferencesUtils;
import com.brivarex.doctor.service.mvp.model.api.constant.rc.HttpExResCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * Model and view arrive through the constructor, while the other collaborators are set by field
 * injection after construction, so those fields are still null while the constructor runs.
 */
@FragmentScope
public class OrderPoolPresenter extends BasePresenter<OrderPoolContract.Model, OrderPoolContract.View> {

    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Gson mGson;
    /**
     * Not injected: onCreate sets it from the application, so connectWs and the message listener
     * depend on ON_CREATE having run first.
     */
    ServerConnection mServerConnection;

    /**
     * Set true on stop and false on resume. The refresh timer's takeWhile reads it, so a tick that
     * arrives after stop ends the stream instead of reloading the list.
     */
    private boolean mStop;
    private Map<String, Disposable> disposableMap = new HashMap<>();
    /**
     * Handle of the current refresh timer, kept so that a later resume or a stop can dispose it.
     */
    private Disposable mRefreshDisposable;

    /**
     * Page counter, reset to 1 on pull-to-refresh and raised by one on each load-more call.
     */
    private int page = 1;

    @Inject
    public OrderPoolPresenter(OrderPoolContract.Model model, OrderPoolContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取订单
     *
     * @param pulltorefresh 是否下拉刷新
     */
    public void refreshOrder(boolean pulltorefresh, Integer id, Integer type) {
        // Three load-more calls after a pull-to-refresh move the counter from 1 to 2, 3 and 4.
        if (pulltorefresh) {
            page = 1;
        } else {
            page++;
        }
        // endLoadList runs in doFinally, so the view's list loading ends after a success, a server
        // failure, a network error or a disposal.
        mModel.getPoolOrders(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList(pulltorefresh))
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<Order>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<Order>> resp) {
                        // A non-success reply shows the server message, while transport errors go
                        // to the injected error handler.
                        if (resp.isSuccess()) {
                            mRootView.showList(resp.getData(), pulltorefresh);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取公告
     */
    public void getAnnouncement() {
        // A non-success reply is only logged, so it does not show a message to the user.
        mModel.getAnnouncement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<Announcement>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<Announcement> resp) {
                        if (resp.isSuccess()) {
                            mRootView.showAnnouncement(resp.getData());
                        } else {
                            Timber.e(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 发起问诊咨询医生是否已读超时取消的订单
     */
    public void invokeInquiryCancelOrder() {
        // Only consult doctors make this request; for any other doctor the method returns at once.
        if (!DoctorHelper.isConsultDoctor()) {
            return;
        }
        mModel.invokeInquiryCancelOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<DoctorDidNotSeeEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<DoctorDidNotSeeEntity>> resp) {
                        // Non-success replies are dropped, and the view renders only successful
                        // data.
                        if (resp.isSuccess()) {
                            mRootView.renderDoctorDidNotSeeData(resp.getData());
                        }
                    }
                });
    }

    /**
     * Marks the record's consult as seen on the server while the loading indicator shows. The view
     * hears of success only when willLook is true, so a false flag marks the record and does
     * nothing more.
     */
    public void markInquiryDoctorDidNotSee(DoctorDidNotSeeEntity entity, boolean willLook) {
        if (entity == null) {
            return;
        }
        mModel.markInquiryDoctorDidNotSee(entity.getConsult_id())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess() && willLook) {
                            mRootView.onMarkDoctorDidNotSeeSuccess(entity);
                        }
                    }
                });
    }

    /**
     * 医生开始服务
     */
    public void startService() {
        // Success and failure each reach their own view callback. A failure passes the server rc
        // and message so the view can choose how to react.
        mModel.startService()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.startServiceSuccess();
                        } else {
                            mRootView.startServiceFail(baseResp.getRc(), baseResp.getMsg());
                        }
                    }
                });
    }

    /**
     * Claims a pool order by its consult number and out type. An order without a consult number or
     * an id is ignored before any request, because the id is needed to remove a lost order from
     * the list.
     */
    public void acceptOrder(Order orderInfo) {
        if (orderInfo == null) {
            return;
        }
        String consult_no = orderInfo.getConsult_no();
        if (TextUtils.isEmpty(consult_no)) {
            return;
        }
        Integer consultId = orderInfo.getId();
        if (consultId == null) {
            return;
        }

        mModel.acceptOrder(consult_no, orderInfo.getOut_type())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.onAcceptOrderSuccess(orderInfo);
                        } else if (baseResp.getRc() == HttpExResCode.CODE_ORDER_ALREADY_RECEIVE) {// 订单已被抢
                            // Another doctor already took the order: the message is shown and the
                            // row is removed by its id, widened to long.
                            mRootView.showMessage(baseResp.getMsg());
                            mRootView.onOrderAlreadyReceiveAndRemove((long) consultId);
                        } else if (baseResp.getRc() == HttpExResCode.CODE_OPERATION_TOO_FAST) { // rc 21: no message shown
                        } else {
                            // Any other rc only shows the server message.
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }
                });
    }

    public void watchVideoComplete() {
        mModel.watchVideoComplete()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess()) {
                            // On success, the doctor status held in memory drops its watch-video
                            // punishment. If no status is held yet, nothing changes.
                            DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
                            if (doctorStatus != null) {
                                doctorStatus.removeWatchVideoPunishment();
                            }
                        } else {
                            Timber.e(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected collaborators after the base cleanup, so the presenter no longer
        // keeps them referenced.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Must run before onResume, because connectWs dereferences this connection.
        mServerConnection = MainApp.getInstance().getServerConnection();
        initWebSocketConnectEventListener();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onLifecycleDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        // Cleared before the timer restarts. Otherwise takeWhile would end the new timer on its
        // first tick after an earlier stop.
        mStop = false;
        // Each resume starts a new timer. A timer from an earlier resume is disposed first.
        intervalRefreshList();
        connectWs();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        mStop = true;
        // Null until the first resume, so a stop that comes first skips the dispose.
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
    }

    /**
     * 连接 ws
     */
    public void connectWs() {
        // Connects only when the doctor has passed authentication, has doctor info loaded and has
        // a rest state of 0. In any other case the socket is left as it is.
        if (DoctorHelper.getInstance().isAuthenticationThrough()
                && DoctorHelper.getInstance().getDoctorInfo() != null
                && DoctorHelper.getInstance().getDoctorInfo().getRest_state() == 0) {
            mServerConnection.connect();
        }
    }

    /**
     * 心跳刷新订单
     */
    private void intervalRefreshList() {
        // The first refresh comes 5 s after resume, then one every 60 s, so ticks fall at 5, 65
        // and 125 s. The timer is disposed on onStop and before a new one is started.
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        // Each tick is delivered on the main thread, where the view does the reload. Errors are
        // only logged, and the stream ends once mStop is set.
        mRefreshDisposable = Observable.interval(5, 60, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(o -> !mStop)
                        .subscribe(aLong -> mRootView.intervalRefreshList(), Timber::e);
        // Also registering it with the presenter's disposables means it ends when the presenter is
        // destroyed, even without a stop.
        addDispose(mRefreshDisposable);
    }

    /**
     * 监听websocket事件
     */
    private void initWebSocketConnectEventListener() {
        // Only MessageEvent items from the connection's stream pass. Each is delivered on the main
        // thread and bound to the view's lifecycle, and stream errors are logged.
        addDispose(
                mServerConnection.getObservable().asObservable()
                        .ofType(MessageEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe((MessageEvent event) -> {
                            onNewMessage(event.getWsResp());
                        }, Timber::e)
        );
    }

    /**
     * 接收到订单notification, 具体看 resp 的 resp_type
     * 5:  聊天订单
     * 2:  订单已被抢
     * 12: 订单已取消
     * 3:  新消息
     *
     * @param resp
     */
    public void onNewMessage(WsResp resp) {
        Timber.e("message == %s", resp);
        // Types 12 and 4 both remove the order by its consultation id. Type 6 logs out before
        // showing its message. Type 3 is reposted on the bus under the tag new_msg, and unlisted
        // types are ignored.
        switch (resp.getResp_type()) {
            case 12:// 订单已取消
                mRootView.onOrderAlreadyCancelAndRemove((long) resp.getConsultation_id());
                break;
            case 7: // 账号被踢下线
                mRootView.showMessage("账号被踢下线");
                // Returning here has the same effect as break, since nothing follows the switch.
                return;
            case 6: // 登录过期
                ActivityUtils.logout();
                mRootView.showMessage("登录过期，请重新登录");
                break;
            case 4:
                mRootView.onOrderAlreadyCancelAndRemove((long) resp.getConsultation_id());
                break;
            case 15:
                mRootView.onOrderRefresh();
                break;
            case 5:// 新订单
                mRootView.onNewOrder(resp.getDoctor_consultation_dto());
                break;
            case 2:// 订单已被抢
                mRootView.onOrderAlreadyReceiveAndRemove((long) resp.getConsultation_id());
                break;
            case 3:// 新消息
                Bus.post(resp, "new_msg");
                break;
            default:
                break;
        }
    }

    public void getDistributionActivityInfo() {
        // A plain pair of consumers is used, so failures here are only logged and do not reach the
        // shared error handler.
        mModel.getO2ODistributionActivityInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        O2ODistributionActivity data = resp.getData();
                        mRootView.onDistributionActivityInfoGet(data);
                    } else {
                        Timber.e("获取分享活动信息失败: %s", resp.getMsg());
                    }
                }, e -> Timber.e(e));
    }

    /**
     * 点击进入房间先去检查房间，探测房间状态
     * @param order
     */
    public void checkChatRoom(final Order order){
        if (order == null) {
            return;
        }
        // An order missing its id, consult type, out type or room id is ignored. Only the room id
        // is used in the request; the other fields serve as a completeness check.
        Integer id = order.getId();
        Integer consult_type = order.getConsult_type();
        Integer out_type = order.getOut_type();
        String room_id = order.getRoom_id();

        if (id == null) {
            return;
        }

        if (consult_type == null) {
            return;
        }

        if (out_type == null) {
            return;
        }

        if (TextUtils.isEmpty(room_id)) {
            return;
        }

        // The token is fetched on IO and stored in the RTC engine on the main thread. The room
        // check then switches back to IO, and its result returns to the main thread.
        addDispose(mModel.getDoctorsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resp -> {
                    if (resp.isSuccess() && !TextUtils.isEmpty(resp.getData())) {
                        //将token放入engine
                        RtcEngine.getInstance().updateToken(resp.getData());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(resp -> {
                    if (resp.isSuccess()){
                        return RtcEngine.getInstance().checkRoomStatus(room_id).toObservable();
                    }else {
                        // A failed token reply becomes an error carrying its message, which skips
                        // the room check and is only logged.
                        return Observable.error(new Throwable(resp.getMsg()));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            int state = response.getData().getState();
                            // State 0 lets the view open the room, and any other state ends the
                            // consult through endOrder. A success with null data does nothing.
                            if (state == 0) {
                                mRootView.onCheckChatRoomRes(order, true);
                            }else {
                                endOrder(mRootView.getContext());
                            }
                        }
                    }else {
                        mRootView.showMessage(response.getMsg());
                    }
                }, Timber::e));
    }

    /**
     * 创建并加入房间
     *
     * @param orderInfo
     */
    public void enterRoom(final Order orderInfo) {

        if (orderInfo == null) {
            return;
        }
        Integer id = orderInfo.getId();
        Integer consult_type = orderInfo.getConsult_type();
        Integer out_type = orderInfo.getOut_type();
        String room_id = orderInfo.getRoom_id();

        if (id == null) {
            return;
        }

        if (consult_type == null) {
            return;
        }

        if (out_type == null) {
            return;
        }

        if (TextUtils.isEmpty(room_id)) {
            return;
        }

        final boolean isOutTypeTwo = out_type == 2;
        addDispose(mModel.getDoctorsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //1.构建房间
                .doOnNext(resp -> {
                    // The room is built with the token on the main thread before the join. An
                    // empty token skips the build, but a successful reply still goes on to join.
                    if (resp.isSuccess() && !TextUtils.isEmpty(resp.getData())) {
                        //创建房间
                        this.buildRoom(resp.getData(), consult_type, isOutTypeTwo);
                    }
                }).observeOn(Schedulers.io())
                //2.加入房间
                .flatMap(resp -> {
                    if (resp.isSuccess()) {
                        return RtcEngine.getInstance().enterRoom(room_id).toObservable();
                    } else {
                        return Observable.error(new Throwable(resp.getMsg()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            // Channel info is set before startRtc starts the session, and then the
                            // order and room id are saved in the drive manager before the view is
                            // told.
                            RtcEngine.getInstance().setMChannelInfo(response.getData());
                            //加入房间
                            RtcEngine.getInstance().startRtc(mRootView.getContext());
                            //保存订单信息和房间ID
                            RtcDriveManager.getInstance().saveOrderInfo(orderInfo);
                            RtcDriveManager.getInstance().saveRoomId(room_id);
                            mRootView.onEnterRoomSuccess(orderInfo);
                        }
                    } else {
                        mRootView.showMessage(response.getMsg());
                    }
                }, e -> {
                    Timber.e(e);
                    // Only an error whose message equals this fixed text asks for the float-window
                    // permission. Any other error is only logged.
                    if ("没有权限".equals(e.getMessage())) {
                        RtcEngine.requestFloatPermission(mApplication.getApplicationContext(), new PermissionListener() {
                            @Override
                            public void onSuccess() {
                                // Retries with the same order, which fetches a new token and
                                // builds the room again.
                                enterRoom(orderInfo);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                }));
    }

    /**
     * 创建房间
     *
     * @param token
     * @param consultType
     * @param isOutTypeTwo
     */
    private void buildRoom(String token, Integer consultType, boolean isOutTypeTwo) {

        // The callback passes hang-up and offline events on to the view, and it ignores enter-room
        // results.
        RtcDriveManager.getInstance().buildRoom(token, consultType, isOutTypeTwo, new RtcEngine.EventCallback() {
            @Override
            public void onHangUp(Context context) {
                mRootView.onHangUp();
            }

            @Override
            public void onOffLine(Context context) {
                mRootView.onOfflineLine();
            }

            @Override
            public void onEnterRoom(boolean isSuccess, String msg) {
            }
        });
    }

    /**
     * 结束问诊
     * @param activity
     */
    public void endOrder(Context activity) {
        // Delegates ending the consult to the drive manager, using the given context.
        RtcDriveManager.getInstance().endConsult(activity);
    }

    /**
     * 结束房间
     * @param roomId
     */
    public void closeRoom(String roomId){

        // Only a success reply whose data is true ends the consult. A false or null result leaves
        // it open, and errors are logged.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Timber.e("closeRoom roomId = %s", roomId);
        addDispose(RtcEngine.getInstance().closeRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseResult<Boolean> result) -> {
                    if (result.isSuccess() && result.getData() != null && result.getData()){
                        endOrder(mRootView.getContext());
                    }
                }, Timber::e));
    }

    /**
     * Preference key shared by setCloseFloatTime and shouldCheckFloatBtn.
     */
    private String KEY_CLOSE_FLOAT_TIME = "close_float_time";

    /**
     * 保存关闭订单池小悬浮窗时间
     */
    public void setCloseFloatTime() {
        // Uses the same pattern that shouldCheckFloatBtn parses, so the two patterns must stay the
        // same.
        String closeTime = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(closeTime)) {
            SharedPreferencesUtils.putString(mRootView.getContext(), KEY_CLOSE_FLOAT_TIME, closeTime);
        }
    }

    /**
     * 是否需要检查小悬浮窗(天级别隔离)
     * @return return true 可以检查，否则不能检查
     */
    public boolean shouldCheckFloatBtn() {
        Date date = new Date();
        String closeTimeStr = SharedPreferencesUtils.getString(mRootView.getContext(), KEY_CLOSE_FLOAT_TIME, "");
        // A missing saved time, or one that fails to parse, allows the check.
        if (TextUtils.isEmpty(closeTimeStr)) {
            return true;
        }

        Date closeDate = DateUtils.parseDate(closeTimeStr, "yyyy-MM-dd HH:mm:ss");
        if (closeDate == null) {
            return true;
        }

        // Otherwise the check is allowed only when DateUtils.isSameDay reports a different day.
        // For example, a close at 09:00 followed by a check at 23:59 the same day gives false,
        // while a check at 00:01 the next day gives true.
        return !DateUtils.isSameDay(date, closeDate);
    }
}
