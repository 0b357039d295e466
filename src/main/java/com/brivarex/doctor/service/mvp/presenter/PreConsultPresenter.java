/*
 * Drives a consultation screen over a shared websocket, plus two requests made through the model.
 * On create it takes the app-wide ServerConnection and listens for its message events, routing
 * each WsResp by resp_type to the view; on resume it reconnects if needed. Outgoing chat messages
 * and summaries are turned into JSON with Gson and sent on the socket. Each then waits on the
 * connection's event stream for a result with the same req_no, raced against a 10-second timer,
 * and the first of the two decides the outcome. Pending waits sit in disposableMap until resolved,
 * while consultation details and end-time extension go through the model instead.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.websocket.ServerConnection;
import com.brivarex.doctor.service.app.websocket.event.ConnectOpenEvent;
import com.brivarex.doctor.service.app.websocket.event.MessageEvent;
import com.brivarex.doctor.service.app.websocket.event.ReqResultEvent;
import com.brivarex.doctor.service.mvp.contract.PreConsultContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.model.ws.req.ConsultMsgReqEntity;
import com.brivarex.doctor.service.mvp.model.ws.req.ConsultSummaryReqEntity;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class PreConsultPresenter extends BasePresenter<PreConsultContract.Model, PreConsultContract.View> {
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
     * Reused buffer for rendering: every user of it clears it and adds exactly one MessageInfo, so
     * the view always gets a one-element list whose content is replaced on the next send or push.
     */
    private ArrayList<MessageInfo> mMessageInfoList = new ArrayList<>();

    /**
     * Live result waits keyed by "connect" or by a request's req_no; unsubscribe removes an entry
     * once its wait has produced a value or failed.
     */
    private Map<String, Disposable> disposableMap = new HashMap<>();
    /**
     * Set in onCreate from the app instance; every socket method here dereferences it, so none of
     * them may run before the ON_CREATE event.
     */
    ServerConnection serverConnection;

    @Inject
    public PreConsultPresenter(PreConsultContract.Model model, PreConsultContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown; sending over the socket needs
        // mGson and the model requests need mErrorHandler, so neither may happen after this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mGson = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Must be assigned before initWebsocketListener, which subscribes to this connection's
        // event stream.
        serverConnection = MainApp.getInstance().getServerConnection();
        initWebsocketListener();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        // Runs on every resume, so a socket that closed while the screen was in the background is
        // reopened; this variant shows no loading and waits for nothing.
        connectWs();
    }

    private void connectWs() {
        // Connect is only requested when the connection reports itself closed, so an open
        // connection is left as it is.
        if (!serverConnection.isConnect()) {
            serverConnection.connect();
        }
    }

    /**
     * Runs the runnable at once when already connected. Otherwise the runnable runs
     * only if the open event arrives before the 10-second timer.
     */
    private void connectWs(Runnable runnable) {
        if (serverConnection.isConnect()) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        serverConnection.connect();
        // Races the first ConnectOpenEvent against a 10-second timer; whichever emits first is
        // handled below, and unsubscribe("connect") then disposes the merged stream, so the later
        // one is never seen. Example: an open event after 3 s runs the runnable, while no open
        // event by 10 s shows the busy message and drops the runnable.
        Disposable disposable = Observable.merge(serverConnection.getObservable().asObservable()
                .ofType(ConnectOpenEvent.class), Observable.timer(10, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io()).doOnSubscribe(disposable1 -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(value -> {
                    // A Long can only come from Observable.timer, so it marks the timeout case.
                    if (value instanceof Long) {
                        mRootView.showMessage("系统繁忙，请稍后再试");
                    } else {
                        if (value instanceof ConnectOpenEvent) {
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    }
                    mRootView.hideLoading();
                    // Disposing after the first value is what limits the wait to one outcome;
                    // loading is hidden on both branches and on error.
                    unsubscribe("connect");
                }, throwable -> {
                    Timber.e(throwable);
                    mRootView.hideLoading();
                    unsubscribe("connect");
                });

        disposableMap.put("connect", disposable);

    }

    /**
     * Disposes the wait stored under req_no if it is still live and drops the key; a key that is
     * not present is a no-op.
     */
    private void unsubscribe(String req_no) {
        Disposable disposable = disposableMap.get(req_no);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposableMap.remove(req_no);
    }

    public void onNewMessage(WsResp resp) {
        Timber.e("message == %s", resp.toString());
        // Only types 6, 7, 3, 4 and 13 are acted on; any other resp_type falls through and is
        // ignored.
        switch (resp.getResp_type()) {
            case 6:
                // Type 6 logs the user out first, then shows a toast with the view's context.
                ActivityUtils.logout();
                ArmsUtils.makeText(mRootView.getContext(), "登录过期，请重新登录");
                return;
            case 7:
                mRootView.showMessage("账号被踢下线");
                return;
            case 3:
                //推送消息
                mMessageInfoList.clear();
                // Only a non-empty img_url goes into the list, so a text-only push gets an empty
                // image list rather than one holding an empty string.
                List<String> imageList = new ArrayList<>();
                if (!TextUtils.isEmpty(resp.getImg_url())) {
                    imageList.add(resp.getImg_url());
                }

                // The pushed message gets the server's msg_id parsed to Integer, no reqNo, and the
                // sender from resp.getInitiator(); renderNewMsg is then called with false, where
                // the user's own sends pass true.
                mMessageInfoList.add(buildMessageInfo(Integer.valueOf(resp.getMsg_id()), null, resp.getConsultation_id(),
                        resp.getInitiator(), resp.getText(), imageList,
                        DateUtils.getYearAndDateAndTime(resp.getTimestamp())));

                ((PreConsultContract.View) mRootView).renderNewMsg(mMessageInfoList, resp.getConsultation_id(), false);

                return;
            case 4:
                //服务端结束会话
                mRootView.closeOrder(resp.getConsultation_id());
                return;

            case 13:

                // Last case of the switch, so nothing follows it.
                mRootView.doingOrderTimeout();
        }
    }

    private void initWebsocketListener() {
        // Bound to the view's lifecycle, so this listener ends with the screen; it is not kept in
        // disposableMap and unsubscribe never touches it.
        serverConnection.getObservable().asObservable()
                .ofType(MessageEvent.class).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(messageEvent -> {
                    onNewMessage(messageEvent.getWsResp());
                }, throwable -> {
                    Timber.e(throwable);
                });
    }

    private void sendMessageByWs(Object req) {
        // The request object becomes one JSON string via Gson; no reply is awaited here, so each
        // caller sets up its own result wait.
        String message = mGson.toJson(req);
        serverConnection.sendMessage(message);
    }

    public void sendMessage(int opId, String content, List<String> imageList, int itemPos) {
        Timber.e("sendMessage: %s", content);
        // With the socket closed nothing is sent; the user is asked to reconnect, and on confirm
        // connectWs reruns this same call with the same arguments once the open event arrives, so
        // this check runs again.
        if (!serverConnection.isConnect()) {
            DialogUtils.showCommonDialog(mRootView.getContext(), "长连接已断开，是否重连？", () -> {
                connectWs(() -> sendMessage(opId, content, imageList, itemPos));
            });
            return;
        }

        // Creating the request assigns the req_no that both the rendered message and the result
        // wait below rely on.
        ConsultMsgReqEntity sendMsgReq = createConsultMsgReq(opId, content, imageList);
        sendMessageByWs(sendMsgReq);
        mMessageInfoList.clear();
        // Renders the message at once, before any server reply: id -1, initiator 2, sendSuccess
        // -1, and the req_no so a later failure can be matched to this item.
        mMessageInfoList.add(buildMessageInfo(-1, sendMsgReq.getReq_no(), opId, 2,
                content, imageList, DateUtils.getYearAndDateAndTime(System.currentTimeMillis())));
        ((PreConsultContract.View) mRootView).renderNewMsg(mMessageInfoList, (long) opId, true);
        String req_no = sendMsgReq.getReq_no();
        // Waits for the ReqResultEvent carrying this req_no, skipping results for other requests,
        // or for the 10-second timer, whichever comes first.
        Disposable resultDisposable = Observable.merge(serverConnection.getObservable().asObservable()
                .ofType(ReqResultEvent.class).filter(event -> {
                    //只返回此消息发送结果，其他消息结果过滤掉
                    return event.getResult().getReq_no().equals(req_no);
                }), Observable.timer(10, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(value -> {
                    // Timeout: the view is told of a failure by req_no.
                    if (value instanceof Long) {
                        mRootView.showMessage("系统繁忙，请稍后再试");
                        ((PreConsultContract.View) mRootView).onSendMsgFail(req_no);
                    } else {
                        ReqResultEvent event = (ReqResultEvent) value;
                        WsResp result = event.getResult();
                        // A result_code of -1 counts as success just like isSuccess(); success is
                        // reported by itemPos, while every failure path reports req_no.
                        if (result.getResult_code() == -1 || result.isSuccess()) {
                            ((PreConsultContract.View) mRootView).onSendMsgSuccess(itemPos);
                        } else {
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                mRootView.showMessage(result.getError_msg());
                            }
                            ((PreConsultContract.View) mRootView).onSendMsgFail(req_no);
                        }
                    }
                    // Disposes this wait after its first value, so the later of result and timer
                    // is dropped.
                    unsubscribe(req_no);
                }, throwable -> {
                    Timber.e(throwable);
                    mRootView.showMessage("发送消息失败");
                    unsubscribe(req_no);
                    ((PreConsultContract.View) mRootView).onSendMsgFail(req_no);
                });
        // Each wait is keyed by its own req_no, so several sends can be pending at once without
        // replacing each other.
        disposableMap.put(req_no, resultDisposable);
    }

    /**
     * Millisecond stamp of the last req_no handed out by createConsultMsgReq; it only moves
     * forward.
     */
    private long lastMsgReqTime;

    /**
     * req_no is the prefix plus the current time in milliseconds, moved past the last one used if
     * needed. Results are matched on it, so it must differ between pending requests.
     */
    private ConsultMsgReqEntity createConsultMsgReq(Integer opId, String content, List<String> imageList) {
        // Example: last 1000 and clock 1000 gives max(1000, 1001) = 1001, so req_no is
        // "sendMsg1001"; with clock 1500 it gives 1500. Two sends within one millisecond thus
        // still get distinct numbers.
        lastMsgReqTime = Math.max(System.currentTimeMillis(), lastMsgReqTime + 1);
        String req_no = "sendMsg" + lastMsgReqTime;
        ConsultMsgReqEntity consultMsgReq = new ConsultMsgReqEntity();
        consultMsgReq.setReq_type(2);
        consultMsgReq.setReq_no(req_no);
        consultMsgReq.setConsultation_id(opId);
        // Non-empty content wins; an image is sent only when content is null or empty.
        if (!TextUtils.isEmpty(content)) {
            // text message
            consultMsgReq.setMessage_type(1);
            consultMsgReq.setText(content);
        } else {
            // image message
            consultMsgReq.setMessage_type(2);
            // Only the first image is sent; with empty content the caller must pass at least one
            // image, or get(0) throws.
            consultMsgReq.setImg_url(imageList.get(0));
        }
        return consultMsgReq;
    }

    private MessageInfo buildMessageInfo(Integer msgId, String reqNo, long opId, int initiatorOp, String content,
                                         List<String> imageList, String createTime) {
        // Holds both ids: a server msgId (or -1 for an unconfirmed local send) and a reqNo (null
        // for pushed messages).
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setReqNo(reqNo);
        messageInfo.setId(msgId);
        messageInfo.setConsultation_id(opId);
        messageInfo.setInitiator(initiatorOp);
        messageInfo.setTxt_content(content);
        messageInfo.setImage_str(imageList);
        messageInfo.setCreated_at(createTime);
        // Both local sends and server pushes start with sendSuccess set to -1.
        messageInfo.setSendSuccess(-1);
        return messageInfo;
    }

    public void sendConsultSummary(int consultationId, String content) {
        // Same reconnect prompt as sendMessage: nothing is sent now, and a confirmed reconnect
        // reruns this call.
        if (!serverConnection.isConnect()) {
            DialogUtils.showCommonDialog(mRootView.getContext(), "长连接已断开，是否重连？", () -> {
                connectWs(() -> sendConsultSummary(consultationId, content));
            });
            return;
        }
        Timber.e("sendConsultSummary");
        // Unlike chat messages, the summary is not rendered before a reply; loading stays on until
        // the result or the timer.
        ConsultSummaryReqEntity sendMsgReq = createSummaryReq(consultationId, content);
        sendMessageByWs(sendMsgReq);
        String req_no = sendMsgReq.getReq_no();
        // Same race as in sendMessage: the matching ReqResultEvent or the 10-second timer,
        // whichever emits first.
        Disposable resultDisposable = Observable.merge(serverConnection.getObservable().asObservable()
                .ofType(ReqResultEvent.class).filter(event -> {
                    //只返回此消息发送结果，其他消息结果过滤掉
                    return event.getResult().getReq_no().equals(req_no);
                }), Observable.timer(10, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(value -> {
                    if (value instanceof Long) {
                        mRootView.showMessage("系统繁忙，请稍后再试");
                    } else {
                        ReqResultEvent event = (ReqResultEvent) value;
                        WsResp result = event.getResult();
                        // On success the view gets back the sent content; a failed result shows
                        // only a non-empty error_msg, and a timeout shows only the busy message.
                        if (result.getResult_code() == -1 || result.isSuccess()) {
                            ((PreConsultContract.View) mRootView).sendSummarySuccess(content);
                        } else {
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                mRootView.showMessage(result.getError_msg());
                            }
                        }
                    }
                    mRootView.hideLoading();
                    unsubscribe(req_no);
                }, throwable -> {
                    Timber.e(throwable);
                    mRootView.showMessage("发送消息失败");
                    mRootView.hideLoading();
                    unsubscribe(req_no);
                });
        disposableMap.put(req_no, resultDisposable);
    }

    private ConsultSummaryReqEntity createSummaryReq(Integer opId, String content) {
        // The req_no is the prefix plus the raw clock, without the lastMsgReqTime step used for
        // chat messages.
        String req_no = "sendConsultSummary" + System.currentTimeMillis();
        ConsultSummaryReqEntity consultSummaryReq = new ConsultSummaryReqEntity();

        consultSummaryReq.setReq_type(5);
        consultSummaryReq.setReq_no(req_no);
        consultSummaryReq.setConsultation_id(opId);
        consultSummaryReq.setSummary(content);

        return consultSummaryReq;
    }

    public void getConsultDetail(int consultationId, boolean needLoading) {
        // Goes through the model, not the socket; needLoading only decides whether loading is
        // shown at subscribe.
        mModel.getConsultDetail(consultationId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (needLoading) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // doFinally hides loading on success, error or disposal, whether or not it was
                    // shown.
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ConsultInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ConsultInfo> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onConsultDetail(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    public void delayConsultEndTime(int consultationId, int duration) {
        // A non-positive id or duration returns before any request, so no loading is shown and the
        // view gets no callback.
        if (consultationId <= 0) {
            return;
        }
        if (duration <= 0) {
            return;
        }

        mModel.delayConsultEndTime(consultationId, duration)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess()) {
                            // The success toast comes first, then onDelaySuccess; a failed
                            // response shows only the server's message.
                            mRootView.showMessage("已为您延长10分钟接诊时长");
                            mRootView.onDelaySuccess();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }
}
