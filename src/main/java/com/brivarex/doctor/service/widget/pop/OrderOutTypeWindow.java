/*
 * Shows a full-screen list of the order_out_type_list string array and reports the tapped entry
 * through an ItemClickListener. All setup happens in initData while the base constructor runs, so
 * the adapter exists as soon as the window is constructed. updateSelectedStatus hands a status
 * string to the nested adapter. The adapter keeps it, colors the row whose text equals it, and
 * redraws every row whenever it changes.
 */
package com.brivarex.doctor.service.widget.pop;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.rv.ItemClickListener;

import java.util.Arrays;
import java.util.List;

public class OrderOutTypeWindow extends BasePop {

    private RecyclerView mRecyclerView;
    private OrderStatusTypeAdapter mOrderStatusTypeAdapter;
    private ItemClickListener<String> mItemClickListener;

    public OrderOutTypeWindow(Context context) {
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
        List<String> strings = Arrays.asList(getContext().getResources().getStringArray(R.array.order_out_type_list));
        mOrderStatusTypeAdapter = new OrderStatusTypeAdapter(strings);
        mRecyclerView.setAdapter(mOrderStatusTypeAdapter);
        // The popup closes only when a listener is set. Without one, a tap does nothing and the
        // window stays open.
        mOrderStatusTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick((String) adapter.getItem(position), position);
                dismiss();
            }
        });
        // Both sizes are set during construction, so show() on API 24 and up still replaces the
        // height with the space below the anchor.
        setFullWidth();
        setFullHeight();
    }

    public void updateSelectedStatus(String status) {
        mOrderStatusTypeAdapter.setSelectedStatus(status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_order_status;
    }

    public static class OrderStatusTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Compared with equals against each row's text. A null selection or no match leaves every
         * row black.
         */
        private String mSelectedStatus;

        public void setSelectedStatus(String selectedStatus) {
            mSelectedStatus = selectedStatus;
            // Refreshes every row because the row that was highlighted before must also be
            // redrawn.
            notifyDataSetChanged();
        }

        public OrderStatusTypeAdapter(@Nullable List<String> data) {
            super(R.layout.item_order_status_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_order_status_type, item);
            if (item.equals(mSelectedStatus)) {
                helper.setTextColor(R.id.tv_order_status_type, ContextCompat.getColor(helper.itemView.getContext(), R.color.main_color));
            } else {
                helper.setTextColor(R.id.tv_order_status_type, ContextCompat.getColor(helper.itemView.getContext(), R.color.black));
            }
        }
    }
}
