/*
 * Shows a pull-to-refresh, pageable list of announcements and opens each one in a web page when
 * tapped. initData wires up the list, the adapter and the refresh layout, then starts an automatic
 * refresh. The refresh and load-more gestures ask the presenter for pages. The contract callbacks
 * below receive those pages, append them to the shared dataList and stop the spinners. Tapping a
 * row marks it read locally, so its red dot disappears.
 */
package com.brivarex.doctor.service.mvp.ui.noticelist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerNoticeListComponent;
import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.AnnouncementListPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */
public class AnnouncementListActivity extends YBaseActivity<AnnouncementListPresenter> implements AnnouncementListContract.View {


    @BindView(R.id.v_title)
    TextView vTitle;
    @BindView(R.id.v_back)
    View vBack;
    @BindView(R.id.rv_announce)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    AnnouncementAdapter adapter;
    /**
     * Backing list shared with the adapter; the click handler reads it by position and the
     * load-more checks read its size.
     */
    List<Announcement> dataList = new ArrayList<>();

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.activity_announce_list;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        ViewUtils.text(vTitle, "历史公告");
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        vBack.setOnClickListener(v -> onBackPressed());
        adapter = new AnnouncementAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // Opens the announcement page with the current user token and the item id. It then flips
        // the local read flag and redraws only that row, so the dot hides without a reload.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Announcement item = dataList.get(position);
            String url = String.format("https://h5.clinic-portal.example/#/announcement?token=%s&id=%d",
                    UserHelper.getInstance().getTokenId(), item.getId());
            ActivityUtils.startWebActivity(this, "公告", url);
            item.setIs_read(true);
            baseQuickAdapter.notifyItemChanged(position);
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        // Starts the first load through the refresh listener, so the list fills as soon as the
        // screen opens.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void setupActivityComponent(final AppComponent appComponent) {
        DaggerNoticeListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onRefreshData(ListData<Announcement> data) {
        // Clearing first makes a refresh replace the rows instead of appending to them, because
        // the adapter wraps this same list.
        dataList.clear();
        adapter.addData(data.getItems());
        // Load more stays on while fewer rows are shown than the server total. With a count of 25,
        // it is on at 10 rows; after further pages of 10 and 5 rows, 25 is not below 25 and it
        // turns off.
        smartRefreshLayout.setEnableLoadMore(dataList.size() < data.getCount());
    }

    @Override
    public void onLoadMoreData(ListData<Announcement> data) {
        adapter.addData(data.getItems());
        smartRefreshLayout.setEnableLoadMore(dataList.size() < data.getCount());
    }

    @Override
    public void endRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void endLoadLoadMore() {
        smartRefreshLayout.finishLoadMore();
    }

}
