/*
 * Shows the doctor's orders as a paged list with pull-to-refresh and load-more, filtered by order
 * type, special flag and state. The type and initial state come from the launch intent. Type 2
 * offers its own state list and hides the left-hand filter, while other types offer both filters.
 * Each filter change clears the rows and triggers autoRefresh, whose refresh listener asks the
 * presenter for page one with the current filters. The presenter answers through showMyOrderList
 * and endLoadList.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.brivarex.doctor.service.app.constant.OrderType;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerMyOrderComponent;
import com.brivarex.doctor.service.di.module.MyOrderModule;
import com.brivarex.doctor.service.mvp.contract.MyOrderContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.MyOrderPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.MyOrderAdapter;
import com.brivarex.doctor.service.utils.PostRunnableUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.pop.OrderOutTypeWindow;
import com.brivarex.doctor.service.widget.pop.OrderStatusTypeWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyOrderActivity extends YBaseActivity<MyOrderPresenter> implements MyOrderContract.View {

    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.iv_arrow_left)
    ImageView mIvArrowLeft;

    private MyOrderAdapter mMyOrderAdapter;
    /**
     * This is the list handed to MyOrderAdapter. showMyOrderList clears it on refresh before the
     * adapter appends the new page.
     */
    private List<OrderInfo> mMyOrderList = new ArrayList<>();

    /**
     * null means no state filter is sent to the presenter.
     */
    private Integer mCurrentState = null;
    private Integer mOutType = null;
    /**
     * Set only by the left-hand filter and left null until then, so the first load passes no
     * special flag.
     */
    private Integer mSpecialFlag;

    @BindView(R.id.rl_state)
    RelativeLayout mRlState;

    @BindView(R.id.tv_state_selected)
    TextView mTvStateSelected;

    @BindView(R.id.tv_state_left)
    TextView mTvStateSelectedLeft;

    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;

    @BindView(R.id.tv_title_bar_title)
    TextView mTvTitleBarTitle;

    @BindView(R.id.rv_my_order)
    RecyclerView mRvMyOrder;

    @BindView(R.id.refresh_order)
    SmartRefreshLayout mRefreshOrder;

    private boolean isActivated;
    private List<String> statusList = new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();
        isActivated = true;
    }

    @Override
    protected void onStop() {
        isActivated = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        PostRunnableUtils.getInstance().removePostCallback(mRefreshOrder);
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "accept_order")
    public void acceptOrderEvent(ConsultInfo consultInfo) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyOrderComponent
                .builder()
                .appComponent(appComponent)
                .myOrderModule(new MyOrderModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mOutType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        mCurrentState = getIntent().getIntExtra(EXTRA_STATE, 0);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A state extra of 0, or a missing one, becomes null so the request carries no state
        // filter.
        mCurrentState = mCurrentState == 0 ? null : mCurrentState;//不选择状态默认传这个参数null
        // Type 2 gets a five-entry state list and no left filter. Every other type gets the left
        // filter, a four-entry state list and a state label derived from the initial state.
        if (mOutType == 2) {
            ViewUtils.text(mTvTitleBarTitle, TextUtils.isEmpty(title) ? "我的续方订单" : title);
            ViewUtils.gone(mTvStateSelectedLeft, mIvArrowLeft);

            statusList.add("全部");
            statusList.add("服务中");
            statusList.add("已完成");
            statusList.add("已关闭");
            statusList.add("已超时");
        } else {
            ViewUtils.text(mTvTitleBarTitle, TextUtils.isEmpty(title) ? "我的问诊订单" : title);
            ViewUtils.show(mTvStateSelectedLeft, mIvArrowLeft);

            statusList.add("全部");
            statusList.add("订单完成");
            statusList.add("超时未接");
            statusList.add("订单取消");

            ViewUtils.text(mTvStateSelected, OrderStateUtils.getCurrentStateStr(mCurrentState));
        }
        mRvMyOrder.setHasFixedSize(true);
        mRvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvMyOrder.addItemDecoration(RvUtils.createItemDecoration(this, 8f, R.color.main_background));
        mMyOrderAdapter = new MyOrderAdapter(mMyOrderList);
        mRvMyOrder.setAdapter(mMyOrderAdapter);
        // Tapping a row opens the consult detail route, passing the order's id under the key
        // consultId. Null entries are ignored.
        mMyOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderInfo orderInfo = mMyOrderAdapter.getData().get(position);
            if (orderInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("consultId", orderInfo.getId());
                RouterNav.go(this, "/app/ConsultDtlRpActivity", bundle);
            }
        });
        RvUtils.setEmptyView(mRvMyOrder, mMyOrderAdapter);
        // The empty view is switched off while a refresh runs so it does not show over stale or
        // cleared rows. endLoadList turns it back on.
        mRefreshOrder.setOnRefreshListener(refreshLayout -> {
            mMyOrderAdapter.isUseEmpty(false);
            loadData(true);
        });
        mRefreshOrder.setOnLoadMoreListener(refreshLayout -> loadData(false));
        // autoRefresh fires the refresh listener, so the first page loads through the same
        // loadData(true) path as a pull.
        mRefreshOrder.autoRefresh();
    }

    /**
     * The filters are read when the call is made, so a load always uses whatever the pop-up
     * handlers last set.
     */
    private void loadData(boolean isRefresh) {
        mPresenter.loadMyOrderList(
                isRefresh,
                mOutType,
                mSpecialFlag,
                mCurrentState);
    }

    @OnClick({R.id.tv_back, R.id.tv_state_selected, R.id.iv_arrow,
            R.id.tv_state_left, R.id.iv_arrow_left})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_state_selected || id == R.id.iv_arrow) {
            rotateArrow(mIvArrow, 180f);
            OrderStatusTypeWindow typeWindow = new OrderStatusTypeWindow(this);
            typeWindow.setData(statusList);
            typeWindow.setItemClickListener((typeName, position) -> {
                // Picking the entry whose text already matches the label does nothing. Picking 全部
                // produces the label 全部状态, so choosing 全部 again does not match and reloads.
                if (typeName.equals(mTvStateSelected.getText().toString().trim())) {
                    return;
                }
                if ("全部".equals(typeName)) {
                    mTvStateSelected.setText(String.format("%s状态", typeName));
                } else {
                    mTvStateSelected.setText(String.format("%s", typeName));
                }
                // Old rows are cleared and redrawn empty before the reload, so results for the
                // previous filter do not stay on screen while the new request runs.
                mMyOrderAdapter.getData().clear();
                mMyOrderAdapter.notifyDataSetChanged();
                // OrderStateUtils maps the chosen name to the state value sent by loadData.
                mCurrentState = OrderStateUtils.getCurrentStatus(typeName);
                mRefreshOrder.autoRefresh();
            });
            typeWindow.setOnDismissListener(() -> rotateArrow(mIvArrow, 0f));
            // The pop-up is anchored to the filter bar, with its horizontal offset computed as the
            // bar's x position plus its height.
            typeWindow.show(mRlState, (int) (mRlState.getX() + mRlState.getHeight()), 0);
            typeWindow.updateSelectedStatus(mTvStateSelected.getText().toString().trim());
        } else if (id == R.id.tv_state_left || id == R.id.iv_arrow_left) {
            rotateArrow(mIvArrowLeft, 180f);
            OrderOutTypeWindow typeWindow = new OrderOutTypeWindow(this);
            typeWindow.setItemClickListener((typeName, position) -> {
                if (typeName.equals(mTvStateSelectedLeft.getText().toString().trim())) {
                    return;
                }
                if ("全部".equals(typeName)) {
                    mTvStateSelectedLeft.setText(String.format("%s订单", typeName));
                } else {
                    mTvStateSelectedLeft.setText(String.format("%s", typeName));
                }
                mMyOrderAdapter.getData().clear();
                mMyOrderAdapter.notifyDataSetChanged();
                mSpecialFlag = OrderType.getSpecialFlagByOrderTypeName(typeName);

                // The quick-consult flag pins the state to 1 and hides the state filter. Any other
                // flag resets the state to null and restores the label 全部状态, so a state picked
                // earlier does not carry over.
                if (Objects.equals(mSpecialFlag, OrderType.QuickConsult.specialFlag)) {
                    mCurrentState = 1;
                    ViewUtils.gone(mTvStateSelected, mIvArrow);
                } else {
                    mTvStateSelected.setText("全部状态");
                    mCurrentState = null;
                    ViewUtils.show(mTvStateSelected, mIvArrow);
                }
                mRefreshOrder.autoRefresh();
            });
            typeWindow.setOnDismissListener(() -> rotateArrow(mIvArrowLeft, 0f));
            typeWindow.show(mRlState, (int) (mRlState.getX() + mRlState.getHeight()), 0);
            typeWindow.updateSelectedStatus(mTvStateSelectedLeft.getText().toString().trim());
        }
    }

    /**
     * @param triangle 箭头
     * @param rotation 需要旋转的角度
     */
    private void rotateArrow(View triangle, float rotation) {
        if (null == triangle) return;
        ViewPropertyAnimator animate = triangle.animate();
        // The rotation is an absolute angle: 180 while a pop-up is open and 0 on dismiss, each
        // animated over 200 ms.
        animate.rotation(rotation).setDuration(200).start();
    }

    @Override
    public void endLoadList(boolean isRefresh) {
        if (isRefresh) {
            // Only the indicator matching the request is stopped: refresh for page one, load-more
            // otherwise.
            mRefreshOrder.finishRefresh();
        } else {
            mRefreshOrder.finishLoadMore();
        }
        mMyOrderAdapter.isUseEmpty(true);
    }

    @Override
    public void showMyOrderList(ListData<OrderInfo> orderInfoListData, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the rows, while a load-more keeps them and appends.
            mMyOrderList.clear();
        }
        mMyOrderAdapter.addData(orderInfoListData.getItems());
        // Load-more stays enabled while fewer rows are held than the server's total count. For
        // example, with a count of 25, it stays on after 20 rows are loaded and turns off once all
        // 25 are loaded.
        mRefreshOrder.setEnableLoadMore(mMyOrderAdapter.getData().size() < orderInfoListData.getCount());
    }
}
