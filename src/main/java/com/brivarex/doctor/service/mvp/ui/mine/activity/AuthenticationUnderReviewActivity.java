/*
 * Shows a review-status screen whose title is set in initData, with two buttons sharing one click
 * handler. The home button posts 0 under the "main_switch_home" tag on the EventBus and then
 * closes, so a subscriber to that tag can switch to its home page. The back button only closes.
 * setupActivityComponent builds the Dagger component that supplies the presenter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAuthenticationUnderReviewComponent;
import com.brivarex.doctor.service.di.module.AuthenticationUnderReviewModule;
import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;
import com.brivarex.doctor.service.mvp.presenter.AuthenticationUnderReviewPresenter;

import org.simple.eventbus.EventBus;

public class AuthenticationUnderReviewActivity extends YBaseActivity<AuthenticationUnderReviewPresenter> implements AuthenticationUnderReviewContract.View {

    /**
     * Filled by the view binding class for this activity when it binds, and set back to null by
     * its unbind.
     */
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthenticationUnderReviewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .authenticationUnderReviewModule(new AuthenticationUnderReviewModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("审核状态");
    }

    @OnClick({R.id.tv_back, R.id.btn_goto_home})
    public void onViewClicked(View view) {
        // Both ids reach this one method, so the view id decides the path.
        switch (view.getId()) {
            case R.id.btn_goto_home:
                // The 0 is the payload that subscribers to "main_switch_home" receive; only this
                // button notifies them before closing, the back button does not.
                EventBus.getDefault().post(0, "main_switch_home");
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_authentication_under_review;
    }


}
