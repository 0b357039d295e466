/*
 * Shows a paged, pull-to-refresh list of consultations for the patient id (and optional doctor id)
 * passed in the launch Intent, and opens a consultation's detail screen when a row is tapped. Both
 * refresh gestures go through loadConsultationList to the presenter. The presenter answers through
 * onConsultInfoList with a page of rows and through endLoadList to stop the matching indicator.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerConsultHistoryComponent;
import com.brivarex.doctor.service.di.module.ConsultHistoryModule;
import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.ConsultHistoryPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultHistoryAdapter;
import com.brivarex.doctor.service.utils.RvUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ConsultHistoryActivity extends YBaseActivity<ConsultHistoryPresenter> implements ConsultHistoryContract.View{

    /**
     * Keys shared by the getLauncherIntent builders and initData; both sides must use the same
     * constants or the ids read back as 0.
     */
    public static final String EXTRA_PATIENT_ID = "patient_id";
    public static final String EXTRA_DOCTOR_ID = "doctor_id";

    @BindView(R.id.tv_title_bar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.rv_consult_history)
    RecyclerView mRvConsultHistory;
    @BindView(R.id.refresh_consult_history)
    SmartRefreshLayout refreshLayout;
    private List<ConsultHistory> mConsultHistoryList = new ArrayList<>();
    private ConsultHistoryAdapter mConsultHistoryAdapter;
    private int mPatientId;
    private int mDoctorId;

    /**
     * Puts only the patient id in the Intent, so initData reads the doctor id as 0.
     */
    public static Intent getLauncherIntent(Context context, int patientId) {
        Intent intent = new Intent(context, ConsultHistoryActivity.class);
        intent.putExtra(ConsultHistoryActivity.EXTRA_PATIENT_ID, patientId);
        return intent;
    }

    public static Intent getLauncherIntent(Context context, int patientId, int doctorId) {
        Intent intent = new Intent(context, ConsultHistoryActivity.class);
        intent.putExtra(ConsultHistoryActivity.EXTRA_PATIENT_ID, patientId);
        intent.putExtra(ConsultHistoryActivity.EXTRA_DOCTOR_ID, doctorId);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerConsultHistoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .consultHistoryModule(new ConsultHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_consult_history; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Absent extras fall back to 0, and that 0 is what loadConsultationList later sends to the
        // presenter.
        mPatientId = getIntent().getIntExtra(EXTRA_PATIENT_ID, 0);
        mDoctorId = getIntent().getIntExtra(EXTRA_DOCTOR_ID, 0);
        mTvTitleBarTitle.setText("咨询历史");

        mRvConsultHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvConsultHistory.addItemDecoration(RvUtils.createItemDecoration(this, 8.0F, R.color.main_background));
        mConsultHistoryAdapter = new ConsultHistoryAdapter(mConsultHistoryList);
        mRvConsultHistory.setAdapter(mConsultHistoryAdapter);
        // A tap takes the row's consultation id from the adapter at that position and starts
        // ConsultationDetailActivity with it.
        mConsultHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConsultHistory item = mConsultHistoryAdapter.getItem(position);
            startActivity(ConsultationDetailActivity.getLauncherIntent(this, item.getConsultation_id(), 1));
        });
        RvUtils.setEmptyView(mRvConsultHistory, mConsultHistoryAdapter);

        // A pull-down reloads from the first page and a pull-up asks for the next one; the boolean
        // travels to the presenter and comes back in both view callbacks, so the right indicator
        // is stopped and the right merge is done.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadConsultationList(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadConsultationList(false);
        });
        // Starts the first load through the refresh listener above, so the list fills without the
        // user pulling down.
        refreshLayout.autoRefresh();
    }

    /**
     * Entry point for both gestures; the ids are read from the fields at call time.
     */
    private void loadConsultationList(boolean isRefresh) {
        mPresenter.getConsultations(mDoctorId, mPatientId, isRefresh);
    }

    @OnClick({R.id.v_back})
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void endLoadList(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Turns on the adapter's empty view after each finished load, so an empty result can show
        // its placeholder.
        mConsultHistoryAdapter.isUseEmpty(true);
    }

    @Override
    public void onConsultInfoList(ListData<ConsultHistory> data, boolean isRefresh) {
        // A refresh first clears mConsultHistoryList, the list given to the adapter's constructor,
        // while a load-more keeps the rows and appends the new page.
        if (isRefresh) {
            mConsultHistoryList.clear();
        }
        mConsultHistoryAdapter.addData(data.getItems());
        // Load-more stays on only while fewer rows are held than the total count; e.g. count 25
        // with pages of 10 keeps it on at 10 and 20 rows and turns it off at 25.
        refreshLayout.setEnableLoadMore(mConsultHistoryAdapter.getData().size() < data.getCount());
    }
}
