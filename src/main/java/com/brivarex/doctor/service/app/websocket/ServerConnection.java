/*
 * Keeps one OkHttp WebSocket to the server and republishes what happens on it as events on a
 * WebSocketBus. The constructor starts three timers that share volatile flags with the listener.
 * One sends a heartbeat every 55 seconds while connected. One closes the link every 5 seconds if
 * no parsed message arrived within 70 seconds. One retries connect every 2 seconds, after a 1.5
 * second delay, while disconnected with reconnecting enabled. SocketListener sets and clears
 * isConnect and routes each parsed message by its response type.
 */
package com.brivarex.doctor.service.app.websocket;

import com.google.gson.Gson;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.websocket.event.ConnectCloseEvent;
import com.brivarex.doctor.service.app.websocket.event.ConnectFailEvent;
import com.brivarex.doctor.service.app.websocket.event.ConnectOpenEvent;
import com.brivarex.doctor.service.app.websocket.event.MessageEvent;
import com.brivarex.doctor.service.app.websocket.event.ReqResultEvent;
import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.model.ws.req.BaseWsReq;
import com.brivarex.doctor.service.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

public class ServerConnection {
    //初始化
    private volatile boolean isConnect = false;//长链接是否连上服务器
    private long lastHeartBeatTime = 0;
    /**
     * The value is 70 000 ms, longer than the 55 second heartbeat period, so a healthy link
     * normally sends a heartbeat inside every window.
     */
    private long INTERVAL = 70 * 1000;
    private Gson gson = new Gson();

    /**
     * This is the number of connect attempts the reconnect timer makes before it switches to
     * showing the disconnect dialog.
     */
    private int MAX_RECONNECT_TIME = 5;
    private int reconnectTimes = 0;
    /**
     * Starts false, so the reconnect timer does nothing until a message reaches
     * getHeartbeatAndReset; response types 6 and 7 turn it off again.
     */
    private volatile boolean needToReconnect = false;
    private OkHttpClient mClient;
    private volatile WebSocket mWebSocket;
    private volatile SocketListener mListener;
    private WebSocketBus webSocketBus = new WebSocketBus();

