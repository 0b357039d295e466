/*
 * Shows the doctor's feedback history as a vertical list. initData sets up the RecyclerView, its
 * spacing decoration and an adapter over mComplainInfoList, and then asks the presenter for the
 * complaint list. The presenter reports back through onLoadComplainInfoSuccess, which appends the
 * received items to the adapter. The back control only leaves the page.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerProblemFeedbackHistoryComponent;
import com.brivarex.doctor.service.di.module.ProblemFeedbackHistoryModule;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.ProblemFeedbackHistoryPresenter;
import com.brivarex.doctor.service.mvp.ui.mine.adapter.ProblemFeedbackHistoryAdapter;
import com.brivarex.doctor.service.utils.RvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈历史
 */
public class ProblemFeedbackHistoryActivity extends YBaseActivity<ProblemFeedbackHistoryPresenter> implements ProblemFeedbackHistoryContract.View {

    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.rv_feedback_history)
    RecyclerView mRvFeedbackHistory;

    /**
     * Starts empty and is given to the adapter at construction, so the adapter and this field
     * start from the same list.
     */
    private List<ComplainInfo> mComplainInfoList = new ArrayList<>();
    private ProblemFeedbackHistoryAdapter mProblemFeedbackHistoryAdapter;

    /**
     * Builds the intent that opens this page; it carries no extras because the page needs no
     * input.
     */
    public static Intent getLauncherIntent(Context context) {
        return new Intent(context, ProblemFeedbackHistoryActivity.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_problem_feedback_history;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProblemFeedbackHistoryComponent
                .builder()
                .appComponent(appComponent)
                .problemFeedbackHistoryModule(new ProblemFeedbackHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitleBarTitle.setText("我要反馈");
        mRvFeedbackHistory.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10f of spacing between rows, drawn in the main background colour; RvUtils decides
        // what unit the 10f is in.
        mRvFeedbackHistory.addItemDecoration(RvUtils.createItemDecoration(this, 10f, R.color.main_background));
        mProblemFeedbackHistoryAdapter = new ProblemFeedbackHistoryAdapter(mComplainInfoList);
        mRvFeedbackHistory.setAdapter(mProblemFeedbackHistoryAdapter);

        // The request is sent only after the adapter is set, because its callback calls addData on
        // mProblemFeedbackHistoryAdapter and would fail on a null adapter.
        mPresenter.getComplainList();
    }

    @OnClick(R.id.tv_back)
    public void onTvBack() {
        onBackPressed();
    }

    @Override
    public void onLoadComplainInfoSuccess(ListData<ComplainInfo> complainInfoListData) {
        // Appends instead of replacing, so a second successful load would add the same complaints
        // again after the first set.
        mProblemFeedbackHistoryAdapter.addData(complainInfoListData.getItems());
    }
}
