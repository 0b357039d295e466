/*
 * Handles callbacks from the push SDK's intent service. Pass-through payloads are decoded as text,
 * parsed into PushInfo and shown through NotifyUtil with an intent that opens NotifyActivity, but
 * only when the device allows notifications. The client id the SDK assigns is saved through
 * StorageHelper. The other callbacks have empty bodies, so those events are received and ignored.
 */
package com.brivarex.doctor.service.app.service.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.memory.StorageHelper;
import com.brivarex.doctor.service.mvp.ui.push.NotifyActivity;
import com.brivarex.doctor.service.utils.JsonUtils;

import timber.log.Timber;

/**
 * 继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息</br>
 * onReceiveMessageData 处理透传消息</br> onReceiveClientId 接收 cid </br>onReceiveOnlineState cid
 * 离线上线通知 </br> onReceiveCommandResult 各种事件处理回执
 */
public class GTIntentService extends com.igexin.sdk.GTIntentService {

    public GTIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * 此方法用于接收服务器发来的透传消息; 区别于通知消息, 透传消息需要手机客户端自行附加处理逻辑
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Timber.i("onReceiveMessageData: %s", msg);
        byte[] payload = msg.getPayload();

        if (payload == null) {
            Timber.d("receiver payload = null");
        } else {
            try {
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                // If the user has turned notifications off for the app, the message is dropped
                // before parsing, so nothing is stored or shown.
                if (!notificationManagerCompat.areNotificationsEnabled()) {
                    return;
                }
                // Bytes are decoded with the platform default charset. The same string is kept and
                // passed on whole as the notification's extra data.
                String data = new String(payload);

                Timber.d("receiver payload = %s", data);
                PushInfo jsonBean = JsonUtils.fromJson(data, PushInfo.class);
                // Payloads that JsonUtils can't map to PushInfo yield null and are ignored.
                if (jsonBean == null) {
                    return;
                }
                // The app name is the fallback title. For example, a payload whose title is empty
                // or missing shows the app name above the message.
                String title = context.getResources().getString(R.string.app_name);
                if (!TextUtils.isEmpty(jsonBean.getTitle())) {
                    title = jsonBean.getTitle();
                }
                Intent launcherIntent = NotifyActivity.getLauncherIntent(context, title, jsonBean.getMessage(), data);
                NotifyUtil.getInstance().showSimpleNotification(context, title, jsonBean.getMessage(), launcherIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Timber.e("onReceiveClientId -> " + "clientid = " + clientid);
        // The id is stored on every callback, so a newer client id replaces the previous one.
        StorageHelper.getInstance().setPushId(clientid);

    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    /**
     * 通知到达，只有个推通道下发的通知会回调此方法
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    /**
     * 通知点击，只有个推通道下发的通知会回调此方法
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

}
