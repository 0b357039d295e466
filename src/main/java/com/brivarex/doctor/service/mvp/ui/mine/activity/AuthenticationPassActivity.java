/*
 * Shows the screen for a passed audit. The back view only finishes the activity. The profile
 * button posts the Integer 0 with the tag main_switch_home on the default EventBus and then
 * finishes.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAuthenticationPassComponent;
import com.brivarex.doctor.service.di.module.AuthenticationPassModule;
import com.brivarex.doctor.service.mvp.contract.AuthenticationPassContract;
import com.brivarex.doctor.service.mvp.model.AuthenticationPassPresenter;

import org.simple.eventbus.EventBus;

/**
 * 审核通过状态页面
 */
public class AuthenticationPassActivity extends YBaseActivity<AuthenticationPassPresenter> implements AuthenticationPassContract.View {

    @BindView(R.id.titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.btn_goto_profile)
    AppCompatButton mBtnGotoProfile;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authentication_pass;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract's view and injects mPresenter
        // into it.
        DaggerAuthenticationPassComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .authenticationPassModule(new AuthenticationPassModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("审核状态");
    }


    @OnClick({R.id.tv_back, R.id.btn_goto_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_goto_profile:
                // The post is made before finish(), and any subscriber to main_switch_home
                // receives the value 0.
                EventBus.getDefault().post(Integer.valueOf(0), "main_switch_home");
                finish();
                break;
        }
    }
}
