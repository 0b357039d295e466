/*
 * Shows the workbench screen with the doctor's head image and a price row. The price text changes
 * only through the subscriber tagged tag_refresh_price, which formats the posted amount into the
 * per-time string. A back tap finishes the screen and a tap on the price row opens
 * QnAPriceActivity. restSuccess is a presenter callback that shows a toast.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyWorkbenchComponent;
import com.brivarex.doctor.service.di.module.MyWorkbenchModule;
import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.MyWorkbenchPresenter;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;

import org.simple.eventbus.Subscriber;

/**
 * <p>Description  : 我的工作台</p>
 */
public class MyWorkbenchActivity extends YBaseActivity<MyWorkbenchPresenter> implements MyWorkbenchContract.View {

    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.iv_hospital_thumb)
    AppCompatImageView mIvHospitalThumb;
    @BindView(R.id.tv_hospital_name)
    TextView mTvHospitalName;
    @BindView(R.id.tv_price_per)
    TextView mTvPricePer;
    @BindView(R.id.rl_qa_price)
    RelativeLayout mRlQaPrice;

    @BindView(R.id.rl_stop_notice)
    RelativeLayout mRlStopNotice;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyWorkbenchComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myWorkbenchModule(new MyWorkbenchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_workbench; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("我的工作台");

        // Loads the head image from DoctorHelper's doctor info, with the default head drawable
        // passed for both drawable arguments.
        GlideUtils.loadImageViewLoading(this, DoctorHelper.getInstance().getDoctorInfo().getHead_thumb(),
                mIvHospitalThumb, R.drawable.ic_default_head, R.drawable.ic_default_head);

    }

    /**
     * Runs when a Double is posted with this tag. The amount goes through DigitalUtils.formatMoney
     * and then fills the yuan_per_times format string.
     */
    @Subscriber(tag = "tag_refresh_price")
    private void refreshPrice(Double qaPrice) {
        mTvPricePer.setText(String.format(getString(R.string.yuan_per_times), DigitalUtils.formatMoney(qaPrice)));
    }

    /**
     * Back finishes the screen, and the price row starts QnAPriceActivity with no extras.
     */
    @OnClick({R.id.tv_back, R.id.rl_qa_price, R.id.rl_stop_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_qa_price:
                startActivity(new Intent(this, QnAPriceActivity.class));
                break;
        }
    }

    /**
     * Shows the toast with the application context, so the message does not depend on this
     * activity staying in front.
     */
    @Override
    public void restSuccess() {
        ArmsUtils.makeText(getApplicationContext(), "听诊成功");

    }
}
