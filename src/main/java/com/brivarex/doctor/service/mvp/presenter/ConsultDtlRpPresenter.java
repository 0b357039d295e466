/*
 * Drives a doctor's consultation chat screen. Chat messages, order acceptance, summaries and
 * prescription requests go over a shared websocket, while model methods over HTTP handle details,
 * prescriptions, uploads, patient data and small actions. Each websocket request is serialized
 * with Gson and sent, then matched to its reply by req_no through a stream merged with a 10 s
 * timer; its Disposable sits in disposableMap until a reply, timeout or error removes it. Pushed
 * socket messages arrive through initWebsocketListener and are dispatched by resp_type in
 * onNewMessage. The ON_CREATE handler must run first, since every socket path reads
 * serverConnection, and most HTTP calls run on the io scheduler, deliver on the main thread and
 * are bound to the view's lifecycle.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.utils.CollectionUtil;
import com.brivarex.doctor.service.app.websocket.ServerConnection;
import com.brivarex.doctor.service.app.websocket.event.ConnectOpenEvent;
import com.brivarex.doctor.service.app.websocket.event.MessageEvent;
import com.brivarex.doctor.service.app.websocket.event.ReqResultEvent;
import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultStatisticEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfoWrapper;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.VoiceMsgInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultAppendMsgReq;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.model.ws.req.ConsultMsgReqEntity;
import com.brivarex.doctor.service.mvp.model.ws.req.ConsultReqEntity;
import com.brivarex.doctor.service.mvp.model.ws.req.ConsultSummaryReqEntity;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.PermissionUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.mvp.model.api.constant.rc.HttpExResCode;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * desc   : 咨询详情
 */
@ActivityScope
public class ConsultDtlRpPresenter extends BasePresenter<ConsultDtlRpContract.Model, ConsultDtlRpContract.View> {

    /**
     * Injected collaborators. onDestroy nulls all five, so no method here may run after the
     * presenter is destroyed; a websocket send, for one, needs mGson.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    Gson mGson;

    /**
     * Shared socket taken from the application object in the ON_CREATE handler; it is null until
     * then, so every websocket method depends on that event having fired.
     */
    ServerConnection serverConnection;

    /**
     * Scratch list reused for every render: it is cleared and refilled with exactly one
     * MessageInfo before each renderNewMsg call, both for pushed messages and for confirmed sends.
     * Both writers shown here run on the main-thread scheduler, which keeps the clear, add and
     * render steps from interleaving.
     */
    private ArrayList<MessageInfo> mMessageInfoList = new ArrayList<>();
    /**
     * One pending stream per key: "connect" for a reconnect wait, otherwise a request's req_no.
     * unsubscribe disposes and removes an entry, which is what stops the 10 s timer once a reply
     * has been handled.
     */
    private Map<String, Disposable> disposableMap = new HashMap<>();
    /**
     * Public flag read in two places: resp_type 15 closes the order only while it is true, and a
     * failed chat send hides the server's error text while it is true. Within this class only the
     * HTTP acceptOrder changes it, clearing it on success.
     */
    public boolean mLocked = false;

