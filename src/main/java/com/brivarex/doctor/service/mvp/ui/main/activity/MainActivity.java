package com.brivarex.doctor.service.mvp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.igexin.sdk.PushManager;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.service.PollingService;
import com.brivarex.doctor.service.app.service.push.PushInfo;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerMainComponent;
import com.brivarex.doctor.service.di.module.MainModule;
import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderSimple;
import com.brivarex.doctor.service.mvp.model.api.entity.ProtocolEntity;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.MainPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.widget.FragmentUtils;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.widget.dialog.RegDeclareDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 主页：医生状态、底部Tab（首页 / 慢病患者 / 我的）
 */
public class MainActivity extends YBaseActivity<MainPresenter> implements MainContract.View {

    private CommonTabLayout vMainTab;
    private TextView vDoctorName;
    private TextView vDoctorStatus;
    private TextView vOnlineBtn;

    private final FragmentUtils.MainFragmentFactory mFragmentFactory = new FragmentUtils.YBMainFragmentFactory();
    private boolean mShowChronic;
    /**
     * -1 until the tabs are built in onEndGetDoctor
     */
    private int mCurrentIndex = -1;

    private int mUnConfirmOrderNum;
    private int mInServiceOrderNum;
    private int mUnReadMsgNum;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vMainTab = findViewById(R.id.main_tab);
        vDoctorName = findViewById(R.id.main_doctor_name);
        vDoctorStatus = findViewById(R.id.main_doctor_status);
        vOnlineBtn = findViewById(R.id.main_online_btn);
        vOnlineBtn.setOnClickListener(v -> {
            DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
            if (doctorInfo == null) {
                return;
            }
            // 接诊中 -> 休息，休息中 -> 接诊
            mPresenter.changeDoctorState(isOnline(doctorInfo) ? RestStateConstant.PAUSE.getRestState() : RestStateConstant.NORMAL.getRestState());
        });
        renderDoctor();

        startService(new Intent(this, PollingService.class));

        mPresenter.getCurrentDoctor();
        mPresenter.getDoctorStatus();
        mPresenter.invokeProtocolState();
        mPresenter.getWillTimeoutOrder();
        String pushId = PushManager.getInstance().getClientid(getApplicationContext());
        if (!TextUtils.isEmpty(pushId)) {
            mPresenter.uploadPushId(pushId);
        }

        // 推送或外部链接带来的内容
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            PushInfo pushInfo = JsonUtils.fromJson(content, PushInfo.class);
            if (pushInfo != null) {
                ActivityUtils.startLocalActivity(this, pushInfo.getValue());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUnreadMsgCount();
        if (mShowChronic) {
            mPresenter.getChronicMessageNum();
        }
    }

    @Override
    protected void onDestroy() {
        stopService(new Intent(this, PollingService.class));
        super.onDestroy();
    }

