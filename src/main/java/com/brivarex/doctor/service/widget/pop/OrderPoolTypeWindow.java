/*
 * Popup with three fixed order filters, each drawn with a checkbox. Tapping one checks only that
 * row, passes its OrderTypeInfo to OnSelectTypeResult and closes the popup. The rows are built in
 * initDataL, called from the constructor, rather than in initData because the checked flags depend
 * on pos, which is assigned only after the base constructor returns. mRecyclerView is set by
 * initView during super() and has no field initializer, so it keeps its value into initDataL.
 */
package com.brivarex.doctor.service.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderTypeInfo;
import com.brivarex.doctor.service.utils.RvUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPoolTypeWindow extends BasePop {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<OrderTypeInfo, BaseViewHolder> mQuickAdapter;
    private int pos = 0;
    private List<OrderTypeInfo> list;
    private Context mContext;
    private OnSelectTypeResult mTypeResult;

    public OrderPoolTypeWindow(Context context, Integer pos, OnSelectTypeResult result) {
        super(context);
        mContext = context;
        // Null maps to -1, the id of the first ("all orders") entry. Other values are matched
        // against the ids 1 and 2.
        this.pos = pos == null ? -1 : pos;
        this.mTypeResult = result;
        initDataL();
    }

    public void setTypeResult(OnSelectTypeResult typeResult) {
        this.mTypeResult = typeResult;
    }

    @Override
    protected void initView() {
        mRecyclerView = find(R.id.OrderPool_Type_Rv);
    }


    private void initDataL() {
        //实例化默认线性布局

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(RvUtils.createItemDecoration(getContext(), 0.5f, R.color.main_background));

        list = new ArrayList<>();
        // One row starts checked when pos is -1, 1 or 2; any other value leaves all three
        // unchecked.
        list.add(new OrderTypeInfo(-1, "显示全部订单", (pos == -1) ? true : false));
        list.add(new OrderTypeInfo(1, "仅显示图文订单", (pos == 1) ? true : false));
        list.add(new OrderTypeInfo(2, "仅显示视频订单", (pos == 2) ? true : false));

        mQuickAdapter = new BaseQuickAdapter<OrderTypeInfo, BaseViewHolder>(R.layout.item_order_pool_pop_rv, list) {
            @Override
            protected void convert(BaseViewHolder helper, OrderTypeInfo item) {
                if (item == null) {
                    return;
                }
                TextView Pop_OrderPool_tx = helper.getView(R.id.Pop_OrderPool_tx);

                CheckBox Pop_OrderPool_cb = helper.getView(R.id.Pop_OrderPool_cb);

                Pop_OrderPool_tx.setText(item.getTitle());

                if (item.isChecked()) {
                    Pop_OrderPool_cb.setChecked(true);

                    // Reads mContext, which the constructor assigns before calling initDataL, so
                    // it is set by the time rows are bound.
                    Pop_OrderPool_tx.setTextColor(mContext.getResources().getColor(R.color.main_color));
                } else {
                    Pop_OrderPool_cb.setChecked(false);
                    Pop_OrderPool_tx.setTextColor(mContext.getResources().getColor(R.color.gray_b));
                }
            }
        };
        mRecyclerView.setAdapter(mQuickAdapter);

        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list == null) {
                    return;
                }

                // Clears every row and then checks the tapped one, so at most one row stays
                // checked.
                for (int i = 0; i < list.size(); i++) {
                    OrderTypeInfo info = list.get(i);

                    if (info != null) {
                        info.setChecked(false);
                        if (i == position) {
                            //如果为当前选中的，把选中的记录下来
                            pos = position;
                            info.setChecked(true);

                            if (mTypeResult != null) {
                                mTypeResult.setResult(info);
                            }
                        }
                    }
                }
                // Redraws after the flags change. By this point the callback has already received
                // the chosen item.
                mQuickAdapter.notifyDataSetChanged();
                //当选中完成以后 关闭这个弹框悬浮窗
                dismiss();
            }
        });

    }


    @Override
    protected void initData() {

    }

    /**
     * Receives the tapped entry with its checked flag already set to true.
     */
    public interface OnSelectTypeResult {
        //选中得内容
        void setResult(OrderTypeInfo orderTypeInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_order_pool_type;
    }

}