    /**
     * None of the three subscriptions keeps its Disposable, so once an instance exists the timers
     * tick for the rest of the process.
     */
    public ServerConnection() {
        mClient = new OkHttpClient.Builder().build();
        //定时发送心跳
        Observable.interval(55, TimeUnit.SECONDS)
                .observeOn(Schedulers.single())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // isConnect is only set in onOpen, and by then mWebSocket holds the socket
                        // that sendMessage writes to.
                        if (isConnect) {
                            String heatBite = JsonUtils.toJson(generateHeartbeatReqEntity());

                            sendMessage(heatBite);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        //心跳监听检测
        Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(Schedulers.single())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (isConnect) {
                            long time = System.currentTimeMillis();
                            // The test is strictly greater than. With the last message at 0 ms, a
                            // check at 70 000 ms keeps the link and a check at 75 000 ms closes
                            // it.
                            if (time - lastHeartBeatTime > INTERVAL) {
                                Timber.i("time: " + time + " lastTime: " + lastHeartBeatTime);
                                Timber.i("超过INTERVAL没有收到心跳帧，连接关闭");
                                // Cleared before close so the heartbeat timer stops sending at
                                // once and the reconnect timer can act if needToReconnect is set.
                                isConnect = false;
                                close();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        //连接失败处理
        Observable.interval(1500, 2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (!isConnect && needToReconnect) {//否则重连
                            // With the limit of 5, failing ticks 1 to 5 call connect; from the
                            // sixth on, every tick shows the dialog until the count is reset.
                            if (reconnectTimes < MAX_RECONNECT_TIME) {//没有达到重连次数，接着连
                                reconnectTimes++;
                                connect();
                            } else {
                                MainApp.getInstance().showWsConnectDisconnectDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Synchronized so concurrent callers cannot both build a socket; the URL is rebuilt on each
     * call from the current user id and token.
     */
    public synchronized void connect() {
        // 获取 WS url
        String wsUrl = getWsConnectUrl();
        // When already connected the call only logs; otherwise a previous socket is closed first
        // so just one stays open.
        if (!isConnect) {
            // 如果之前有连接, 则断开.
            if (null != mWebSocket) {
                try {
                    mWebSocket.close(1000, "");
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            // 重新建立
            Request request = new Request.Builder().url(wsUrl).build();
            // A new listener per socket lets onClosed and onFailure drop the late events of the
            // socket closed just above.
            mListener = new SocketListener();
            mWebSocket = mClient.newWebSocket(request, mListener);

        } else {
            Timber.i("WebSocket is already connected!");

        }
    }

    public void clearReconnectTimes() {
        reconnectTimes = 0;
    }

    /**
     * Appends a query string to the address from Api.at. User id and token are read from
     * UserHelper each time, while role, platform, version and token type are fixed.
     */
    private String getWsConnectUrl() {
        String url = Api.at("wss://ws.example/websocket");
        String params = String.format(Locale.CHINA, "?userid=%s" +
                        "&token=%s" +
                        "&role_type=2" +
                        "&platform=Android" +
                        "&version=%d" +
                        "&token_type=%s",
                UserHelper.getInstance().getUserId(),
                UserHelper.getInstance().getTokenId(),
                19,
                1);
        return url + params;
    }

    public void cancel() {
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
    }

    /**
     * Starts a normal close with code 1000; if this socket's listener is still current, onClosed
     * later clears isConnect.
     */
    public void close() {
        if (mWebSocket != null) {
            mWebSocket.close(1000, "手动关闭");
        }
    }

    public void sendMessage(String message) {
        mWebSocket.send(message);
    }

    /**
     * Returns null on malformed JSON instead of throwing, and onMessage then drops the text
     * without refreshing the heartbeat time.
     */
    private WsResp convert(String message) {
        try {
            return gson.fromJson(message, WsResp.class);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public WebSocketBus getObservable() {
        return webSocketBus;
    }

    public boolean isConnect() {
        return isConnect;
    }

    /**
     * Called for type 1 and unrouted responses. A working link restores the retry budget and
     * enables reconnecting after later drops.
     */
    private void getHeartbeatAndReset() {
        reconnectTimes = 0;
        needToReconnect = true;
    }

    private BaseWsReq generateHeartbeatReqEntity() {
        String req_no = "Heartbeat" + System.currentTimeMillis();
        BaseWsReq baseWsReq = new BaseWsReq();
        // 心跳请求类型
        baseWsReq.setReq_type(8);
        baseWsReq.setReq_no(req_no);
        return baseWsReq;
    }

    private class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // The event goes out before isConnect is set, so a subscriber reacting to it may still
            // read isConnect() as false.
            webSocketBus.send(new ConnectOpenEvent(response));
            isConnect = true;
            // Starting the clock here gives a new link a full 70 seconds before the silence check
            // can drop it.
            lastHeartBeatTime = System.currentTimeMillis();
            reconnectTimes = 0;

        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Timber.d("receive: %s", text);
            WsResp wsResp = convert(text);
            if (wsResp != null) {
                // 任何 response 更新 heartbeatTime
                lastHeartBeatTime = System.currentTimeMillis();
                // 将服务器发回来的返回包判断 根据 response_type。
                if (wsResp.getResp_type() == 1) {
                    // Type 1 responses reach subscribers as ReqResultEvent, and every other type
                    // put on the bus goes out as MessageEvent.
                    webSocketBus.send(new ReqResultEvent<>(wsResp));
                    getHeartbeatAndReset();
                } else if (wsResp.getResp_type() == 7
                        || wsResp.getResp_type() == 6) {
                    // Types 6 and 7 end the session: close and turn off auto-reconnect.
                    // 不再重新链接
                    needToReconnect = false;
                    isConnect = false;
                    // isConnect is cleared before close, and with needToReconnect false the
                    // reconnect timer stays idle afterwards.
                    close();
                    webSocketBus.send(new MessageEvent(wsResp));
                } else if (wsResp.getResp_type() == 22) {
                    // Type 22 goes to the app dialog and not onto the bus, and it leaves the retry
                    // count and the reconnect flag untouched.
                    MainApp.getInstance().showModifyPrescriptionDialog(new MessageEvent(wsResp));
                } else {
                    webSocketBus.send(new MessageEvent(wsResp));
                    getHeartbeatAndReset();
                }
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // A socket replaced by a later connect must not clear the state of the current one, so
            // its callbacks stop here.
            if (this != mListener) {
                return;
            }
            webSocketBus.send(new ConnectCloseEvent(code, reason));
            isConnect = false;
            Timber.i("WebSocket closed");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (this != mListener) {
                return;
            }
            webSocketBus.send(new ConnectFailEvent(t, response));
            Timber.e("WebSocket 发生错误 %s", t.getMessage());
            isConnect = false;
            close();
        }
    }
}