    @Inject
    public ConsultDtlRpPresenter(ConsultDtlRpContract.Model model, ConsultDtlRpContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mGson = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onLifecycleDestroy() {

    }

    /**
     * Fetches the shared connection before wiring the push listener, because initWebsocketListener
     * subscribes to that connection's event stream.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        serverConnection = MainApp.getInstance().getServerConnection();
        initWebsocketListener();
    }

    /**
     * Reconnects on each resume if the socket is down, without waiting for it to open or showing
     * progress.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        connectWs();
    }

    /**
     * Fire-and-forget connect: unlike the overload below, it has no callback, no loading indicator
     * and no timeout.
     */
    private void connectWs() {
        if (!serverConnection.isConnect()) {
            serverConnection.connect();
        }
    }

    /**
     * Used by the disconnect dialogs, where the callback is the original request, so confirming
     * the dialog re-runs it once the socket opens. On the 10 s timeout the user sees a busy
     * message and the request is dropped, not retried.
     */
    private void connectWs(Runnable callback) {

        if (!serverConnection.isConnect()) {
            serverConnection.connect();

            // Merges the open event with a 10 s timer, so whichever arrives first wins. Both
            // handlers call unsubscribe("connect"), which disposes the merged stream, so a late
            // timer tick can't follow a successful open. If the socket already reports connected,
            // the callback runs at once.
            Disposable disposable = Observable.merge(serverConnection.getObservable().asObservable()
                    .ofType(ConnectOpenEvent.class), Observable.timer(10, TimeUnit.SECONDS))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable1 -> mRootView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(o -> {
                        // A Long can only come from the timer, which emits 0 once, so reaching
                        // this branch means no open event arrived within 10 s.
                        if (o instanceof Long) {
                            mRootView.showMessage("系统繁忙，请稍后再试");
                        } else {
                            if (o instanceof ConnectOpenEvent) {
                                if (callback != null) {
                                    callback.run();
                                }
                            }
                        }
                        // Reached on both the open event and the timeout, so the loading shown on
                        // subscribe is hidden either way.
                        mRootView.hideLoading();
                        unsubscribe("connect");
                    }, e -> {
                        Timber.e(e);
                        mRootView.hideLoading();
                        unsubscribe("connect");
                    });

            // Stored under a fixed key so either handler can find and dispose it through
            // unsubscribe.
            disposableMap.put("connect", disposable);
        } else if (callback != null) {
            callback.run();
        }
    }

    /**
     * Disposes the stream under the key if it is still live, then removes the entry; an unknown
     * key leaves the map unchanged.
     */
    private void unsubscribe(String key) {
        Disposable disposable = disposableMap.get(key);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposableMap.remove(key);
    }

    /**
     * 接收消息处理
     *
     * @param wsResp
     */
    public void onNewMessage(WsResp wsResp) {
        // Dispatches a pushed socket message by resp_type; values without a case are ignored.
        switch (wsResp.getResp_type()) {
            case 3:
                // resp_type 3 becomes a single MessageInfo. The list holds only this message, and
                // renderNewMsg gets false as its last argument, whereas a confirmed own send
                // passes true.
                mMessageInfoList.clear();
                // Left empty, not null, when the push has no image URL, so the image field is
                // always a list.
                List<String> imgUrls = new ArrayList<>();
                if (!TextUtils.isEmpty(wsResp.getImg_url())) {
                    imgUrls.add(wsResp.getImg_url());
                }

                // Stays null without voice content, and buildMessageInfo then leaves the voice
                // fields unset.
                VoiceMsgInfo voiceInfo = null;
                if (!TextUtils.isEmpty(wsResp.getVoice_content())) {
                    voiceInfo = new VoiceMsgInfo();
                    voiceInfo.setVoicePath(wsResp.getVoice_content());
                    voiceInfo.setDuration(wsResp.getDuration());
                }

                // No req_no is passed because there is no local request to match; the initiator
                // and timestamp come from the push itself.
                MessageInfo messageInfo = buildMessageInfo(wsResp.getMsg_id(),
                        null, wsResp.getMsg_type(),
                        wsResp.getConsultation_id(), wsResp.getInitiator(), wsResp.getText(), voiceInfo, imgUrls,
                        DateUtils.getYearAndDateAndTime(wsResp.getTimestamp()));

                mMessageInfoList.add(messageInfo);

                mRootView.renderNewMsg(mMessageInfoList, wsResp.getConsultation_id(), false);
                break;
            case 6:
                ActivityUtils.logout();
                mRootView.showMessage("登录过期，请重新登录");
                break;

            case 13:
                mRootView.doingOrderTimeout();
                break;

            case 7:
                mRootView.showMessage("账号被踢下线");
                break;

            case 15:
                // Type 15 closes the order only while mLocked is set; type 4 below closes it
                // unconditionally.
                if (mLocked) {
                    mRootView.closeOrder();
                }
                break;

            case 4:
                mRootView.closeOrder();
                break;

            case 24:
                mRootView.onOtherDeviceMsg();
                break;


            case 21:
                mRootView.onChangeOrderPayState();
                break;

            default:
                break;
        }
    }

    /**
     * Subscribes once, at ON_CREATE, to every MessageEvent on the shared stream, with delivery
     * moved to the main thread and the subscription ending with the view's lifecycle. An error is
     * only logged, and it ends this subscription.
     */
    private void initWebsocketListener() {
        serverConnection.getObservable().asObservable()
                .ofType(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(event -> {
                    WsResp wsResp = event.getWsResp();
                    onNewMessage(wsResp);
                }, e -> {
                    Timber.e(e);
                });
    }

    /**
     * Serializes any request entity with Gson and hands the JSON to the socket; reply handling is
     * set up by each caller right after this call.
     */
    private void sendMessageByWs(Object entity) {
        String reqJson = mGson.toJson(entity);
        serverConnection.sendMessage(reqJson);
    }

    /**
     * Sends a chat message over the socket and waits up to 10 s for the reply carrying the same
     * req_no. When the socket is down, a dialog offers to reconnect, and confirming passes
     * connectWs a callback that re-enters this method with the same arguments. A timeout or
     * failing reply calls onSendMsgFail(reqNo); success renders the message locally with the
     * server's id.
     */
    public void sendMessage(int consultId, String text, VoiceMsgInfo voiceInfo, List<String> imgList, int msgType) {
        Timber.e("sendMessage: %s", text);

        if (!serverConnection.isConnect()) {
            DialogUtils.showCommonDialog(mRootView.getActivity(), "长连接已断开，是否重连？", () -> {
                connectWs(() -> {
                    sendMessage(consultId, text, voiceInfo, imgList, msgType);
                });
            });

            return;
        }

        // The request is built first so its req_no is known; the reply filter below compares
        // against it.
        ConsultMsgReqEntity consultMsgReqEntity = createConsultMsgReq(consultId, text, voiceInfo, imgList, msgType);
        sendMessageByWs(consultMsgReqEntity);

        String reqNo = consultMsgReqEntity.getReq_no();

        // The filter keeps only replies to this request, so concurrent sends each wait on their
        // own reply, and the merged timer ends a request that gets no reply after 10 s.
        Disposable disposable = Observable.merge(serverConnection.getObservable().asObservable()
                .ofType(ReqResultEvent.class)
                .filter(event -> event.getResult().getReq_no().equals(reqNo)), Observable.timer(10, TimeUnit.SECONDS)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(o -> {

                    // Timer branch: the message is reported failed by its req_no so the view can
                    // mark the pending item.
                    if (o instanceof Long) {
                        mRootView.showMessage("系统繁忙，请稍后再试");
                        mRootView.onSendMsgFail(reqNo);
                    } else {
                        WsResp result = ((ReqResultEvent) o).getResult();
                        // A reply counts as failure only when result_code is not -1 and isSuccess
                        // is false; a code of -1 falls through to the success branch. The server
                        // text is shown only when present and mLocked is false, but onSendMsgFail
                        // runs either way.
                        if (result.getResult_code() != -1 && !result.isSuccess()) {
                            if (!TextUtils.isEmpty(result.getError_msg()) && !mLocked) {
                                mRootView.showMessage(result.getError_msg());
                            }

                            mRootView.onSendMsgFail(reqNo);
                        } else {
                            // The reply's data is read as a Double and its int part becomes the
                            // message id, e.g. 4821.0 gives 4821. Initiator 2 and the current time
                            // are used because the message was composed here.
                            Double data = (Double) result.getData();
                            mMessageInfoList.clear();

                            MessageInfo messageInfo = buildMessageInfo(data.intValue(),
                                    consultMsgReqEntity.getReq_no(), msgType,
                                    consultId, 2, text, voiceInfo, imgList,
                                    DateUtils.getYearAndDateAndTime(System.currentTimeMillis()));

                            messageInfo.setMsg_type(msgType);
                            mMessageInfoList.add(messageInfo);
                            mRootView.renderNewMsg(mMessageInfoList, consultId, true);

                            // Called after rendering, with the type that was sent.
                            mRootView.onConsultPreMsgSuccess(msgType);
                        }
                    }

                    // Disposing here stops the pending timer, so the timeout branch cannot fire
                    // after a reply was handled.
                    unsubscribe(reqNo);

                }, e -> {
                    Timber.e(e);
                    mRootView.showMessage("发送消息失败");
                    unsubscribe(reqNo);
                    mRootView.onSendMsgFail(reqNo);
                });

        // Registered after subscribe. Results are delivered through the main-thread scheduler, so
        // when this method runs on the main thread, no handler can reach unsubscribe(reqNo) before
        // this put.
        disposableMap.put(reqNo, disposable);
    }

    /**
     * Last millisecond value used in a chat req_no; only createConsultMsgReq reads and advances
     * it.
     */
    private long lastMsgReqTime;

    private ConsultMsgReqEntity createConsultMsgReq(Integer consultId, String text, VoiceMsgInfo voiceInfo, List<String> imgList, Integer msgType) {
        // The req_no is a prefix plus the current millisecond, moved past the last one used if
        // needed. It keys disposableMap and the reply filter, so it has to be unique among
        // requests still waiting for a reply.
        lastMsgReqTime = Math.max(System.currentTimeMillis(), lastMsgReqTime + 1);
        // For example, two sends in millisecond 1000 get sendMsg1000 and sendMsg1001. A third send
        // still at 1000 gets sendMsg1002.
        String reqNo = "sendMsg" + lastMsgReqTime;
        ConsultMsgReqEntity entity = new ConsultMsgReqEntity();
        entity.setReq_type(2);
        entity.setReq_no(reqNo);
        entity.setConsultation_id(consultId);
        // The branches pick the wire message_type in priority order: msgType 8 first, then voice,
        // then plain text when there are no images, else an image. Example: msgType 1 with a voice
        // note sends type 3, and msgType 1 with three image URLs sends type 2 carrying only the
        // first URL.
        if (msgType == 8) {
            entity.setMessage_type(8);
            entity.setText(text);
        } else if (voiceInfo != null) {
            // 语音消息
            entity.setMessage_type(3);
            entity.setVoice_content(voiceInfo.getVoicePath());
            entity.setDuration(voiceInfo.getDuration());
        } else if (imgList == null || CollectionUtil.isEmpty(imgList)) {
            entity.setMessage_type(1);
            entity.setText(text);
        } else {
            entity.setMessage_type(2);
            entity.setImg_url(imgList.get(0));
        }

        return entity;
    }

    /**
     * Builds the MessageInfo handed to the view for both pushed and locally confirmed messages.
     * Voice fields are copied only when voiceInfo is given, and sendSuccess is always set to -1.
     */
    private MessageInfo buildMessageInfo(Integer msgId, String reqNo, Integer msgType, long consultId, int initiator, String text, VoiceMsgInfo voiceInfo, List<String> imgUrls, String createdAt) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setReqNo(reqNo);
        messageInfo.setId(msgId);
        messageInfo.setConsultation_id(consultId);
        messageInfo.setInitiator(initiator);
        messageInfo.setTxt_content(text);
        if (voiceInfo != null) {
            messageInfo.setVoice_content(voiceInfo.getVoicePath());
            messageInfo.setDuration(voiceInfo.getDuration());
        }
        messageInfo.setImage_str(imgUrls);
        messageInfo.setMsg_type(msgType);
        messageInfo.setCreated_at(createdAt);
        messageInfo.setSendSuccess(-1);

        return messageInfo;
    }

    /**
     * Sends a consultation summary with req_type 5, using the same reconnect dialog, req_no
     * matching and 10 s timeout as sendMessage. It also shows loading while waiting and reports
     * success through sendSummarySuccess(desc).
     */
    public void sendConsultSummary(int consultId, String desc) {
        if (!serverConnection.isConnect()) {
            DialogUtils.showCommonDialog(mRootView.getActivity(), "长连接已断开，是否重连？", () -> {
                connectWs(() -> {
                    sendConsultSummary(consultId, desc);
                });
            });

            return;
        }

        Timber.e("sendConsultSummary");

        ConsultSummaryReqEntity consultSummaryReqEntity = createSummaryReq(consultId, desc);
        sendMessageByWs(consultSummaryReqEntity);

        String reqNo = consultSummaryReqEntity.getReq_no();

        Disposable disposable = Observable.merge(serverConnection.getObservable().asObservable()
                .ofType(ReqResultEvent.class)
                .filter(event -> event.getResult().getReq_no().equals(reqNo)), Observable.timer(10, TimeUnit.SECONDS)
        )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(o -> {

                    if (o instanceof Long) {
                        mRootView.showMessage("系统繁忙，请稍后再试");
                    } else {
                        WsResp result = ((ReqResultEvent) o).getResult();
                        // Same failure rule as sendMessage, with result_code -1 counted as
                        // success, but the error text is shown whenever present, whatever mLocked
                        // holds.
                        if (result.getResult_code() != -1 && !result.isSuccess()) {
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                mRootView.showMessage(result.getError_msg());
                            }

                        } else {
                            mRootView.sendSummarySuccess(desc);
                        }
                    }

                    // Reached by the timer and by both reply branches, and the error handler hides
                    // it too, so the loading shown on subscribe is always hidden before the entry
                    // is removed.
                    mRootView.hideLoading();
                    unsubscribe(reqNo);

                }, e -> {
                    Timber.e(e);
                    mRootView.showMessage("发送消息失败");
                    mRootView.hideLoading();
                    unsubscribe(reqNo);
                });

        disposableMap.put(reqNo, disposable);
    }

    /**
     * req_no is the prefix plus the current millisecond, without the advance past the last value
     * that createConsultMsgReq applies.
     */
    private ConsultSummaryReqEntity createSummaryReq(Integer consultId, String desc) {
        String reqNo = "sendConsultSummary" + System.currentTimeMillis();
        ConsultSummaryReqEntity entity = new ConsultSummaryReqEntity();
        entity.setReq_type(5);
        entity.setReq_no(reqNo);
        entity.setConsultation_id(consultId);
        entity.setSummary(desc);

        return entity;
    }

    /**
     * Accepts the order over the socket with req_type 1, using the same reconnect, matching and
     * timeout flow; success calls onAcceptOrderSuccess. Unlike the HTTP overload, it leaves
     * mLocked unchanged.
     */
    public void acceptOrder(int consultId) {
        if (!serverConnection.isConnect()) {
            DialogUtils.showCommonDialog(mRootView.getActivity(), "长连接已断开，是否重连？", () -> {
                connectWs(() -> {
                    acceptOrder(consultId);
                });
            });
            return;
        }

        Timber.e("acceptOrder");

        ConsultReqEntity consultSummaryReqEntity = createAcceptOrderReq(consultId);

        String reqNo = consultSummaryReqEntity.getReq_no();

        sendMessageByWs(consultSummaryReqEntity);

        Disposable disposable = Observable.merge(serverConnection.getObservable().asObservable()
                .ofType(ReqResultEvent.class)
                .filter(event -> event.getResult().getReq_no().equals(reqNo)), Observable.timer(10, TimeUnit.SECONDS)
        )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(o -> {

                    if (o instanceof Long) {
                        mRootView.showMessage("系统繁忙，请稍后再试");
                    } else {
                        WsResp result = ((ReqResultEvent) o).getResult();
                        if (result.getResult_code() != -1 && !result.isSuccess()) {
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                mRootView.showMessage(result.getError_msg());
                            }

                        } else {
                            mRootView.onAcceptOrderSuccess();
                        }
                    }

                    mRootView.hideLoading();
                    unsubscribe(reqNo);

                }, e -> {
                    Timber.e(e);
                    mRootView.showMessage("发送消息失败");
                    mRootView.hideLoading();
                    unsubscribe(reqNo);
                });

        disposableMap.put(reqNo, disposable);
    }

