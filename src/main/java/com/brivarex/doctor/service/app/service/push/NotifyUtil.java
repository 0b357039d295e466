/*
 * Builds and posts high-priority system notifications. showSimpleNotification calls
 * tapNotification with a fixed channel and a counter that grows on each call. That counter serves
 * as both the notification id and the PendingIntent request code, so each push gets its own entry
 * and its own tap intent. tapNotification caches the NotificationManager it uses, and the
 * clearNotify methods only act once that cache has been filled.
 */
package com.brivarex.doctor.service.app.service.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.brivarex.doctor.service.R;

public class NotifyUtil {
    private NotificationManager mNotificationManager;
    private static NotifyUtil mInstance;
    /**
     * Starts at 0 and is pre-incremented, so the first notification gets id 1 and the next gets 2.
     * It starts over when the process restarts.
     */
    private int index;

    private NotifyUtil() {
    }

    public static NotifyUtil getInstance() {
        if (mInstance == null)
            mInstance = new NotifyUtil();
        return mInstance;
    }

    /**
     * 展示系统通知
     */
    public void showSimpleNotification(Context context, String title, String message, Intent intent) {
        if (context == null) return;
        tapNotification(context, "default", "推送通知", "推送通知", ++index,
                title,
                message,
                intent);
    }


    /**
     * 通知类型
     *
     * @param context
     * @param id
     * @param title
     * @param content
     * @param intent
     */
    public void tapNotification(Context context, String id, String name, String description, int ringRawId, String title, String content, Intent intent) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);

        builder.setSmallIcon(getNotificationIcon())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setTicker(content)
                .setShowWhen(true);

        if (intent != null) {
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code.
            // Because the code is the notification id, each notification keeps its own extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, ringRawId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(contentIntent);
        }

        builder.setVisibility(Notification.VISIBILITY_PUBLIC);

        // Channels exist only from Android O on, where the id passed to the builder selects this
        // channel. Creating a channel whose id already exists keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.setDescription(description);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            // The pattern is off/on durations in milliseconds: wait 0, vibrate 200, pause 300,
            // vibrate 200.
            channel.setVibrationPattern(new long[]{0, 200, 300, 200});
            mNotificationManager.createNotificationChannel(channel);
        }

        Notification notification = builder.build();

        // Posting with an id that is already shown replaces that notification. The growing counter
        // keeps this from happening for showSimpleNotification.
        mNotificationManager.notify(ringRawId, notification);

    }


    public void clearNotify(int notifyId) {
        if (mNotificationManager == null) return;
        mNotificationManager.cancel(notifyId);
    }

    public void clearNotify() {
        if (mNotificationManager == null) return;
        mNotificationManager.cancelAll();
    }

    private int getNotificationIcon() {
        return R.drawable.push_small;
    }
}
