/*
 * Presenter for the order-pool screen. It loads pool orders and inquiry data through the model,
 * runs the accept, lock and service actions, and forwards each outcome to the view. Most requests
 * subscribe on the io scheduler, deliver on the main thread and are tied to the view's lifecycle
 * through RxLifecycleUtils. Lifecycle callbacks drive shared state: ON_CREATE takes the app's
 * ServerConnection and subscribes to its messages, which must happen before ON_RESUME starts the
 * refresh timer and connects the socket, and ON_STOP sets mStop and disposes the timer. Room entry
 * fetches a doctor token first and then asks RtcEngine about the room, while a close time kept in
 * SharedPreferences decides the float-button check.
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
import com.norvidor.libraryrtc.widget.floatwindow.PermissionListener;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.rtc.RtcDriveManager;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.websocket.ServerConnection;
import com.brivarex.doctor.service.app.websocket.event.MessageEvent;
import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.home.FilterTypeMsg;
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

@FragmentScope
public class YBOrderPoolPresenter extends BasePresenter<YBOrderPoolContract.Model, YBOrderPoolContract.View> {

    private Map<String, Disposable> disposableMap = new HashMap<>();
    /**
     * Handle of the periodic refresh timer, kept apart so that onStop and intervalRefreshList can
     * dispose just the timer without touching the other subscriptions.
     */
    private Disposable mRefreshDisposable;

    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Gson mGson;

    /**
     * True between ON_STOP and the next ON_RESUME; the timer's takeWhile reads it, so a tick that
     * arrives while stopped completes the timer stream.
     */
    private boolean mStop;

    /**
     * Assigned in onCreate from MainApp and null until then, so connectWs and
     * initWebSocketConnectEventListener can only run after ON_CREATE.
     */
    ServerConnection mServerConnection;

    /**
     * Page counter kept by refreshOrder: reset to 1 for a left-menu refresh and incremented for
     * any other call.
     */
    private int page = 1;

    @Inject
    public YBOrderPoolPresenter(YBOrderPoolContract.Model model, YBOrderPoolContract.View rootView) {
        super(model, rootView);
    }

    /*
     * 刷新订单
     * */
    public void refreshOrder(boolean isFromLeftMenu,
                             Integer consultType,
                             Integer outType,
                             FilterTypeMsg filterTypeMsg) {
        // A left-menu call is a fresh load and restarts at page 1; any other call counts as the
        // next page, so page 1 becomes 2 and then 3.
        if (isFromLeftMenu) {
            page = 1;
        } else {
            page++;
        }
        // With no filter the inquiry type passed to the model is null rather than a default value.
        Integer severityEnum = filterTypeMsg == null ? null : filterTypeMsg.getInquiryType();
        // doFinally calls endLoadList after success, error or lifecycle disposal, and passes the
        // same flag so the view knows which kind of load finished.
        mModel.getPoolOrders(consultType, outType, severityEnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList(isFromLeftMenu))
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<Order>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<Order>> baseResp) {
                        // A non-success reply only shows the server message and leaves the list
                        // unchanged; transport errors are routed to mErrorHandler instead.
                        if (baseResp.isSuccess()) {
                            mRootView.showList(baseResp.getData(), isFromLeftMenu);
                        } else {
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }
                });
    }

    /**
     * Returns at once unless DoctorHelper reports a consult doctor; a failed reply is dropped, so
     * only successful data reaches renderDoctorDidNotSeeData.
     */
    public void invokeInquiryCancelOrder() {
        if (!DoctorHelper.isConsultDoctor()) return;
        mModel.invokeInquiryCancelOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<DoctorDidNotSeeEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<DoctorDidNotSeeEntity>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.renderDoctorDidNotSeeData(resp.getData());
                        }
                    }
                });
    }

    /**
     * The flag only decides whether the view hears of success: with willLook false the consult is
     * still marked on the server, but onMarkDoctorDidNotSeeSuccess is skipped.
     */
    public void markInquiryDoctorDidNotSee(DoctorDidNotSeeEntity doctorDidNotSee, boolean willLook) {
        if (doctorDidNotSee == null) return;
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // subscribe and not on io; hideLoading in doFinally pairs with it for every outcome.
        mModel.markInquiryDoctorDidNotSee(doctorDidNotSee.getConsult_id())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess() && willLook)
                            mRootView.onMarkDoctorDidNotSeeSuccess(doctorDidNotSee);
                    }
                });
    }

    /**
     * On failure the reply code and message go to startServiceFail, so the view can branch on the
     * code instead of only showing text.
     */
    public void startService() {
        mModel.startService()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response.isSuccess()) {
                            mRootView.startServiceSuccess();
                        } else {
                            mRootView.startServiceFail(response.getRc(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Gives up silently when the order, its consult number or its id is missing. The server call
     * needs only the consult number and out type, but the id is needed to remove the row if
     * another doctor already took the order.
     */
    public void acceptOrder(Order orderInfo) {
        if (orderInfo == null) return;
        final String consult_no = orderInfo.getConsult_no();
        if (TextUtils.isEmpty(consult_no)) return;
        final Integer consultId = orderInfo.getId();
        if (consultId == null) return;
        mModel.acceptOrder(consult_no, orderInfo.getOut_type())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                               @Override
                               public void onNext(BaseResp baseResp) {
                                   if (baseResp.isSuccess()) {
                                       // The false flag marks a direct accept; lockOrder reports
                                       // the same success with true.
                                       mRootView.onAcceptOrderSuccess(orderInfo, false);
                                   } else {
                                       /* 已被其他医生接单 */
                                       if (baseResp.getRc() == HttpExResCode.CODE_ORDER_ALREADY_RECEIVE) {
                                           mRootView.showMessage(baseResp.getMsg());
                                           // For the already-received code the message is shown
                                           // and the row is removed by id, with the boxed id
                                           // widened to long, e.g. 42 becomes 42L.
                                           mRootView.onOrderAlreadyReceiveAndRemove((long) consultId.intValue());
                                       } else if (baseResp.getRc() != HttpExResCode.CODE_OPERATION_TOO_FAST) {
                                           // Reached for any other failing code; the too-fast code
                                           // fails both tests and shows nothing at all.
                                           mRootView.showMessage(baseResp.getMsg());
                                       }
                                   }
                               }
                           }

                );
    }

    /**
     * The order must be non-null because getConsult_no is called on it directly. A failing reply
     * is only logged, and the Integer payload of a successful reply is not read.
     */
    public void lockOrder(Order orderInfo) {
        mModel.lockOrder(orderInfo.getConsult_no())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResp<Integer>>(mErrorHandler) {
                               @Override
                               public void onNext(BaseResp<Integer> baseResp) {
                                   if (!baseResp.isSuccess()) {
                                       Timber.e("锁定订单失败: %s", baseResp.getMsg());
                                   } else {
                                       mRootView.onAcceptOrderSuccess(orderInfo, true);
                                   }
                               }
                           }
                );
    }

    /*
     * @desc:完成看场会惩罚
     */
    public void watchVideoComplete() {
        // On success it clears the watch-video punishment on DoctorStatus, if DoctorHelper has one
        // cached; the view is not notified, and failures are only logged.
        mModel.watchVideoComplete()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess()) {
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

    /**
     * Base teardown runs first, then the injected helpers are released so the presenter stops
     * referring to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Must run before onResume, since connectWs dereferences mServerConnection. The socket
     * listener is registered once here and is not registered again on later resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        mServerConnection = MainApp.getInstance().getServerConnection();
        initWebSocketConnectEventListener();
    }

    /**
     * mStop has to be cleared before the timer starts; otherwise takeWhile would complete the new
     * timer at its first tick.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        mStop = false;
        intervalRefreshList();
        connectWs();
    }

    /**
     * Setting mStop also ends any timer stream still emitting. The disposed handle stays in the
     * field, and disposing it again on the next resume has no effect.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        mStop = true;
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onLifecycleDestroy() {
    }

    /**
     * Connects only when the doctor is authenticated, has cached info and has a rest state equal
     * to 0; any other rest value leaves the socket untouched.
     */
    public void connectWs() {
        if (DoctorHelper.getInstance().isAuthenticationThrough()
                && DoctorHelper.getInstance().getDoctorInfo() != null) {
            if (DoctorHelper.getInstance().getDoctorInfo().getRest_state() == 0)
                mServerConnection.connect();
        }
    }

    private void intervalRefreshList() {
        // The first tick comes 5 s after resume, then one every 60 s. The timer is disposed on
        // ON_STOP and before a new one is started.
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        // Each tick only asks the view to refresh, and errors go to the log. The handle is also
        // passed to addDispose so the base presenter tracks it as well.
        mRefreshDisposable = Observable.interval(5, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(along -> !mStop)
                .subscribe(along -> {
                            mRootView.intervalRefreshList();
                        }
                        , Timber::e);
        addDispose(mRefreshDisposable);
    }

    /**
     * Keeps only MessageEvent items from the connection stream, moves each to the main thread and
     * hands its WsResp to onNewMessage. It is registered both with addDispose and with the view
     * lifecycle.
     */
    private void initWebSocketConnectEventListener() {
        addDispose(mServerConnection.getObservable().asObservable()
                .ofType(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(messageEvent -> {
                            WsResp wsResp = messageEvent.getWsResp();
                            onNewMessage(wsResp);
                        }
                        , Timber::e));
    }

    /**
     * Dispatches on resp_type, and types not listed are only logged. Each case that changes the
     * order list also posts 0 on the Bus under update_order_count_msg.
     */
    public void onNewMessage(WsResp wsResp) {
        Timber.e("message == %s", wsResp);
        switch (wsResp.getResp_type()) {
            case 5: {
                // Type 5 passes the consultation DTO from the message to the view as a new order.
                mRootView.onNewOrder(wsResp.getDoctor_consultation_dto());
                Bus.post(0, "update_order_count_msg");
                break;
            }
            // Types 4 and 12 are handled alike: the order is removed by consultation id as
            // cancelled.
            case 4:
            case 12: {
                mRootView.onOrderAlreadyCancelAndRemove(wsResp.getConsultation_id());
                Bus.post(0, "update_order_count_msg");
                break;
            }
            // Type 2 reaches the same view removal that acceptOrder triggers for its
            // already-received code.
            case 2: {
                mRootView.onOrderAlreadyReceiveAndRemove(wsResp.getConsultation_id());
                Bus.post(0, "update_order_count_msg");
                break;
            }
            case 7: {
                // Type 7 only shows a message; unlike type 6, it does not log the user out.
                mRootView.showMessage("账号被踢下线");
                break;
            }
            case 6: {
                // Type 6 logs out through ActivityUtils and then shows the message.
                ActivityUtils.logout();
                mRootView.showMessage("登录过期，请重新登录");
                break;
            }
            case 3: {
                // Type 3 is not handled on this screen: the whole WsResp is reposted on the Bus
                // under new_msg.
                Bus.post(wsResp, "new_msg");
                break;
            }
            case 15: {
                mRootView.onOrderRefresh();
                Bus.post(0, "update_order_count_msg");
                break;
            }
            // Type 24 does everything type 15 does and also posts true under
            // in_service_order_refresh.
            case 24: {
                mRootView.onOrderRefresh();
                Bus.post(0, "update_order_count_msg");
                Bus.post(true, "in_service_order_refresh");
                break;
            }
        }
    }

    /**
     * Requires id, consult type, out type and room id, and any missing value ends the call
     * silently; only the room id is used in the request.
     */
    public void checkChatRoom(Order orderInfo) {
        if (orderInfo == null) {
            return;
        }

        final Integer id = orderInfo.getId();
        final Integer consult_type = orderInfo.getConsult_type();
        final Integer out_type = orderInfo.getOut_type();
        final String room_id = orderInfo.getRoom_id();
        if (id == null) {
            return;
        } else if (consult_type == null) {
            return;
        } else if (out_type == null) {
            return;
        } else if (TextUtils.isEmpty(room_id)) {
            return;
        }

        // The token is requested on io, given to RtcEngine on main, then the room status is
        // fetched on io and handled on main. A failing token reply becomes an error carrying its
        // message, which skips the status call and is only logged.
        addDispose(mModel.getDoctorsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseResp -> {
                    if (baseResp.isSuccess() && !TextUtils.isEmpty(baseResp.getData())) {
                        RtcEngine.getInstance().updateToken(baseResp.getData());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(baseResp -> {
                    if (baseResp.isSuccess()) {
                        return RtcEngine.getInstance().checkRoomStatus(room_id).toObservable();
                    }
                    return Observable.error(new Throwable(baseResp.getMsg()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            // State 0 opens the chat room in the view and any other state ends the
                            // consult through endOrder; a success with null data does nothing.
                            if (response.getData().getState() == 0) {
                                mRootView.onCheckChatRoomRes(orderInfo, true);
                            } else {
                                endOrder(mRootView.getContext());
                            }
                        }
                    } else {
                        mRootView.showMessage(response.getMsg());
                    }
                }, Timber::e));

    }

    /*
     * @desc：进入问诊房间
     */
    public void enterRoom(Order orderInfo) {
        if (orderInfo == null) {
            return;
        }
        final Integer id = orderInfo.getId();
        final Integer consult_type = orderInfo.getConsult_type();
        final Integer out_type = orderInfo.getOut_type();
        final String room_id = orderInfo.getRoom_id();
        if (id == null) {
            return;
        } else if (consult_type == null) {
            return;
        } else if (out_type == null) {
            return;
        } else if (TextUtils.isEmpty(room_id)) {
            return;
        }

        // An out type of 2 builds a video room, and any other value builds a non-video one.
        final boolean isVideo = (out_type == 2);

        // buildRoom runs in doOnNext before the flatMap, so the room is built with the token
        // before enterRoom is requested. An empty token skips the build, but a successful reply
        // still calls enterRoom.
        addDispose(mModel.getDoctorsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseResp -> {
                    if (baseResp.isSuccess() && !TextUtils.isEmpty(baseResp.getData())) {
                        buildRoom(baseResp.getData(), consult_type, isVideo);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(baseResp -> {
                    if (baseResp.isSuccess()) {
                        return RtcEngine.getInstance().enterRoom(room_id).toObservable();
                    }
                    return Observable.error(new Throwable(baseResp.getMsg()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            // The channel info is set before startRtc; after that, the order and
                            // room id are saved in RtcDriveManager and the view is told.
                            RtcEngine.getInstance().setMChannelInfo(response.getData());
                            RtcEngine.getInstance().startRtc(mRootView.getContext());
                            RtcDriveManager.getInstance().saveOrderInfo(orderInfo);
                            RtcDriveManager.getInstance().saveRoomId(room_id);
                            mRootView.onEnterRoomSuccess(orderInfo);
                        }
                    } else {
                        mRootView.showMessage(response.getMsg());
                    }
                }, e -> {
                    Timber.e(e);
                    // An error whose message equals the literal compared here requests the
                    // float-window permission. On grant the whole enterRoom reruns from the token
                    // fetch, on refusal nothing happens, and other errors are only logged.
                    if ("没有权限".equals(e.getMessage())) {
                        RtcEngine.requestFloatPermission(mApplication.getApplicationContext(), new PermissionListener() {
                            @Override
                            public void onSuccess() {
                                enterRoom(orderInfo);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                }));

    }

    /*
     * @desc:构建会诊房间
     */
    private void buildRoom(String token, Integer consult_type, boolean isVideo) {
        // Hang-up and offline events from RtcEngine are forwarded to the view, and the enter-room
        // callback does nothing.
        RtcDriveManager.getInstance().buildRoom(token, consult_type, isVideo, new RtcEngine.EventCallback() {
            @Override
            public void onHangUp(Context context) {
                mRootView.onHangUp();
            }

            @Override
            public void onOffLine(Context context) {
                mRootView.onOfflineLine();
            }

            @Override
            public void onEnterRoom(boolean isVideo, String roomId) {

            }
        });
    }


    /*
    * @desc:结束订单
    */
    public void endOrder(Context context) {
        // Called after a non-zero room state in checkChatRoom and after a successful closeRoom.
        RtcDriveManager.getInstance().endConsult(context);
    }

    /*
     * @desc:关闭房间
     */
    public void closeRoom(String roomId) {
        // Empty ids are ignored. The consult is ended only when the reply succeeds and its Boolean
        // data is true; null or false data leaves it open.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Timber.e("closeRoom roomId = %s", roomId);
        addDispose(RtcEngine.getInstance().closeRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getData() != null && result.getData()) {
                        endOrder(mRootView.getContext());
                    }
                }, Timber::e));
    }

    /**
     * Preference key holding the last float-button close time, stored as text in the pattern used
     * by both methods below.
     */
    private String KEY_CLOSE_FLOAT_TIME = "close_float_time";

    /**
     * Stores the current time; the writer and the reader must use the same pattern, or parsing
     * fails and the check returns true.
     */
    public void setCloseFloatTime() {
        String time = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(time)) {
            SharedPreferencesUtils.putString(mRootView.getContext(), KEY_CLOSE_FLOAT_TIME, time);
        }
    }

    /**
     * Returns true when no time is stored, when the stored text cannot be parsed, or when it falls
     * on another day. For example, a close at 09:00 makes it false until the date changes.
     */
    public boolean shouldCheckFloatBtn() {
        Date date = new Date();
        String oldTime = SharedPreferencesUtils.getString(mRootView.getContext(), KEY_CLOSE_FLOAT_TIME, "");
        if (TextUtils.isEmpty(oldTime)) {
            return true;
        }
        Date parseDate = DateUtils.parseDate(oldTime, "yyyy-MM-dd HH:mm:ss");
        if (parseDate == null) {
            return true;
        }
        return !DateUtils.isSameDay(date, parseDate);
    }

}
