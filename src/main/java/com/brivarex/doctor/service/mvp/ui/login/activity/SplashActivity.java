/*
 * Launch screen that waits for the presenter's privacy protocol result before doing anything else.
 * When no protocol comes back, or the stored agreement date is not older than the server's modify
 * date, it goes straight to the delayed entry; otherwise it shows PrivacyDialog, and agreeing
 * stores the date and sets the agreement flag. The delayed entry starts analytics, push and MobSDK
 * only when that flag is 1. About one second later it opens the main screen for a logged-in user
 * or the quick login screen otherwise, then finishes.
 */
package com.brivarex.doctor.service.mvp.ui.login.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSplashComponent;
import com.brivarex.doctor.service.mvp.contract.SplashContract;
import com.brivarex.doctor.service.mvp.model.api.entity.PrivacyProtocolEntity;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.SplashPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.dialog.PrivacyDialog;
import com.brivarex.doctor.service.utils.RxUtils;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 启动页
 */
public class SplashActivity extends YBaseActivity<SplashPresenter> implements SplashContract.View {

    /**
     * Notification channel values that initPush registers on Android O and later, where
     * notifications need a channel before they can be shown.
     */
    public static final String CHANNEL_ID = "DOCTOR_ORDER";
    public static final String CHANNEL_NAME = "订单通知";
    public static final String CHANNEL_DESC = "医生接收订单的通知";

    /**
     * Key for a string that enterAfterDelay reads back from the launching intent and forwards to
     * the main screen.
     */
    public static final String EXTRA_CONTENT = "content";

    /**
     * The content passed here reaches ActivityUtils.goMainActivity only when the user is logged
     * in; the quick login path does not forward it.
     */
    public static Intent getLauncherIntent(Context context, String content) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    /**
     * 是否需要设置沉浸式状态栏
     */
    @Override
    protected boolean isNeedSetStatusBar() {
        return false;
    }

    /**
     * The result comes back through onUpdateStartProtocol, and navigation and SDK setup start only
     * from there.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取新的隐私协议内容
        mPresenter.getProtocol();
    }

    private void initLogic() {
        enterAfterDelay();
    }

    /**
     * 延迟后进入
     */
    private void enterAfterDelay() {
        initUmeng();
        initPush();
        initMob();
        // The interval's first value is 0, the map turns it into 0 - 0 = 0, and take(1) ends the
        // stream, so the aLong == 0 branch runs once, about one second after subscribing.
        addObservable(Observable.interval(1, TimeUnit.SECONDS)//间隔时间
                .compose(RxUtils.applySchedulers())
                .map(aLong -> 0 - aLong)//递减
                .take(1)//共一秒时间
                .subscribe(aLong -> {
                    if (aLong > 0) {
                        Timber.d("倒数:%s", aLong);
                    } else if (aLong == 0) {
                        if (UserHelper.getInstance().isLogin()) {
                            ActivityUtils.goMainActivity(SplashActivity.this, getIntent().getStringExtra(EXTRA_CONTENT));
                        } else {
                            startActivity(QuickLoginActivity.getLauncherIntent(SplashActivity.this));
                        }
                        // Finishing removes the splash from the back stack, so Back from the next
                        // screen does not return here.
                        finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Drops the window's background drawable reference before the base class tears the
        // activity down.
        getWindow().setBackgroundDrawable(null);
        super.onDestroy();
    }

    @Override
    public void onUpdateStartProtocol(PrivacyProtocolEntity entity) {
        if (entity == null) {
            // 没有新的隐私协议
            initLogic();
        } else {
            // Holds the modify date saved when the user last agreed; it is empty when the user has
            // never agreed.
            String stringSF = DataHelper.getStringSF(getActivity(), "protocols_modified_date");
            Long modify_date = entity.getModify_date();
            String content = entity.getContent();
            // 第一次进应用
            if (TextUtils.isEmpty(stringSF)) {
                showProtocolDialog(content, String.valueOf(modify_date));
            } else {
                try {
                    // Compares the dates as numbers. For example, a stored "100" and a server
                    // value of 150 show the dialog again, while a server value of 100 or less
                    // continues normally.
                    if (modify_date != null && modify_date > Long.parseLong(stringSF)) {
                        // 用户之前同意的隐私协议不是最新的
                        showProtocolDialog(content, String.valueOf(modify_date));
                    } else {
                        // 走正常流程
                        initLogic();
                    }
                } catch (Exception e) {
                    // A stored value that cannot be parsed as a long (for example "null", saved
                    // when modify_date was null) shows the dialog again when the server has a dated
                    // protocol, and otherwise continues normally.
                    if (modify_date != null) {
                        showProtocolDialog(content, String.valueOf(modify_date));
                    } else {
                        initLogic();
                    }
                }
            }
        }
    }

    private void showProtocolDialog(String content, String modifiedDate) {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setOnAgreeClickListener(() -> {
            // The date and the flag are written before initLogic because initUmeng, initPush and
            // initMob read the flag during that call; writing them later would skip all three on
            // this launch.
            DataHelper.setStringSF(SplashActivity.this.getActivity(), "protocols_modified_date", modifiedDate);
            DataHelper.setIntergerSF(SplashActivity.this.getActivity(), "agree_latest_protocols", 1);
            initLogic();
            dialog.dismiss();
            return null;
        });
        dialog.setOnDisagreeClickListener(() -> {
            // Disagreeing stores 0 and ends the process, so no SDK is initialised and no next
            // screen opens.
            DataHelper.setIntergerSF(SplashActivity.this.getActivity(), "agree_latest_protocols", 0);
            System.exit(0);
            return null;
        });
        dialog.setContent(content);
        dialog.show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // 初始化U-MENG统计SDK
    private void initUmeng() {
        // 用户同意以后才能初始化统计
        if (DataHelper.getIntergerSF(SplashActivity.this.getActivity(), "agree_latest_protocols") == 1) {
            //初始化统计
            //第一个参数是上下文对象，第二个参数是AppKey，第三个参数是channelId.
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "official"
                    , UMConfigure.DEVICE_TYPE_PHONE, "");
            //设置页面统计模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        }
    }

    /**
     * Push setup uses the same consent flag as analytics, so nothing is registered until the user
     * has agreed.
     */
    private void initPush() {
        if (DataHelper.getIntergerSF(SplashActivity.this.getActivity(), "agree_latest_protocols") == 1) {
            PushManager.getInstance().initialize(getApplicationContext());
            // NotificationChannel exists only from API 26, hence the version check; creating the
            // channel again with the same ID is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.setDescription(CHANNEL_DESC);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    /**
     * Writes the message under the PUSH_LOG tag at info level.
     */
    private static void logPushMessage(String message) {
        Timber.tag("PUSH_LOG").i(message);
    }

    // 初始化MobTech
    private void initMob() {
        // Reports a granted policy to MobSDK only after the stored agreement flag is 1. Otherwise
        // the SDK receives no grant result.
        if (DataHelper.getIntergerSF(SplashActivity.this.getActivity(), "agree_latest_protocols") == 1) {
            MobSDK.submitPolicyGrantResult(true);
        }
    }
}
