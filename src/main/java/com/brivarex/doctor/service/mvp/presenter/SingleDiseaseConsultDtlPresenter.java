/*
 * Drives a single-disease consultation chat screen. It listens on the app's websocket connection
 * for pushed events and turns them into view calls. It sends chat messages over that socket and
 * waits for the reply that carries the same req_no, or for a 10-second timeout. Uploads, history,
 * details, deletion, quick replies and finishing the consult go through the model over HTTP. The
 * ON_CREATE handler must run first because it fetches the connection every socket method uses.
 * consultInfo, the one-item mMessageInfoList and the disposableMap of pending waits are shared
 * between these paths.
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
import com.brivarex.doctor.service.mvp.contract.SingleDiseaseConsultDtlContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultMsg;
import com.brivarex.doctor.service.mvp.model.api.entity.VoiceMsgInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.model.ws.req.ConsultMsgReqEntity;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.PermissionUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class SingleDiseaseConsultDtlPresenter extends BasePresenter<SingleDiseaseConsultDtlContract.Model, SingleDiseaseConsultDtlContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Gson mGson;

    /**
     * Reused as a one-item buffer: it is cleared before every add, so each renderNewMsg call
     * receives the same list object holding only the newest message.
     */
    private ArrayList<MessageInfo> mMessageInfoList = new ArrayList<>();

    /**
     * Null until onCreate fetches it from the application object, so any method that touches the
     * socket depends on ON_CREATE having already run.
     */
    ServerConnection serverConnection;
    /**
     * Pending waits that must be cancelled by key: a send's reply wait is stored under its req_no,
     * and a reconnect wait under the fixed key "connect"; unsubscribe disposes the entry and
     * removes it.
     */
    private Map<String, Disposable> disposableMap = new HashMap<>();
    /**
     * Null until getConsultDetail succeeds, so messages pushed before then are shown without the
     * patient's head image.
     */
    private SingleDiseaseConsultInfo consultInfo;


    @Inject
    public SingleDiseaseConsultDtlPresenter(SingleDiseaseConsultDtlContract.Model model, SingleDiseaseConsultDtlContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The connection is fetched before the listener is registered because the listener subscribes
     * to that connection's observable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        serverConnection = MainApp.getInstance().getServerConnection();
        initWebSocketConnectEventListener();
    }

    /**
     * Reconnects a dropped socket each time the screen resumes, with no loading indicator and
     * nothing queued to run after it opens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        connectWs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 注册websocket事件
     * resp_type: 3 新消息
     * resp_type: 24 其他设备消息
     * resp_type: 21 用户支付信息状态变化
     * resp_type: 13 无消息超时
     * resp_type: 4 订单已关闭
     * resp_type: 6 登录过期，请重新登录
     * resp_type: 7 账号被踢下线
     */
    private void initWebSocketConnectEventListener() {

        // Only MessageEvent items pass; they are moved to the main thread because every handler
        // calls the view. The subscription is tied to the view's lifecycle and to the presenter's
        // disposables. An error is only logged, and under RxJava it also ends this subscription.
        addDispose(serverConnection.getObservable().asObservable()
                .ofType(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(
                        event -> onNewMessage(event.getWsResp()),
                        Timber::e));
    }

    /**
     * Maps a pushed resp_type to a view call; any type not listed here is ignored without
     * feedback.
     */
    public void onNewMessage(WsResp wsResp) {
        switch (wsResp.getResp_type()) {
            case 24:
                mRootView.onOtherDeviceMsg();
                break;
            case 21:
                mRootView.onChangeOrderPayState();
                break;
            case 13:
                mRootView.doingOrderTimeout();
                break;
            case 4:
                mRootView.closeOrder();
                break;
            case 3:
                // A new incoming message: the list is emptied first so the view receives only this
                // one. The image list is left empty rather than null when there is no image, and
                // voice info is built only when voice content is present.
                mMessageInfoList.clear();
                List<String> imageList = new ArrayList<>();
                if (!TextUtils.isEmpty(wsResp.getImg_url())) {
                    imageList.add(wsResp.getImg_url());
                }
                VoiceMsgInfo voiceInfo = null;
                if (!TextUtils.isEmpty(wsResp.getVoice_content())) {
                    voiceInfo = new VoiceMsgInfo();
                    voiceInfo.setVoicePath(wsResp.getVoice_content());
                    voiceInfo.setDuration(wsResp.getDuration());
                }
                MessageInfo msgInfo = buildMessageInfo(wsResp.getMsg_id(), null,
                        wsResp.getMsg_type(), wsResp.getConsultation_id(),
                        wsResp.getInitiator(), wsResp.getText(), voiceInfo, imageList,
                        DateUtils.getYearAndDateAndTime(wsResp.getTimestamp()));
                // The patient's head image comes from the cached consult details, and only when
                // they have been loaded and carry an image.
                if (consultInfo != null && consultInfo.getPatient_head_img()!=null){
                    msgInfo.setHead_img(consultInfo.getPatient_head_img());
                }
                mMessageInfoList.add(msgInfo);
                // The last argument is false for pushed messages and true for the sender's own
                // confirmed messages in sendMessage.
                mRootView.renderNewMsg(mMessageInfoList, wsResp.getConsultation_id(), false);
                break;

            // The logout runs before the message is shown, so the message appears only after the
            // session has been cleared.
            case 6:
                //token过期
                ActivityUtils.logout();
                mRootView.showMessage("登录过期，请重新登录");
                break;
            case 7:
                mRootView.showMessage("账号被踢下线");
                break;
        }
    }


    /**
     * Uploads the compressed copy of the picked image, so media must carry a compress path; a null
     * path makes the File constructor throw before any request starts. Success here is rc == 0,
     * and the view receives the returned data.
     */
    public void uploadPic(LocalMedia media) {
        mModel.uploadFile(new File(media.getCompressPath()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(resp -> {
                    if (resp.getRc() == 0) {
                        mRootView.uploadPicSuccess(resp.getData());
                    } else {
                        Timber.e("wtf: %s", resp.getMsg());
                        mRootView.showMessage("图片发送失败");
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    mRootView.showMessage("图片发送失败");
                });

    }

    /**
     * An empty path returns without calling the view. The local path is passed back on both
     * success and failure so the view can match the result to the pending voice item.
     */
    public void uploadVoice(String localVoiceFilePath, int duration) {
        if (TextUtils.isEmpty(localVoiceFilePath)) {
            return;
        }
        File file = new File(localVoiceFilePath);
        mModel.uploadFile(file)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.getRc() != 0) {
                            mRootView.uploadAudioFail(localVoiceFilePath);
                            mRootView.showMessage("音频发送失败，请重试尝试");
                        } else {
                            mRootView.uploadAudioSuccess(localVoiceFilePath, resp.getData(), duration);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                        mRootView.uploadAudioFail(localVoiceFilePath);
                    }
                });
    }

    /**
     * Serializes any request entity to JSON with Gson and sends the text. It does not check the
     * connection, so callers do that first.
     */
    private void sendMessageByWs(Object obj) {
        String json = mGson.toJson(obj);
        serverConnection.sendMessage(json);
    }

    /**
     * Runs in the background only; the result is never shown to the view, and a server refusal is
     * just logged.
     */
    public void readMessage(int messageId) {
        mModel.setConsultMsgRead(messageId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResp<Boolean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<Boolean> resp) {
                        if (!resp.isSuccess()) {
                            Timber.e("设置咨询消息已读失败: %s", resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends one chat message over the socket and waits for its matching reply. When the socket is
     * down, the user is asked to reconnect; on confirm, connectWs retries this same call with the
     * same arguments once the socket opens, so the connection check runs again.
     */
    public void sendMessage(int orderId, String message,
                            VoiceMsgInfo voiceMsgInfo, List<String> imageList,
                            int send_type) {
        Timber.e("sendMessage: %s", message);

        //长连接
        if (!serverConnection.isConnect()) {
            DialogUtils.showCommonDialog(mRootView.getActivity(), "长连接已断开，是否重连？",
                    () -> connectWs(() -> sendMessage(orderId, message, voiceMsgInfo, imageList, send_type)));
            return;
        }

        //向ws发送消息
        ConsultMsgReqEntity entity = createConsultMsgReq(orderId, message, voiceMsgInfo, imageList, send_type);
        sendMessageByWs(entity);
        String req_no = entity.getReq_no();
        // Races the reply whose req_no matches against a 10-second timer, and the first to arrive
        // decides the outcome. The timer emits a Long, which is how the handler below tells a
        // timeout from a reply.
        Disposable disposable = Observable.merge(serverConnection.getObservable().asObservable()
                        .ofType(ReqResultEvent.class)
                        .filter(event -> event.getResult().getReq_no().equals(req_no)),
                Observable.timer(10, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(ob -> {
                    if (ob instanceof Long) {
                        mRootView.showMessage("系统繁忙，请稍后再试");
                        mRootView.onSendMsgFail(req_no);
                    } else {
                        ReqResultEvent event = (ReqResultEvent) ob;
                        WsResp result = event.getResult();

                        // A result_code of -1 is handled exactly like a success. The data field
                        // arrives as a Double, the usual Gson form for untyped numbers, and
                        // becomes the message id; for example 1234.0 gives id 1234.
                        if (result.getResult_code() == -1 || result.isSuccess()) {
                            Double data = (Double) result.getData();
                            mMessageInfoList.clear();
                            // Own messages are built with initiator 2, and with the local time of
                            // the confirmation as created_at, not a server timestamp.
                            MessageInfo msgInfo = buildMessageInfo(data.intValue(), entity.getReq_no(),
                                    send_type, orderId, 2, message, voiceMsgInfo, imageList,
                                    DateUtils.getYearAndDateAndTime(System.currentTimeMillis()));

                            msgInfo.setMsg_type(send_type);

                            // The sender's head image is the logged-in doctor's thumbnail, set
                            // only when doctor info is cached.
                            if (DoctorHelper.getInstance().getDoctorInfo() != null) {
                                msgInfo.setHead_img(DoctorHelper.getInstance().getDoctorInfo().getHead_thumb());
                            }
                            mMessageInfoList.add(msgInfo);
                            mRootView.renderNewMsg(mMessageInfoList, orderId, true);

                        } else {
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                mRootView.showMessage(result.getError_msg());
                            }
                            mRootView.onSendMsgFail(req_no);
                        }
                    }
                    // Disposes the merged wait once one outcome has been handled, so a later timer
                    // tick or a repeated reply is never handled a second time.
                    unsubscribe(req_no);

                }, throwable -> {
                    Timber.e(throwable);
                    mRootView.showMessage("发送消息失败");
                    unsubscribe(req_no);
                    mRootView.onSendMsgFail(req_no);
                });

        // Stored under req_no so the callbacks above can find and dispose this wait through
        // unsubscribe.
        disposableMap.put(req_no, disposable);
    }

    /**
     * The last millisecond value used in a req_no; only createConsultMsgReq reads and advances it.
     */
    private long lastMsgReqTime;

    private ConsultMsgReqEntity createConsultMsgReq(Integer orderId, String message,
                                                    VoiceMsgInfo voiceMsgInfo,
                                                    List<String> imageList,
                                                    Integer send_type
    ) {
        // req_no is the only key used to match the server's reply to this request. The millisecond
        // is moved past the last one used, so two sends in the same millisecond differ.
        lastMsgReqTime = Math.max(System.currentTimeMillis(), lastMsgReqTime + 1);
        // Two sends at clock value 1000 give "sendMsg1000" and then "sendMsg1001", because the
        // second takes lastMsgReqTime + 1.
        String req_no = "sendMsg" + lastMsgReqTime;
        ConsultMsgReqEntity entity = new ConsultMsgReqEntity();
        entity.setReq_type(2);
        entity.setReq_no(req_no);
        entity.setConsultation_id(orderId);
        // Type is picked in this order: send_type 8 keeps type 8 with text, then voice gives 3,
        // then an image gives 2, else plain text gives 1. For example, send_type 1 with no voice
        // and images ["a","b"] gives type 2 with img_url "a", since only the first image is sent.
        if (send_type == 8) {
            entity.setMessage_type(8);
            entity.setText(message);
        } else {
            if (voiceMsgInfo != null) {
                entity.setMessage_type(3);
                entity.setVoice_content(voiceMsgInfo.getVoicePath());
                entity.setDuration(voiceMsgInfo.getDuration());
            } else if (imageList != null && !CollectionUtil.isEmpty(imageList)) {
                entity.setMessage_type(2);
                entity.setImg_url(imageList.get(0));
            } else {
                entity.setMessage_type(1);
                entity.setText(message);
            }
        }

        return entity;
    }


    /**
     * On success the same id is handed back so the view can remove that message; otherwise the
     * server's message is shown.
     */
    public void deleteMessage(int id) {
        mModel.deleteMessage(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() ->
                        mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onDeleteMsgSuccess(id);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Needs cached doctor info, because its id is read before the request is built; with none
     * cached, the call fails before any network work.
     */
    public void addQuickReply(String content){
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        mModel.setDoctorQuickReply(doctorInfo.getId(), content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() ->
                        mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.showMessage("已保存为常用语");
                        } else {
                            mRootView.showMessage("保存常用语失败："+ resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Starts a connection if needed but neither waits for it nor shows a loading indicator;
     * onResume uses this form.
     */
    private void connectWs() {
        if (!serverConnection.isConnect()) {
            serverConnection.connect();
        }
    }


    /**
     * When it must connect, it waits for the first ConnectOpenEvent or 10 seconds, whichever comes
     * first. The runnable runs only on open; on timeout a busy message is shown and the runnable
     * is dropped.
     */
    public void connectWs(Runnable runnable) {
        // If the socket is already connected, the runnable runs at once.
        if (!serverConnection.isConnect()) {
            serverConnection.connect();
            Disposable disposable = Observable.merge(serverConnection.getObservable().asObservable()
                            .ofType(ConnectOpenEvent.class),
                    Observable.timer(10, TimeUnit.SECONDS))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable1 ->
                            mRootView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(ob -> {

                        // The Long comes from the timer, so reaching this branch means the socket
                        // did not open within 10 seconds.
                        if (ob instanceof Long) {
                            mRootView.showMessage("系统繁忙，请稍后再试");
                        } else if ((ob instanceof ConnectOpenEvent) && (runnable != null)) {
                            runnable.run();
                        }
                        mRootView.hideLoading();
                        unsubscribe("connect");
                    }, throwable -> {
                        Timber.e(throwable);
                        mRootView.hideLoading();
                        unsubscribe("connect");
                    });
            disposableMap.put("connect", disposable);
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Turns pushed or sent message fields into the view's MessageInfo. reqNo is null for pushed
     * messages, createdAt is an already formatted string, and every message built here gets send
     * state -1.
     */
    private MessageInfo buildMessageInfo(Integer messageId, String reqNo,
                                         Integer messageType, long orderId,
                                         int chatSelf, String message,
                                         VoiceMsgInfo voiceMsgInfo,
                                         List<String> imageList,
                                         String createdAt) {
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setReqNo(reqNo);
        msgInfo.setId(messageId);
        msgInfo.setConsultation_id(orderId);
        msgInfo.setInitiator(chatSelf);
        msgInfo.setTxt_content(message);
        if (voiceMsgInfo != null) {
            msgInfo.setVoice_content(voiceMsgInfo.getVoicePath());
            msgInfo.setDuration(voiceMsgInfo.getDuration());
        }
        msgInfo.setImage_str(imageList);
        msgInfo.setMsg_type(messageType);
        msgInfo.setCreated_at(createdAt);
        msgInfo.setSendSuccess(-1);
        return msgInfo;
    }

    /**
     * A tag with no entry does nothing but a map remove, so calling this twice for the same tag
     * has no further effect.
     */
    private void unsubscribe(String tag) {
        Disposable disposable = disposableMap.get(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposableMap.remove(tag);
    }

    /**
     * Deletes a local file on the io thread; an empty path returns at once, and a failed delete is
     * only logged.
     */
    public void deleteFile(String localFilePath) {
        if (TextUtils.isEmpty(localFilePath)) {
            return;
        }

        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            File file = new File(localFilePath);
            boolean delete = file.delete();
            emitter.onNext(delete);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            Timber.e("文件删除失败：" + localFilePath);
                        }
                    }
                });
    }

    /**
     * On success the details are cached in consultInfo, where incoming messages read the patient's
     * head image. showLoading only controls showing the indicator; doFinally hides it either way.
     */
    public void getConsultDetail(String consultationId, boolean showLoading) {
        mModel.getSingleDiseaseConsultInfo(consultationId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {mRootView.showLoading();}
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() ->
                        mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<SingleDiseaseConsultInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<SingleDiseaseConsultInfo> resp) {
                        if (resp.isSuccess()) {
                            consultInfo = resp.getData();
                            mRootView.onConsultDetail(consultInfo);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }


    /**
     * Fetches one page of past messages; pageIndex and pageSize go to the model unchanged. No
     * loading indicator is shown here, but doFinally still calls hideLoading.
     */
    public void getConsultHistory(String orderId, int pageIndex, int pageSize) {
        mModel.getSingleDiseaseConsultHistory(orderId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() ->
                        mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<SingleDiseaseConsultMsg>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<SingleDiseaseConsultMsg>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onConsultHistory(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    public void finishConsult(String consultationId) {
        mModel.finishSingleDiseaseConsult(consultationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() ->
                        mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<Boolean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<Boolean> resp) {
                        // Success needs both the response flag and a true data value; otherwise
                        // the server's message is shown.
                        if (resp.isSuccess() && resp.getData()) {
                            mRootView.finishConsultSuccess();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * The activity is cast to FragmentActivity for RxPermissions, so any other Activity type
     * throws a ClassCastException. A grant or a plain denial shows a toast; a denial with
     * never-ask-again shows a warning that leads to the settings page.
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

    /**
     * Reports only the current grant state of RECORD_AUDIO and never prompts;
     * requestMicrophonePermission does the prompting.
     */
    public boolean checkMicrophonePermissionGranted(Activity activity) {
        return PermissionUtils.checkPermissionsAllGranted(activity, "android.permission.RECORD_AUDIO");
    }
}
