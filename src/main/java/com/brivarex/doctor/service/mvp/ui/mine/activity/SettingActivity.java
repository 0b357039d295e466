/*
 * Settings screen for the logged-in doctor. initData fills the rows from three sources: the cached
 * DoctorInfo for the number of concurrent consultations, shared-preference integers for the
 * notification switch and the latest known version code, and the size of the cache directory. Row
 * clicks open a confirmation dialog, a picker, a web page or the notification settings, or
 * delegate to the presenter. The presenter reports back through onLogoutSuccess and
 * setMaxOrderNumberSuccess. The fields doctorInfo and maxOrderNumber are shared between the
 * initial display, the picker and the success callback.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSettingComponent;
import com.brivarex.doctor.service.di.module.SettingModule;
import com.brivarex.doctor.service.mvp.contract.SettingContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.SettingPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.FileUtil;
import com.brivarex.doctor.service.utils.NotificationPermissionUtil;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity extends YBaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.rl_max_order)
    RelativeLayout mRlMaxOrder;
    @BindView(R.id.tv_max_orderNumber)
    TextView mTvMaxOrderNumber;
    @BindView(R.id.rl_delete_account)
    View mDeleteAccount;

    @BindView(R.id.rl_notify_btn)
    SwitchButton mRlNotifyBtn;
    @BindView(R.id.rl_push_setting)
    RelativeLayout mRlPushSetting;
    @BindView(R.id.setting_version)
    TextView mSettingVersion;
    @BindView(R.id.version_state)
    ImageView mVersionState;
    @BindView(R.id.rl_version)
    RelativeLayout mRlVersion;
    @BindView(R.id.setting_loginout)
    AppCompatButton mSettingLoginout;

    /**
     * Mirrors the notification switch; stored in preferences as 0 for on and 1 for off.
     */
    boolean notifyState = true;
    /**
     * Cached doctor loaded in showMaxOrderNumber; stays null if none is cached, and then
     * setMaxOrderNumberSuccess updates only the screen.
     */
    DoctorInfo doctorInfo;
    /**
     * Starts at 10 and keeps that value only when no DoctorInfo is cached; otherwise it is
     * replaced by the stored count, with a null count read as 0.
     */
    int maxOrderNumber = 10;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("设置");
        showMaxOrderNumber();
        showNotifyState();
        showCacheSize();
        mSettingVersion.setText(String.format("v%s", DeviceUtils.getVersionName(this)));
        // The listener is attached after showNotifyState, so setting the switch from preferences
        // cannot write back to them.
        setSwitchButtonListener();
    }

    private void showMaxOrderNumber() {
        doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            maxOrderNumber = doctorInfo.getConsult_count() == null ? 0 : doctorInfo.getConsult_count();
            mTvMaxOrderNumber.setText(maxOrderNumber + "");
        }
    }

    private void showNotifyState() {
        // A stored 0 or -1 counts as enabled; any other value, such as the 1 written when the
        // switch is turned off, counts as disabled.
        notifyState = DataHelper.getIntergerSF(MainApp.getInstance(), "notify_state") == 0 ||
                DataHelper.getIntergerSF(MainApp.getInstance(), "notify_state") == -1;
        mRlNotifyBtn.setChecked(notifyState);
    }

    private void showCacheSize() {
        // The shown size is the total size of the cache directory, formatted for display.
        String cacheSize = FileUtil.getFormatSize(FileUtil.getDirSize(DataHelper.getCacheFile(this)));
        ViewUtils.text(mTvCacheSize, cacheSize);

        // The same method also sets the update badge. A negative stored version code hides it;
        // otherwise it shows only when the installed code is lower. For example, installed 12 with
        // stored 13 shows it, and stored 12 or 11 hides it.
        int newVersionCode = DataHelper.getIntergerSF(this, "new_version_code");
        if (newVersionCode < 0) {
            mVersionState.setVisibility(View.GONE);
        } else {
            int currentVersionCode = DeviceUtils.getVersionCode(this);
            if (currentVersionCode >= newVersionCode) {
                mVersionState.setVisibility(View.GONE);
            } else {
                mVersionState.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setSwitchButtonListener() {
        // Each toggle writes straight to preferences, so the choice persists without a save step.
        mRlNotifyBtn.setOnCheckedChangeListener((view, isChecked) -> {
            this.notifyState = isChecked;
            DataHelper.setIntergerSF(MainApp.getInstance(), "notify_state", notifyState ? 0 : 1);
        });
    }

    @OnClick({R.id.tv_back, R.id.rl_clear_cache, R.id.rl_max_order, R.id.rl_delete_account, R.id.setting_loginout,
            R.id.rl_version, R.id.rl_user_protocol, R.id.rl_protocol, R.id.rl_inf_share, R.id.rl_inf_collect,
            R.id.rl_push_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_clear_cache: //清除缓存
                // Cache size is refreshed only when the directory delete reports success; on
                // failure the old size stays on screen.
                DialogUtils.showCommonDialog(this, "确定清除缓存吗？", () -> {
                    ActivityUtils.clearCache();
                    boolean isDeleteSuccess = DataHelper.deleteDir(DataHelper.getCacheFile(SettingActivity.this));
                    if (isDeleteSuccess) {
                        showCacheSize();
                    }
                });
                break;
            case R.id.rl_max_order: //可同时接多少个咨询
                onHeightPicker();
                break;
            case R.id.rl_delete_account: //注销账号
                // Account deletion is not done in the app: confirming the dialog opens the phone
                // dialer through goToCallPhone.
                DialogUtils.showCommonDialog(this, "请拨打4000000000进行注销账户，注销申请将在15个工作日内处理完成", this::goToCallPhone);
                break;
            case R.id.rl_push_setting:
                NotificationPermissionUtil.openNotification(this); //开启推送
                break;
            case R.id.rl_version:
                mPresenter.checkVersion(this, getSupportFragmentManager());
                break;
            case R.id.rl_user_protocol:  //用户协议
                // Agreement and personal-information pages open in the in-app web activity with a
                // title and a fixed address.
                ActivityUtils.startWebActivity(SettingActivity.this, "用户协议", String.format("https://pub.health-service.example/userProtocol?plat=%s", "jambo"));
                break;
            case R.id.rl_protocol:  //隐私政策
                ActivityUtils.startWebActivity(SettingActivity.this, "隐私政策", String.format("https://pub.health-service.example/protocol?plat=%s", "jambo"));
                break;
            case R.id.rl_inf_collect:  //个人信息收集清单
                ActivityUtils.startWebActivity(SettingActivity.this, "个人信息收集清单", "https://h5.clinic-portal.example/#/static/infoCollectForAndroid");
                break;
            case R.id.rl_inf_share:  //个人信息共享清单
                ActivityUtils.startWebActivity(SettingActivity.this, "个人信息共享清单", "https://h5.clinic-portal.example/#/static/infoShareForAndroid");
                break;
            case R.id.setting_loginout: //退出登录
                // Logout runs only after confirmation; the presenter calls onLogoutSuccess when it
                // completes.
                DialogUtils.showCommonDialog(this, "确定退出登录吗？", () -> mPresenter.userLogout());
                break;
        }
    }

    @Override
    public void onLogoutSuccess() {
        // The server connection is closed before ActivityUtils.logout runs.
        MainApp.getInstance().getServerConnection().close();
        ActivityUtils.logout();
    }

    @Override
    public void setMaxOrderNumberSuccess(Integer maxNumber) {
        this.maxOrderNumber = maxNumber;
        mTvMaxOrderNumber.setText(maxOrderNumber + "");
        if (doctorInfo != null) {
            doctorInfo.setConsult_count(maxNumber);
            DoctorHelper.getInstance().saveDoctor(doctorInfo);
        }
    }

    /**
     * Bottom picker offering exactly 2, 5 and 10. Its height is a third of the screen, and it does
     * not wrap around.
     */
    private void onHeightPicker() {
        NumberPicker picker = new NumberPicker(this);
        picker.setHeight(picker.getScreenHeightPixels() / 3);
        picker.setCycleDisable(true);
        picker.setDividerVisible(false);
        picker.setOffset(2);
        picker.addItem(2);
        picker.addItem(5);
        picker.addItem(10);
        picker.setSelectedItem(maxOrderNumber > 0 ? maxOrderNumber : 0);
        picker.setLabel("个");
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.gray_6));
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.main_color));
        picker.setPressedTextColor(ContextCompat.getColor(this, R.color.main_color));
        picker.setTopHeight(50);
        picker.setTopLineColor(ContextCompat.getColor(this, R.color.gray_b));
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number maxNumber) {
                Integer maxNumberInt = Integer.valueOf(maxNumber.intValue());
                mPresenter.setMaxNumber(maxNumberInt);
            }
        });
        picker.show();
    }

    private void goToCallPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:4000000000"));
        startActivity(i);
    }
}
