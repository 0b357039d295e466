/*
 * Shows a paged list of completed consultations in a pull-to-refresh list, and opens a detail
 * screen when an item is tapped. initData wires the adapter and the refresh and load-more
 * listeners, which ask the presenter for pages of 20. The presenter answers through
 * onConsultInfoList, with the items, and endLoadList, when the request is over. The page field is
 * shared by the listeners, the polling subscriber and endLoadList, where it decides which spinner
 * is closed.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.di.component.DaggerCompletedComponent;
import com.brivarex.doctor.service.di.module.CompletedModule;
import com.brivarex.doctor.service.mvp.contract.CompletedContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.presenter.CompletedPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.CompletedAdapter;
import com.brivarex.doctor.service.utils.PollingPageUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CompletedFragment extends YBaseFragment<CompletedPresenter> implements CompletedContract.View {

    @BindView(R.id.refresh_completed)
    SmartRefreshLayout mRefreshCompleted;
    @BindView(R.id.rv_completed)
    RecyclerView mRvCompleted;

    /**
     * Handed to the adapter as its backing list, so clearing it here also empties what the adapter
     * shows.
     */
    private List<ConsultInfo> mDataList = new ArrayList<>();
    private CompletedAdapter mCompletedAdapter;
    /**
     * Index of the last requested page; 0 means the first page or a full reload.
     */
    private int page = 0;

    public static CompletedFragment newInstance() {
        CompletedFragment fragment = new CompletedFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCompletedComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .completedModule(new CompletedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_completed, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mRvCompleted.setHasFixedSize(true);
        mRvCompleted.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRvCompleted.addItemDecoration(RvUtils.createItemDecoration(getBaseActivity(), 8.0F, R.color.main_background));
        mCompletedAdapter = new CompletedAdapter(mDataList);
        mRvCompleted.setAdapter(mCompletedAdapter);
        // The tapped item is cast to ConsultInfo and its id is passed to the detail screen's
        // launch intent.
        mCompletedAdapter.setOnItemClickListener((adapter, view, position) -> launchActivity(ConsultationDetailActivity.getLauncherIntent(getBaseActivity(), ((ConsultInfo) adapter.getItem(position)).getId())));
        mCompletedAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        mRefreshCompleted.setOnRefreshListener(refreshLayout -> {
            // Resetting to 0 makes endLoadList finish the refresh spinner instead of the load-more
            // one.
            page = 0;
            mPresenter.getConsultations(0, 20);
        });

        // Pre-increment advances page before the call, so the first load-more asks for page 1 and
        // the field stays in step with what was requested.
        mRefreshCompleted.setOnLoadMoreListener(refreshLayout -> mPresenter.getConsultations(++page, 20));
        // The first load goes through the refresh listener above, after an 800 ms delay, so it
        // resets page like a manual pull.
        mRefreshCompleted.autoRefresh(800);
        RvUtils.setEmptyView(mRvCompleted, mCompletedAdapter, "暂无记录");
    }

    /**
     * Runs on the main thread for every "polling_update_status" event and reloads only when
     * new_down_num is positive.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "polling_update_status")
    public void updatePolling(PollingStatusRes res) {
        if (res.getNew_down_num() > 0) {
            // Fewer than 20 items means at most one page is loaded, so a plain first-page reload
            // is enough.
            if (mCompletedAdapter.getItemCount() < 20) {
                page = 0;
                mPresenter.getConsultations(0, 20);
                return;
            }
            // Otherwise page and a matching page size come from PollingPageUtils, and the reload
            // still starts at 0, so onConsultInfoList replaces the whole list.
            page = PollingPageUtils.getNewPage(page);
            int pageSize = PollingPageUtils.getPageSize(page);
            mPresenter.getConsultations(0, pageSize);
        }

    }

    @Override
    public void onConsultInfoList(ListData<ConsultInfo> list, int offset) {
        // Offset 0 marks a fresh load, so old items are dropped before the new ones are appended;
        // any other offset appends.
        if (offset == 0) {
            mDataList.clear();
        }
        mCompletedAdapter.addData(list.getItems());
        // Load-more stays on while fewer items are shown than the server count, e.g. count 45:
        // after 40 items it stays on, after 45 it turns off.
        mRefreshCompleted.setEnableLoadMore(mCompletedAdapter.getItemCount() < list.getCount());
    }

    @Override
    public void endLoadList() {
        // Which spinner to close is chosen from page, so page must be set before the request that
        // led here.
        if (page == 0) {
            mRefreshCompleted.finishRefresh();
        } else {
            mRefreshCompleted.finishLoadMore();
        }
        // Turns on the adapter's empty view once a load has ended, so it only appears after an
        // answer has come back.
        mCompletedAdapter.isUseEmpty(true);
    }
}