    /**
     * 首页 + (慢病患者) + 我的；不显示慢病时第二个Tab即“我的”
     */
    private void initTabs() {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        mShowChronic = doctorInfo != null && doctorInfo.getSupport_single_disease();
        mFragmentFactory.showChronic(mShowChronic);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("首页"));
        if (mShowChronic) {
            tabs.add(new TabEntity("慢病患者"));
        }
        tabs.add(new TabEntity("我的"));
        vMainTab.setTabData(tabs);
        vMainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentIndex = FragmentUtils.showFragment(getSupportFragmentManager(), mFragmentFactory, R.id.fl_main_container, position, mCurrentIndex);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mCurrentIndex = FragmentUtils.showFragment(getSupportFragmentManager(), mFragmentFactory, R.id.fl_main_container, FragmentUtils.YBMainFragmentFactory.TAB_HOME, mCurrentIndex);
        renderHomeTabMsg();
        if (mShowChronic) {
            mPresenter.getChronicMessageNum();
        }
    }

    private void switchTab(int index) {
        if (mCurrentIndex == -1) {
            return;
        }
        vMainTab.setCurrentTab(index);
        mCurrentIndex = FragmentUtils.showFragment(getSupportFragmentManager(), mFragmentFactory, R.id.fl_main_container, index, mCurrentIndex);
    }

    private boolean isOnline(DoctorInfo doctorInfo) {
        return RestStateConstant.NORMAL.getRestState().equals(doctorInfo.getRest_state());
    }

    private void renderDoctor() {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return;
        }
        DoctorStatus status = DoctorHelper.getInstance().getDoctorStatus();
        vDoctorName.setText(doctorInfo.getDoctor_name());
        if (status != null && status.isFreeze()) {
            vDoctorStatus.setText("账号冻结中");
        } else if (status != null && status.isStopUse()) {
            vDoctorStatus.setText("账号停用中");
        } else {
            vDoctorStatus.setText(doctorInfo.getRestStateStr());
        }
        vOnlineBtn.setText(isOnline(doctorInfo) ? "休息" : "接诊");
    }

    /**
     * 首页Tab：有未读消息显示条数，否则有订单显示红点
     */
    private void renderHomeTabMsg() {
        if (mCurrentIndex == -1) {
            return;
        }
        int home = FragmentUtils.YBMainFragmentFactory.TAB_HOME;
        if (mUnReadMsgNum > 0) {
            FragmentUtils.updateTabMsg(vMainTab, home, mUnReadMsgNum);
        } else {
            FragmentUtils.updateTabMsgDot(vMainTab, home, mUnConfirmOrderNum + mInServiceOrderNum, 0);
        }
    }

    @Override
    public void onGetDoctorSuccess(DoctorInfo doctorInfo) {
        DoctorHelper.getInstance().saveDoctor(doctorInfo);
        EventBus.getDefault().post(doctorInfo, "refresh_doctor_info");
        renderDoctor();
    }

    @Override
    public void onGetDoctorStatusSuccess(DoctorStatus doctorStatus) {
        DoctorHelper.getInstance().saveDoctorStatus(doctorStatus);
        EventBus.getDefault().post(doctorStatus, "refresh_doctor_status");
        renderDoctor();
    }

    @Override
    public void onUnreadMsgCountGet(Integer num) {
        mUnReadMsgNum = num;
        renderHomeTabMsg();
    }

    @Override
    public void onEndGetDoctor() {
        if (mCurrentIndex == -1) {
            initTabs();
            mPresenter.checkVersion(this, getSupportFragmentManager());
        }
    }

    @Override
    public void changeDoctorStateSuccess(int onlineState) {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        doctorInfo.setRest_state(onlineState);
        DoctorHelper.getInstance().saveDoctor(doctorInfo);
        EventBus.getDefault().post(doctorInfo, "refresh_doctor_info");
        renderDoctor();
        mPresenter.getDoctorStatus();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUpdateOrderNoProperty(Integer num) {

    }

    @Override
    public void onUpdateProtocolData(ProtocolEntity protocolEntity) {
        if (protocolEntity == null || protocolEntity.getId() == null) {
            return;
        }
        RegDeclareDialog dialog = new RegDeclareDialog(this);
        dialog.setTitle("协议更新");
        dialog.setContent(protocolEntity.getContent());
        dialog.setBtnConfirm("同意");
        dialog.setOnClickListener(() -> mPresenter.agreeReg(protocolEntity.getId()));
        dialog.show();
    }

    @Override
    public void onUnreadChronicMessageNum(Integer unreadMessage) {
        if (mCurrentIndex == -1 || !mShowChronic) {
            return;
        }
        FragmentUtils.updateTabMsg(vMainTab, FragmentUtils.YBMainFragmentFactory.TAB_CHRONIC_PATIENT, unreadMessage);
    }

    @Override
    public void onShowWillTimeoutOrder(OrderSimple orderSimple) {
        DialogUtils.showCommonDialog(this, "提示", "您有订单即将超时，请及时处理", "去处理", "取消", () -> {
            Bundle bundle = new Bundle();
            bundle.putInt("consultId", orderSimple.getId());
            RouterNav.go(this, "/app/ConsultDtlRpActivity", bundle);
        });
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    public void onDoctorRefresh(DoctorInfo doctorInfo) {
        renderDoctor();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_switch_home")
    public void onSwitchTab(Integer index) {
        switchTab(index);
    }

    /**
     * 认证信息变化后重新获取医生信息
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_get_last_audit")
    public void onGetCurrentDoctor(AuditInfo auditInfo) {
        mPresenter.getCurrentDoctor();
    }

    /**
     * 切换服务类型/订单类型后回到首页订单列表
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "main_switch_service_type")
    public void onSwitchServiceType(Integer serviceType) {
        switchTab(FragmentUtils.YBMainFragmentFactory.TAB_HOME);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_switch_order_type")
    public void onSwitchOrderType(Integer orderType) {
        switchTab(FragmentUtils.YBMainFragmentFactory.TAB_HOME);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "un_confirm_order")
    public void onUnConfirmOrder(Integer num) {
        mUnConfirmOrderNum = num;
        renderHomeTabMsg();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "in_service_order")
    public void onInServiceOrder(Integer num) {
        mInServiceOrderNum = num;
        renderHomeTabMsg();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "un_read_msg_count")
    public void onUnreadMsgCount(Integer num) {
        onUnreadMsgCountGet(num);
    }

    private static class TabEntity implements CustomTabEntity {
        private final String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
