/*
 * Shows the doctor's consultations that are still waiting for a reply, loaded 20 per page through
 * PendingReplyPresenter, with pull-to-refresh, load-more and a two-state sort toggle. initData
 * wires the list and the refresh callbacks. Each refresh or load-more calls getConsultations with
 * the current sort and page, and the presenter answers through onConsultInfoList and then
 * endLoadList. The fields page and mSort are shared by these callbacks and by the event-bus
 * handlers, which reload on a polling update and remove a row when an accept_order event arrives.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.di.component.DaggerPendingReplyComponent;
import com.brivarex.doctor.service.di.module.PendingReplyModule;
import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.presenter.PendingReplyPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.PendingReplyAdapter;
import com.brivarex.doctor.service.utils.PollingPageUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.FragmentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 待回复咨询
 */


public class PendingReplyFragment extends YBaseFragment<PendingReplyPresenter> implements PendingReplyContract.View {
    @BindView(R.id.rv_pending_replay)
    RecyclerView mRvPendingReply;
    @BindView(R.id.refresh_pending_reply)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fl_sort_type)
    View mFlSortType;
    @BindView(R.id.tv_sort_type)
    TextView mTvSortType;

    private PendingReplyAdapter mPendingReplyAdapter;
    /**
     * Passed to the adapter when it is built, and cleared by onConsultInfoList before a first page
     * is added.
     */
    private List<ConsultInfo> mPendingReplyInfoList = new ArrayList<>();

    /**
     * Zero-based index of the last page requested; 0 means a refresh, and endLoadList reads it to
     * pick which loading indicator to stop.
     */
    private int page = 0;
    /**
     * Sort mode sent to the presenter, switched between 0 and 1 by updateSortType; 0 goes with the
     * default label and icon.
     */
    private int mSort = 0;

    public static PendingReplyFragment newInstance() {
        PendingReplyFragment indexFragment = new PendingReplyFragment();
        return indexFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // mPresenter, which the refresh and load-more callbacks use, comes from this injection;
        // this fragment is passed to the module as the contract's view.
        DaggerPendingReplyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .pendingReplyModule(new PendingReplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pending_reply, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mRvPendingReply.setHasFixedSize(true);
        mRvPendingReply.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Puts an 8.0F gap in the main_background colour between rows.
        mRvPendingReply.addItemDecoration(RvUtils.createItemDecoration(getBaseActivity(), 8.0F, R.color.main_background));
        mPendingReplyAdapter = new PendingReplyAdapter(mPendingReplyInfoList);
        mRvPendingReply.setAdapter(mPendingReplyAdapter);
        mPendingReplyAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // A tap opens the consultation detail screen for that row's id.
        mPendingReplyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConsultInfo consultInfo = (ConsultInfo) adapter.getItem(position);
            launchActivity(ConsultationDetailActivity.getLauncherIntent(getBaseActivity(), consultInfo.getId()));
        });
        // A refresh always restarts from page 0 with a page size of 20.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 0;
            mPresenter.getConsultations(mSort, page, 20);
        });
        // Asks for the next page, e.g. after pages 0 and 1 are shown, load-more requests page 2.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            mPresenter.getConsultations(mSort, page, 20);
        });
        // Starts the first load through the same refresh listener after an 800 ms delay, so it
        // behaves exactly like a pull.
        mSmartRefreshLayout.autoRefresh(800);
        RvUtils.setEmptyView(mRvPendingReply, mPendingReplyAdapter, "暂无记录");
    }


    /**
     * 获取响应记录 回调
     *
     * @param items
     */
    @Override
    public void onConsultInfoList(ListData<ConsultInfo> items, int page) {
        // The page argument, not the field of the same name, decides whether old rows are cleared.
        if (page == 0) {
            mPendingReplyInfoList.clear();
        }
        // Sets the badge of home tab 0 to the server's total count, not to the number of rows
        // shown.
        FragmentUtils.showHomeTabMsgNum(this, 0, items.getCount());
        mPendingReplyAdapter.addData(items.getItems());
        // Load-more stays on only while fewer rows are shown than the total, e.g. 40 of 45 keeps
        // it on and 45 of 45 turns it off.
        mSmartRefreshLayout.setEnableLoadMore(mPendingReplyAdapter.getData().size() < items.getCount());
        // The sort control is hidden whenever the list is empty.
        if (mPendingReplyAdapter.getData().size() > 0) {
            mFlSortType.setVisibility(View.VISIBLE);
        } else {
            mFlSortType.setVisibility(View.GONE);
        }
    }

    @Override
    public void endLoadList() {
        // Uses the field page to stop the matching animation, refresh for page 0 and load-more
        // otherwise.
        if (page == 0) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty view is switched on here, after a load has completed.
        mPendingReplyAdapter.isUseEmpty(true);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "polling_update_status")
    public void updatePollingStatus(PollingStatusRes pollingStatusRes) {
        // Reloads only when polling reports new unconfirmed or new cancelled items.
        if (pollingStatusRes.getNew_un_confirm_num() > 0 || pollingStatusRes.getNew_cancel_num() > 0) {
            int pageSize;
            // With fewer than 20 rows, that is at most one page, a plain reload of page 0 is
            // enough.
            if (mPendingReplyAdapter.getItemCount() < 20) {
                page = 0;
                pageSize = 20;
                mPresenter.getConsultations(mSort, page, pageSize);
            } else {
                // Otherwise PollingPageUtils gives a new page value and a page size for it, and
                // the request starts at page 0 with that size, while the field page keeps the new
                // value for later load-more and endLoadList calls.
                page = PollingPageUtils.getNewPage(page);
                pageSize = PollingPageUtils.getPageSize(page);
                mPresenter.getConsultations(mSort, 0, pageSize);
            }

        }
    }

    private void removeOrder(int position) {
        // Removes the row at that position, then passes tab 0 and 1 to
        // FragmentUtils.updateHomeTabMsgNum.
        mPendingReplyAdapter.remove(position);
        FragmentUtils.updateHomeTabMsgNum(this, 0, 1);
    }

    private void removeOrderInfo(ConsultInfo consultInfo) {
        // The position is found with indexOf, so it depends on how ConsultInfo implements equals.
        removeOrder(mPendingReplyAdapter.getData().indexOf(consultInfo));
    }

    /**
     * Runs on the main thread when an accept_order event carries a ConsultInfo, and removes the
     * matching row.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "accept_order")
    public void acceptOrderEvent(ConsultInfo consultInfo) {
        removeOrderInfo(consultInfo);
    }

    @OnClick(R.id.tv_sort_type)
    public void updateSortType() {
        // Flips between the two sort modes and updates the label and icon to match, then
        // autoRefresh(200) reloads from page 0 with the new sort.
        if (mSort == 1) {
            mSort = 0;
            mTvSortType.setText(getResources().getString(R.string.time_sort_default));
            mTvSortType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
        } else {
            mSort = 1;
            mTvSortType.setText(getResources().getString(R.string.time_sort_selected));
            mTvSortType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_selected, 0);
        }
        mSmartRefreshLayout.autoRefresh(200);
    }
}