    /**
     * HTTP variant of order acceptance, authorized by the token. On success the view is told and
     * mLocked is cleared. For any other reply the server message is shown unless the code is
     * CODE_OPERATION_TOO_FAST, which gets no feedback; loading is hidden in doFinally on every
     * outcome.
     */
    public void acceptOrder(String token, int consultId) {
        mModel.acceptOrder(token, consultId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp result) {
                        if (result.isSuccess()) {
                            mRootView.onAcceptOrderSuccess();
                            mLocked = false;
                        } else if (result.getRc() == HttpExResCode.CODE_ORDER_ALREADY_RECEIVE) {
                            mRootView.showMessage(result.getMsg());
                        } else if (result.getRc() != HttpExResCode.CODE_OPERATION_TOO_FAST) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the socket accept request: req_type 1, the consultation id and a req_no from the
     * current millisecond.
     */
    private ConsultReqEntity createAcceptOrderReq(Integer consultId) {
        String reqNo = "sendConsultSummary" + System.currentTimeMillis();
        ConsultReqEntity entity = new ConsultReqEntity();
        entity.setReq_type(1);
        entity.setReq_no(reqNo);
        entity.setConsultation_id(consultId);

        return entity;
    }

    /**
     * Sends a req_type 6 request for the consultation with the same flow as sendConsultSummary;
     * modifyPrescription calls it after a successful save. A successful reply calls
     * onSendPrescriptionSuccess.
     */
    public void sendPrescriptionWsReq(int consultId) {
        Timber.e("sendPrescription");
        if (!serverConnection.isConnect()) {
            DialogUtils.showCommonDialog(mRootView.getActivity(), "长连接已断开，是否重连？", () -> {
                connectWs(() -> {
                    sendPrescriptionWsReq(consultId);
                });
            });
            return;
        }

        ConsultReqEntity entity = createPrescriptionReq(consultId);
        sendMessageByWs(entity);

        String reqNo = entity.getReq_no();

        Disposable disposable = Observable.merge(serverConnection.getObservable().asObservable()
                .ofType(ReqResultEvent.class)
                .filter(event -> event.getResult().getReq_no().equals(reqNo)), Observable.timer(10, TimeUnit.SECONDS)
        )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(o -> {

                    if (o instanceof Long) {
                        mRootView.showMessage("系统繁忙，请稍后再试");
                    } else {
                        WsResp result = ((ReqResultEvent) o).getResult();
                        if (result.getResult_code() != -1 && !result.isSuccess()) {
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                mRootView.showMessage(result.getError_msg());
                            }
                        } else {
                            mRootView.onSendPrescriptionSuccess();
                        }
                    }

                    mRootView.hideLoading();

                    unsubscribe(reqNo);

                }, e -> {
                    Timber.e(e);
                    mRootView.showMessage("发送消息失败");
                    mRootView.hideLoading();
                    unsubscribe(reqNo);
                });

        disposableMap.put(reqNo, disposable);
    }

    private ConsultReqEntity createPrescriptionReq(Integer consultId) {
        String reqNo = "sendPrescription" + System.currentTimeMillis();
        ConsultReqEntity entity = new ConsultReqEntity();
        entity.setReq_type(6);
        entity.setReq_no(reqNo);
        entity.setConsultation_id(consultId);

        return entity;
    }

    /**
     * isLoading only controls whether the spinner is shown; hideLoading runs in doFinally
     * regardless. Both this method and getConsultDetail feed onConsultDetail, differing only in
     * the model call used.
     */
    public void getPrescriptionConsultDetail(int consultId, boolean isLoading) {
        mModel.getPrescriptionConsultDetail(consultId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isLoading) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ConsultInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ConsultInfo> result) {
                        if (result.isSuccess()) {
                            mRootView.onConsultDetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * A non-success reply shows the server message and leaves the view's detail untouched.
     */
    public void getConsultDetail(int consultId, boolean isLoading) {
        mModel.getConsultDetail(consultId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isLoading) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ConsultInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ConsultInfo> result) {
                        if (result.isSuccess()) {
                            mRootView.onConsultDetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Passes the default PrescriptionInfo for the consultation to onRenderPrescription; isLoading
     * behaves as in the detail loaders.
     */
    public void getDefPrescription(int consultId, boolean isLoading) {
        mModel.getDefPrescription(consultId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isLoading) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<PrescriptionInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<PrescriptionInfo> result) {
                        if (result.isSuccess()) {
                            mRootView.onRenderPrescription(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Passes the string returned by getPrescriptionImage for this prescription id to
     * onShowPrescriptionImage, with loading shown throughout.
     */
    public void getPdfImageSrc(String prescriptionId) {
        mModel.getPrescriptionImage(prescriptionId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> result) {
                        if (result.isSuccess()) {
                            mRootView.onShowPrescriptionImage(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads statistics without a spinner, since the subscribe and finally hooks are empty, but a
     * failing reply still shows its message.
     */
    public void getConsultStatistic() {
        mModel.getConsultStatistic().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ConsultStatisticEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ConsultStatisticEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.onRenderConsultStatistic(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Uploads the compressed file of the picked media, not its original path, and tests rc == 0
     * rather than isSuccess. isSend is passed back unchanged to uploadPicSuccess. Errors go to the
     * lambda, not mErrorHandler, and show a fixed failure text.
     */
    public void uploadPic(LocalMedia media, boolean isSend) {
        mModel.uploadFile(new File(media.getCompressPath())).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(result -> {
                    if (result.getRc() == 0) {
                        mRootView.uploadPicSuccess(result.getData(), isSend);
                    } else {
                        Timber.e("wtf: %s", result.getMsg());
                        mRootView.showMessage("图片发送失败");
                    }
                }, e -> {
                    Timber.e(e);
                    mRootView.showMessage("图片发送失败");
                });
    }

    /**
     * Saves the prescription over HTTP and ignores a null prescription. On success the view is
     * told and sendPrescriptionWsReq follows. Code 2001 opens a warning dialog instead of a
     * message, while every other reply, success included, shows its msg text.
     */
    public void modifyPrescription(int consultId, PrescriptionInfo prescription, Boolean skipWarn) {
        if (prescription == null) {
            return;
        }

        mModel.modifyPrescription(consultId, prescription, skipWarn).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp result) {
                        if (result.isSuccess()) {
                            mRootView.onModifySuccess();
                            sendPrescriptionWsReq(consultId);
                        }

                        if (result.getRc() == 2001) {
                            warningPrescription(consultId, prescription, result.getMsg());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 处方预警
     *
     * @param prescription
     */
    private void warningPrescription(int consultId, PrescriptionInfo prescription, String warningDesc) {
        // Shows the server's warning text. Only the confirm action is wired, and it resubmits
        // through modifyPrescription with skipWarn set to false.
        DialogUtils.showCommonDialog(mRootView.getActivity(), warningDesc, () -> {
            modifyPrescription(consultId, prescription, false);
        });
    }

    /**
     * An empty or null id shows a fixed message and sends no request; otherwise the returned
     * string goes to onPrescriptionsFile.
     */
    public void getPrescriptionsFile(String prescriptionId) {
        if (TextUtils.isEmpty(prescriptionId)) {
            mRootView.showMessage("电子处方不存在");
            return;
        }

        mModel.getPrescriptionsFile(prescriptionId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> result) {
                        if (result.isSuccess()) {
                            mRootView.onPrescriptionsFile(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Both the id and the minutes must be positive, or the method returns without a request or any
     * feedback.
     */
    public void delayConsultEndTime(int consultId, int minutes) {
        if (consultId <= 0) {
            return;
        }

        if (minutes <= 0) {
            return;
        }

        mModel.delayConsultEndTime(consultId, minutes)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp result) {
                        if (result.isSuccess()) {
                            mRootView.showMessage("已为您延长10分钟接诊时长");
                            mRootView.onDelaySuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除消息记录
     *
     * @param msgId
     */
    public void deleteMessage(int msgId) {
        // On success the same msgId is handed back through onDeleteMsgSuccess; a failing reply
        // only shows the server message.
        mModel.deleteMessage(msgId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> result) {
                        if (result.isSuccess()) {
                            mRootView.onDeleteMsgSuccess(msgId);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * consultId must be positive and desc non-empty, else it returns silently. desc goes in
     * content_value, with appendMsgType as content_type.
     */
    public void sendAppendMsg(Integer consultId, String desc, Integer appendMsgType) {
        if (consultId <= 0) {
            return;
        }

        if (TextUtils.isEmpty(desc)) {
            return;
        }

        ConsultAppendMsgReq req = new ConsultAppendMsgReq();
        req.setConsult_id(consultId);
        req.setContent_type(appendMsgType);
        req.setContent_value(desc);

        mModel.sendAppendMsg(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp result) {
                        if (result.isSuccess()) {
                            mRootView.onSendAppendMsgSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 将咨询消息设置为已读
     *
     * @param consultId
     */
    public void setConsultationMsgRead(Integer consultId) {
        // Fire-and-forget: no main-thread hop, no view callbacks and no lifecycle binding, so it
        // is not disposed with the view; a failing reply is only logged.
        mModel.setConsultMsgRead(consultId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResp<Boolean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<Boolean> result) {
                        if (!result.isSuccess()) {
                            Timber.e("设置咨询消息已读失败: %s", result.getMsg());
                        }
                    }
                });
    }

    /**
     * Passes the returned O2OPatientInfoWrapper to onO2OPatientListGet, with loading shown for the
     * duration.
     */
    public void getO2OPatientInfoList(Integer consultId) {
        mModel.getO2OPatientList(consultId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<O2OPatientInfoWrapper>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<O2OPatientInfoWrapper> result) {
                        if (result.isSuccess()) {
                            mRootView.onO2OPatientListGet(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    /**
     * patientInfo must be non-null, since its getters supply the id, identity number, age, name
     * and sex as separate arguments before any request is made.
     */
    public void modifyConsultPatientInfo(Integer consultId, O2OPatientInfo patientInfo) {
        mModel.modifyConsultPatientInfo(consultId, patientInfo.getId(), patientInfo.getIdentity_no(), patientInfo.getPatient_age(),
                patientInfo.getPatient_name(), patientInfo.getPatient_sex())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp result) {
                        if (result.isSuccess()) {
                            mRootView.onO2OPatientInfoModified();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void addQuickReply(String msg) {
        // The doctor comes from DoctorHelper's singleton and is dereferenced directly, so doctor
        // info must already be stored there.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        mModel.setDoctorQuickReply(doctorInfo.getId(), msg).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> result) {
                        if (result.isSuccess()) {
                            mRootView.showMessage("已保存为常用语");
                        } else {
                            mRootView.showMessage("保存常用语失败：" + result.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes the local file on the io scheduler; an empty path does nothing, and a false result
     * from File.delete is only logged.
     */
    public void deleteFile(String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            Observable.<Boolean>create(emitter -> {
                boolean delete = new File(localPath).delete();
                emitter.onNext(delete);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (!aBoolean) {
                        Timber.e("文件删除失败：" + localPath);
                    }
                }
            });
        }
    }

    /**
     * The first subscribeOn(io) governs where the upload runs, while the later subscribeOn(main)
     * makes doOnSubscribe, and so showLoading, run on the main thread. onError is overridden, so a
     * failure goes to uploadAudioFail(path) and is logged rather than passed to mErrorHandler.
     * Success hands the local path, the returned data and the duration to uploadAudioSuccess.
     */
    public void uploadVoice(String path, int duration) {
        if (!TextUtils.isEmpty(path)) {
            File voiceFile = new File(path);
            mModel.uploadFile(voiceFile).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResp<String> result) {
                            if (result.getRc() == 0) {
                                mRootView.uploadAudioSuccess(path, result.getData(), duration);
                            } else {
                                mRootView.uploadAudioFail(path);
                                mRootView.showMessage("音频发送失败，请重试尝试");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            Timber.e(t);
                            mRootView.uploadAudioFail(path);
                        }
                    });
        }
    }

    /**
     * The activity must be a FragmentActivity, since it is cast for RxPermissions. A denial shows
     * a toast, and a denial with never-ask-again shows a warning that leads to the settings page.
     */
    public void requestMicrophonePermission(Activity activity) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ToastUtils.showShort("申请权限成功");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showShort("申请语音权限失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                PermissionUtils.showPermissionWarningAndGoToSettingPage(activity, permissions, "请开启麦克风权限，否则无法使用语音消息功能");
            }
        }, new RxPermissions((FragmentActivity) activity), mErrorHandler, "android.permission.RECORD_AUDIO");
    }

    public boolean checkMicrophonePermissionGranted(Activity activity) {
        return PermissionUtils.checkPermissionsAllGranted(activity, "android.permission.RECORD_AUDIO");
    }

    /**
     * Abandons the locked order using the token, and the callback runs only on a successful reply.
     * There is no observeOn, so it runs on the thread that delivers the result, not necessarily
     * the main thread.
     */
    public void abandonLock(String token, Function0<Unit> callback) {
        mModel.abandonOrder(token).subscribeOn(Schedulers.io()).subscribe(new ErrorHandleSubscriber<BaseResp<Boolean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResp<Boolean> result) {
                if (result.isSuccess()) {
                    callback.invoke();
                } else {
                    Timber.e("放弃订单失败: %s", result.getMsg());
                }
            }
        });
    }

    /**
     * Passes the count to updatePrescriptionCount on the main thread without a spinner or
     * lifecycle binding; a failing reply is only logged.
     */
    public void getPrescriptionCount(int consultId) {
        mModel.getPrescriptionCount(consultId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResp<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<Integer> result) {
                        if (result.isSuccess()) {
                            mRootView.updatePrescriptionCount(result.getData());
                        } else {
                            Timber.e("放弃订单失败: %s", result.getMsg());
                        }
                    }
                });
    }
}
