/*
 * Screen for editing a Chinese-medicine prescription. initView supplies the
 * activity_chinese_med_rp_edit layout, and setupActivityComponent injects a
 * ChineseMedRpEditActivityPresenter through the component builder.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerChineseMedRpEditActivityComponent;
import com.brivarex.doctor.service.mvp.contract.ChineseMedRpEditActivityContract;
import com.brivarex.doctor.service.mvp.presenter.ChineseMedRpEditActivityPresenter;

/**
 * 编辑中医处方
 */
public class ChineseMedRpEditActivity extends YBaseActivity<ChineseMedRpEditActivityPresenter> implements ChineseMedRpEditActivityContract.View {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chinese_med_rp_edit;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes the activity to the builder directly through view(this) instead of wrapping it in
        // a module object, as AddQuickReplyActivity does.
        DaggerChineseMedRpEditActivityComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
