/*
 * Static helpers for leaving the session and for navigation. The logout path clears user and
 * doctor state, deletes cached prescription and medicine rows, closes every open activity and then
 * opens the quick login screen. startLocalActivity turns a link string into a screen: a web page,
 * closing the current page, the review screen, consultation details, the main screen, orders or an
 * embedded web page. Checks run in order and the first match wins.
 */
package com.brivarex.doctor.service.mvp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.rtc.RtcDriveManager;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.mvp.model.db.entity.MedicineModel;
import com.brivarex.doctor.service.mvp.model.db.entity.PrescriptionModel;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.raizlabs.android.dbflow.sql.language.Delete;

public class ActivityUtils {
    private static final String TAG = "ActivityUtils";
    private ActivityUtils() {
        // Throwing here blocks instantiation even through reflection, so the class is used only
        // through its static methods.
        throw new IllegalStateException("can not be init");
    }

    public static void goMainActivity(Context context, String content) {
        Intent intent = new Intent(context, MainActivity.class);
        // The text is passed under the "content" key, which MainActivity has to read with the same
        // key.
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // User and doctor state are cleared before the cache and before any activity is closed, so
        // no screen left open afterwards can still see the old login.
        UserHelper.getInstance().logout();
        DoctorHelper.getInstance().logout();

        //清空缓存
        ActivityUtils.clearCache();

        AppManager appManager = MainApp.getInstance().getAppComponent().appManager();
        // killAll finishes every tracked activity; the login screen is started after it so that it
        // is not closed along with the rest.
        appManager.killAll();
        Intent intent = new Intent();
        // NEW_TASK is needed because the intent starts from the application context, which has no
        // activity task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(MainApp.getInstance(), QuickLoginActivity.class);
        appManager.startActivity(intent);
    }

    /**
     * 清空缓存
     */
    public static void clearCache()
    {
        // Deletes every row of both tables, not only the current user's rows.
        Delete.tables(PrescriptionModel.class, MedicineModel.class);
        RtcDriveManager.getInstance().remove();
    }



    public static void startWebActivity(Context context, final String title, final String url) {
        context.startActivity(
                WebActivity.getLauncherIntent(context, title, url));
    }

    public static void startLocalActivity(Context context, String url) {
        // A null or empty link is ignored with no navigation.
        if (TextUtils.isEmpty(url))
            return;

        //打开web页
        if (url.startsWith("http") || url.startsWith("https")) {
            // A web link opens WebActivity with an empty title, so the page has to supply its own
            // heading.
            context.startActivity(WebActivity.getLauncherIntent(context, "", url));
            return;
        }

        if("jbtapp://clinic.example/finish".equals(url)){
            //关闭该页面
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return;
        }

        if ("jbtapp://clinic.example/cardInfoaudit".equals(url) || "jbtapp://clinic.example/realnameaudit".equals(url)) {
            //个人信息审核页面
            context.startActivity(CheckStateActivity.getLauncherIntent(context, url));
            return;
        }

        if (url.startsWith("jbtdoctor://clinic.example/consultationDetail")) {
            //咨询单详情
            String param = Uri.parse(url).getQueryParameter("consultId");
            if (TextUtils.isEmpty(param)) {
                return;
            }
            try {
                int consultId = Integer.valueOf(param);
                Bundle bundle = new Bundle();
                bundle.putInt("consultId", consultId);
                RouterNav.go(context, "/app/ConsultDtlRpActivity", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if(url.startsWith("jbtdoctor://clinic.example/orderpool")) {
            //待抢单
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP reuses a MainActivity already in the back stack and finishes the screens
            // above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;
        } else if(url.startsWith("jbtdoctor://clinic.example/audit")) {
            //认证页面
            context.startActivity(CheckStateActivity.getLauncherIntent(context, "jbtapp://clinic.example/auditbutton"));
            return;
        } else if(url.startsWith("jbtdoctor://clinic.example/myorders")) {
            //我的订单
            context.startActivity(new Intent(context, MyOrderActivity.class));
            return;
        } else if(url.startsWith("jbtdoctor://clinic.example/web")) {
            Uri data = Uri.parse(url);
            String param =  data.getQueryParameter("url");
            // The trailing true goes to a second WebActivity launcher overload whose meaning is
            // defined there; the embedded url is the one taken from the query parameter.
            context.startActivity(WebActivity.getLauncherIntent(context, "", param, true));
            return;
        }

    }
}
