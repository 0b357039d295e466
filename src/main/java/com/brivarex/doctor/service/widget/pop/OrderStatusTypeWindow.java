/*
 * Popup listing strings supplied through setData. It reports the tapped string through an
 * ItemClickListener and draws the row matching updateSelectedStatus in the main color. The
 * RecyclerView and adapter are built in initData while the base constructor runs. The Activity
 * constructor then replaces the base WRAP_CONTENT size with explicit pixel values. initData also
 * holds a block that, when mActivity is set, lowers the activity window's alpha while the popup is
 * open and restores it on dismiss.
 */
package com.brivarex.doctor.service.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.rv.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusTypeWindow extends BasePop {

    private RecyclerView mRecyclerView;
    private OrderStatusTypeAdapter mOrderStatusTypeAdapter;
    private ItemClickListener<String> mItemClickListener;
    private List<String> list = new ArrayList<>();
    private Activity mActivity;

    public OrderStatusTypeWindow(Activity Activity, int height, int width) {
        super(Activity);
        this.mActivity = Activity;
        // Runs after super(), so these values replace the WRAP_CONTENT sizes set by the base init.
        setWidth(width);
        setHeight(height);
    }

    public OrderStatusTypeWindow(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener<String> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    protected void initView() {
        mRecyclerView = find(R.id.rv_order_status);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(RvUtils.createItemDecoration(getContext(), 0.5f, R.color.main_background));
        mOrderStatusTypeAdapter = new OrderStatusTypeAdapter(list);
        mRecyclerView.setAdapter(mOrderStatusTypeAdapter);
        mOrderStatusTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mItemClickListener != null) {
                // The listener gets the row text and its adapter position. The popup closes only
                // if a listener is set.
                mItemClickListener.onItemClick((String) adapter.getItem(position), position);
                dismiss();
            }
        });
        if (mActivity != null) {
            final WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            // An alpha of 0.7 dims the whole activity window. The dismiss listener writes 1 back
            // into the same LayoutParams object and reapplies it.
            lp.alpha = 0.7f;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    lp.alpha = 1f;
                    mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    mActivity.getWindow().setAttributes(lp);
                }
            });
        }
    }

    public void updateSelectedStatus(String status) {
        mOrderStatusTypeAdapter.setSelectedStatus(status);
    }

    public void setData(List<String> data) {
        // Keeps the field and the adapter on the same list. setNewData replaces the adapter
        // contents and refreshes the rows.
        this.list = data;
        mOrderStatusTypeAdapter.setNewData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_order_status;
    }

    public static class OrderStatusTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private String mSelectedStatus;

        public void setSelectedStatus(String selectedStatus) {
            // Stores the selection and redraws all rows so the old highlight is cleared too.
            mSelectedStatus = selectedStatus;
            notifyDataSetChanged();
        }

        public OrderStatusTypeAdapter(@Nullable List<String> data) {
            super(R.layout.item_order_status_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_order_status_type, item);
            // Calls equals on the row string, so a null selection simply matches nothing and the
            // row stays black.
            if (item.equals(mSelectedStatus)) {
                helper.setTextColor(R.id.tv_order_status_type, ContextCompat.getColor(helper.itemView.getContext(), R.color.main_color));
            } else {
                helper.setTextColor(R.id.tv_order_status_type, ContextCompat.getColor(helper.itemView.getContext(), R.color.black));
            }
        }
    }
}
