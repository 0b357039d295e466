/*
 * Sets up the app-wide AppComponent in onCreate, with a base URL, two extra domains, a
 * header-signing interceptor and an error listener, then starts the database, the router,
 * RtcEngine and one ServerConnection. The single instance is kept in a static field, so other code
 * reaches the component, the error handler and the connection through getInstance. Every request
 * passes through mHeaderInterceptor. Errors given to the component's response error listener
 * become a toast built by mResponseErrorListener. Socket events call back in to show a reconnect
 * dialog or a prescription-change dialog over whichever activity the app manager reports on top.
 */
package com.brivarex.doctor.service.app;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.app.websocket.ServerConnection;
import com.brivarex.doctor.service.app.websocket.event.MessageEvent;
import com.brivarex.doctor.service.di.module.WebsocketModule;
import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.api.net.HeaderCreator;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.dialog.ModifyPrescriptionDialog;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.norvidor.libraryrtc.RtcEngine;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;
import okhttp3.Request;
import retrofit2.HttpException;
import timber.log.Timber;

public class MainApp extends Application implements App {
    /**
     * Set at the start of onCreate; both static accessors depend on it, so they must not be used
     * before the Application has been created.
     */
    private static MainApp sInstance;
    private AppComponent mAppComponent;
    private ServerConnection mServerConnection;
    /**
     * Holds the last reconnect dialog shown, so showWsConnectDisconnectDialog can refuse to open a
     * second one while this one is still showing.
     */
    private CommonDialog mWsDisconnectDialog;
    /**
     * Bound to the main looper, so work posted from other threads, such as the socket callback in
     * showModifyPrescriptionDialog, runs on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static MainApp getInstance() {
        return sInstance;
    }

    public static RxErrorHandler getMainErrorHandler() {
        return sInstance.getAppComponent().rxErrorHandler();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything started below that calls getInstance already sees this
        // object.
        sInstance = this;
        // Gives HeaderCreator its context before any request can reach mHeaderInterceptor, which
        // asks it for signed headers.
        HeaderCreator.getInstance().setContext(this);
        Timber.plant(new Timber.DebugTree());
        // mResponseErrorListener and mHeaderInterceptor are field initializers, so they already
        // exist here because construction always finishes before onCreate.
        mAppComponent = AppDelegate.builder(this)
                .baseUrl(Api.BASE_URL)
                .putDomain(Api.DOMAIN_JBT_CORE, Api.HTTP_JBT_CORE)
                .putDomain(Api.DOMAIN_FACADE_DOCTOR, Api.HTTP_FACADE_DOCTOR)
                .responseErrorListener(mResponseErrorListener)
                .addInterceptor(mHeaderInterceptor)
                .build();
        FlowManager.init(this);
        // Routes are registered before ARouter.init, so the root and provider classes are already
        // known when the router starts.
        registerRoutes();
        ARouter.init(this);
        RtcEngine.init(this);
        // Created directly from the module rather than taken from mAppComponent;
        // getServerConnection hands out this one instance.
        mServerConnection = new WebsocketModule().provideServerConnection();
    }

    /**
     * What the arouter-register plugin puts into LogisticsCenter.loadRouterMap(): the dex scan finds
     * no route classes when the app is not run from an apk.
     */
    private void registerRoutes() {
        // register is a non-public static method, so it is looked up with getDeclaredMethod, made
        // accessible and invoked with a null receiver, once for each of the three route class
        // names.
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$app");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Every request carries the signed device headers and the session's token.
     */
    private final Interceptor mHeaderInterceptor = chain -> {
        // Every query parameter goes into the map used for signing. queryParameter returns the
        // first value, so a repeated name contributes only its first value, and a parameter with
        // no value maps to null.
        Request request = chain.request();
        Map<String, String> params = new HashMap<>();
        for (String name : request.url().queryParameterNames()) {
            params.put(name, request.url().queryParameter(name));
        }
        Request.Builder builder = request.newBuilder();
        // builder.header replaces any header of the same name already on the request; entries
        // whose value is null are left out rather than sent empty.
        for (Map.Entry<String, String> header : HeaderCreator.getInstance().buildSignHeader(params).entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        String token = UserHelper.getInstance().getTokenId();
        // The token header is added only when a non-empty token exists, so requests made before
        // login go out without it.
        if (!TextUtils.isEmpty(token)) {
            builder.header("token_id", token);
        }
        return chain.proceed(builder.build());
    };

    /**
     * Logs the error, then picks the toast text: the server's msg for an HttpException, the
     * network-failure text for any IOException, and the unknown-error text for everything else.
     */
    private final ResponseErrorListener mResponseErrorListener = (context, t) -> {
        Timber.e(t);
        String msg = "未知错误";
        if (t instanceof HttpException) {
            msg = serverMessage((HttpException) t);
        } else if (t instanceof IOException) {
            msg = "网络连接失败，请检查网络";
        }
        ArmsUtils.makeText(context, msg);
    };

    private static String serverMessage(HttpException e) {
        try {
            // Reads the error body as JSON and returns its top-level msg field. A missing response
            // or body, text that is not a JSON object, or a null msg all fall through to the
            // fallback, because the catch swallows every exception on the way.
            JsonElement body = JsonParser.parseString(e.response().errorBody().string());
            JsonElement msg = body.getAsJsonObject().get("msg");
            if (msg != null && !msg.isJsonNull()) {
                return msg.getAsString();
            }
        } catch (Exception ignored) {
        }
        // This fallback shows the HTTP status: a 502 whose body is plain text gives the
        // server-error text followed by (502).
        return "服务器错误(" + e.code() + ")";
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public ServerConnection getServerConnection() {
        return mServerConnection;
    }

    public void showWsConnectDisconnectDialog() {
        // Nothing is shown when no activity is on top or when the previous dialog is still
        // showing, so repeated disconnect events raise only one dialog.
        Activity activity = mAppComponent.appManager().getTopActivity();
        if (activity == null || (mWsDisconnectDialog != null && mWsDisconnectDialog.isShowing())) {
            return;
        }
        // The lambda given to the dialog calls clearReconnectTimes on the shared connection.
        mWsDisconnectDialog = DialogUtils.showCommonDialog(activity, "与服务器的连接已断开，是否重新连接？",
                () -> mServerConnection.clearReconnectTimes());
    }

    public void showModifyPrescriptionDialog(MessageEvent event) {
        // comes from the WebSocket's thread
        mMainHandler.post(() -> {
            // The top activity is looked up when the posted task runs, not when the event arrives;
            // if there is none then, the event is dropped.
            Activity activity = mAppComponent.appManager().getTopActivity();
            if (activity == null) {
                return;
            }
            // The payload is turned into a tree with the app's Gson so its fields can be read by
            // name. It must be a JSON object with order_no and reason as strings and drug_type as
            // an int.
            JsonObject data = mAppComponent.gson().toJsonTree(event.getWsResp().getData()).getAsJsonObject();
            ModifyPrescriptionDialog dialog = new ModifyPrescriptionDialog(activity);
            dialog.setData(data.get("order_no").getAsString(), data.get("drug_type").getAsInt(),
                    data.get("reason").getAsString());
            dialog.show();
        });
    }

    public boolean isMainAlive() {
        // True while the app manager still lists a MainActivity.
        return mAppComponent.appManager().activityClassIsLive(MainActivity.class);
    }
}
