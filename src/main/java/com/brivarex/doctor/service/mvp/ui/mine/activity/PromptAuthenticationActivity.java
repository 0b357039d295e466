/*
 * A prompt page with two choices. The authenticate button starts CheckStateActivity with a fixed
 * URI string, and the go-home text closes this page. There is nothing to load, so initData is
 * empty, and setupActivityComponent only injects the presenter through PromptAuthenticationModule.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerPromptAuthenticationComponent;
import com.brivarex.doctor.service.di.module.PromptAuthenticationModule;
import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;
import com.brivarex.doctor.service.mvp.presenter.PromptAuthenticationPresenter;

/**
 * 提示认证
 */
public class PromptAuthenticationActivity extends YBaseActivity<PromptAuthenticationPresenter> implements PromptAuthenticationContract.View {

    @BindView(R.id.btn_goto_auth)
    AppCompatButton mBtnGotoAuth;
    @BindView(R.id.tv_go_home)
    TextView mTvGoHome;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_prompt_authentication;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPromptAuthenticationComponent
                .builder()
                .appComponent(appComponent)
                .promptAuthenticationModule(new PromptAuthenticationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_goto_auth, R.id.tv_go_home})
    public void onViewClicked(View view) {
        // There is no default branch, so a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_goto_auth:
                // launchActivity gets the intent built by CheckStateActivity's helper; this page
                // stays open under it.
                launchActivity(CheckStateActivity.getLauncherIntent(this, "jbtapp://jianbaolife.com/auditbutton"));
                break;
            case R.id.tv_go_home:
                // Only finishes this page, so the user returns to whatever screen is beneath it.
                finish();
                break;
        }
    }
}
