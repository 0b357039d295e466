/*
 * Shows a paged message list that is refreshed by pulling down and extended by loading more.
 * initData builds the adapter over one shared list and connects refresh and load-more to the
 * presenter's getMsgList, then starts a refresh. The presenter answers through getMsgListSuccess
 * and endLoadList. Both read page, which still holds the number of the request in flight, to
 * decide whether to replace or append rows and which indicator to stop. Tapping a row opens
 * CheckStateActivity with that message's link value.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyMessagesComponent;
import com.brivarex.doctor.service.di.module.MyMessagesModule;
import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MsgBox;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetMsgListResponse;
import com.brivarex.doctor.service.mvp.presenter.MyMessagesPresenter;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description  : 我的消息</p>
 */
public class MyMessagesActivity extends YBaseActivity<MyMessagesPresenter> implements MyMessagesContract.View {

    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.rv_msg_list)
    RecyclerView mRvMsgList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The adapter and mMsgBoxes are created together in initData, and the list is handed to the
     * adapter as its data. On a refresh, getMsgListSuccess clears this list directly before
     * addData appends the new page.
     */
    private MessageListAdapter mMessageListAdapter;
    private List<MsgBox> mMsgBoxes;

    /**
     * Current page of the message list, starting at 1. Refresh resets it to 1 and load-more
     * sets it to the page after the last one loaded. endLoadList and getMsgListSuccess read it to choose between replacing and
     * appending, and which indicator to stop.
     */
    private int page = 1;

    /**
     * Last page that was loaded successfully.
     */
    private int mLoadedPage = 1;

    /**
     * Builds the Dagger component from the app-wide component and a module wrapping this view,
     * then injects mPresenter, which the refresh and load-more listeners call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyMessagesComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myMessagesModule(new MyMessagesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_messagesv2; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mTvTitlebarTitle.setText("消息");

        // The list is created once and then changed in place, so the adapter never needs to be
        // replaced when pages arrive.
        mMsgBoxes = new ArrayList<>();
        mMessageListAdapter = new MessageListAdapter(mMsgBoxes);
        mRvMsgList.setLayoutManager(new LinearLayoutManager(this));
        mRvMsgList.setAdapter(mMessageListAdapter);

        // The item is read from the adapter at the clicked position, so it always matches the rows
        // currently shown, including after a refresh.
        mMessageListAdapter.setOnItemClickListener((adapter, view, position) -> {
            launchActivity(CheckStateActivity.getLauncherIntent(this, ((MsgBox) adapter.getItem(position)).getLink_value()));
        });

        // The empty view shows the no-messages text when the list has no rows; endLoadList turns
        // it on after each response.
        RvUtils.setEmptyView(mRvMsgList, mMessageListAdapter, "暂无消息");

        // A pull-down restarts at page 1, so getMsgListSuccess clears the old rows and endLoadList
        // stops the refresh header rather than the footer.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getMsgList(page);
        });

        // Asks for the page after the last successful one. For example, once pages 1 and 2 have
        // arrived, mLoadedPage is 2 and this requests page 3.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = mLoadedPage + 1;
            mPresenter.getMsgList(page);
        });

        // Triggers the refresh listener from code, so the first page loads through the same path
        // as a manual pull-down.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Called by the presenter when a request ends. Page 1 stops the refresh header and any higher
     * page stops the load-more footer.
     */
    @Override
    public void endLoadList() {
        //下拉刷新结束
        if (page == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        //设置数据为空布局可用
        mMessageListAdapter.isUseEmpty(true);
    }

    /**
     * Records page as the last loaded page, clears the rows on page 1 and appends otherwise.
     * Load-more stays enabled only while the adapter holds fewer rows than total_count. With 20
     * rows per page and a total of 45, it stays on after 20 and 40 rows and turns off at 45.
     */
    @Override
    public void getMsgListSuccess(GetMsgListResponse getMsgListResponse) {
        mLoadedPage = page;
        if (page == 1) {
            mMsgBoxes.clear();
        }

        mMessageListAdapter.addData(getMsgListResponse.getMsg_list());
        mSmartRefreshLayout
                .setEnableLoadMore(mMessageListAdapter.getData().size() < getMsgListResponse.getTotal_count());
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds each MsgBox to one row of item_message_info_list. The description, photo and
     * see-detail views appear only when their matching field has text.
     */
    private static class MessageListAdapter extends BaseQuickAdapter<MsgBox, BaseViewHolder> {

        public MessageListAdapter(List<MsgBox> msgBoxes) {
            super(R.layout.item_message_info_list, msgBoxes);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgBox msgBox) {
            helper.setText(R.id.msg_time, DateUtils.formatDisplayTime(msgBox.getAdd_time()));
            helper.setText(R.id.msg_name, msgBox.getMsg_subject());
            // setGone shows the view when passed true and hides it when passed false, so each
            // optional view is hidden for a null or empty field. Rows are recycled, so every bind
            // sets all three states again.
            helper.setGone(R.id.msg_desc, !TextUtils.isEmpty(msgBox.getMsg_content()));
            helper.setGone(R.id.msg_photo, !TextUtils.isEmpty(msgBox.getImg_src()));
            helper.setGone(R.id.msg_see_detail, !TextUtils.isEmpty(msgBox.getLink_value()));

            // Text and image are filled only for views that the lines above made visible.
            if (!TextUtils.isEmpty(msgBox.getMsg_content())) {
                helper.setText(R.id.msg_desc, msgBox.getMsg_content());
            }
            if (!TextUtils.isEmpty(msgBox.getImg_src())) {
                GlideUtils.loadImageView(mContext, msgBox.getImg_src(), helper.getView(R.id.msg_photo));
            }
        }
    }
}
