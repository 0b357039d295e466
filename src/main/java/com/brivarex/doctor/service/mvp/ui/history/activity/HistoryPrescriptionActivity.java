/*
 * Lists past prescriptions for the patient of the consult passed in the intent, in a paged
 * pull-to-refresh list, and opens the prescription editor prefilled from the row the user taps.
 * initData reads the consult, wires the adapter and both refresh listeners, then starts a refresh.
 * The listeners ask the presenter for a page by patient id. The presenter answers through
 * onRefreshData or onLoadMoreData and stops the indicators through endRefresh and endLoadMore. The
 * field list is handed to the adapter and read again by the paging check, the empty check and the
 * click handler.
 */
package com.brivarex.doctor.service.mvp.ui.history.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerHistoryPrescriptionComponent;
import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.HistoryPrescriptionPresenter;
import com.brivarex.doctor.service.mvp.ui.history.HistoryPrescriptionAdapter;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryPrescriptionActivity extends YBaseActivity<HistoryPrescriptionPresenter> implements
        HistoryPrescriptionContract.View {

    @BindView(R.id.v_back)
    TextView vBack;
    @BindView(R.id.tv_title_bar_title)
    TextView vTitle;
    @BindView(R.id.history_chinese_prescription_rv)
    RecyclerView vHistoryChinesePrescriptionRv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_empty_wrapper)
    View vEmpty;

    ConsultInfo consultInfo;

    /**
     * Intent extra key for the ConsultInfo; the refresh and load listeners and
     * openAppConsultRpEdit all dereference what initData reads under it.
     */
    public static final String KEY_CONSULT_INFO = "consult_info";

    private HistoryPrescriptionAdapter historyPrescriptionAdapter;

    private List<HistoryChinesePrescription> list = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHistoryPrescriptionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_history_prescription;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewUtils.text(vTitle, "历史中药方");
        vBack.setOnClickListener(v -> {
            onBackPressed();
        });
        consultInfo = getIntent().getParcelableExtra(KEY_CONSULT_INFO);

        historyPrescriptionAdapter = new HistoryPrescriptionAdapter(list);
        vHistoryChinesePrescriptionRv.setAdapter(historyPrescriptionAdapter);
        vHistoryChinesePrescriptionRv.setLayoutManager(new LinearLayoutManager(this));

        // Both listeners re-read the patient id from consultInfo on each pull, so consultInfo must
        // be set before the autoRefresh call below fires.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh(consultInfo.getPatient().getPatient_id()));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore(consultInfo.getPatient().getPatient_id()));

        // Tapping a row opens the editor with that prescription and then finishes this screen, so
        // leaving the editor does not return to this list.
        historyPrescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            openAppConsultRpEdit(list.get(position));
            finish();
        });
        // autoRefresh drives the first page load through the refresh listener set above, so it has
        // to come after the listeners are attached.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefreshData(ListData<HistoryChinesePrescription> data) {
        // A refresh replaces the content: list is cleared before the new page is appended through
        // the adapter.
        list.clear();
        historyPrescriptionAdapter.addData(data.getItems());
        // Load more stays enabled only while fewer items are held than the server's total; for
        // example 10 held of 25 enables it, and 25 of 25 disables it.
        refreshLayout.setEnableLoadMore(list.size() < data.getCount());

        renderEmpty();
    }

    @Override
    public void onLoadMoreData(ListData<HistoryChinesePrescription> data) {
        // Appends the next page; the same count check as in onRefreshData then decides whether
        // further pages may be requested.
        historyPrescriptionAdapter.addData(data.getItems());
        refreshLayout.setEnableLoadMore(list.size() < data.getCount());

        renderEmpty();
    }

    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void endLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Packs the consult's id, end time, extension flag and patient with the fixed type values 2
     * and 1, adds the presenter's conversion of the chosen history prescription, and routes to the
     * editor path.
     */
    private void openAppConsultRpEdit(HistoryChinesePrescription prescription) {
        Bundle bundle = new Bundle();
        bundle.putInt("consultId", consultInfo.getId());
        bundle.putString("consultEndTime", consultInfo.getConsult_end_time());
        bundle.putBoolean("canExtendTime", consultInfo.getCan_extend_time());
        bundle.putInt("rpType", 2);
        bundle.putInt("prescription_type", 1);
        bundle.putParcelable("patient_data", consultInfo.getPatient());
        bundle.putParcelable("prescription_info", mPresenter.convertPrescriptionInfo(consultInfo, prescription));
        RouterNav.go(this, "/app/ConsultRpEditActivity", bundle);
    }

    /**
     * Passes whether list holds no rows to ViewUtils.toggle for the empty placeholder; it runs
     * after every page arrives.
     */
    private void renderEmpty() {
        ViewUtils.toggle(list.size() == 0, vEmpty);
    }
}
