/*
 * Shows order rows in the same item layout as the finished-order list, adding the patient avatar
 * through GlideUtils and the consult state text. updateStatus lets a caller change one order's
 * consult state inside the adapter's own list and redraw, without supplying new data. Visibility
 * of the consultation text and order source is set on every bind because view holders are reused.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.GlideUtils;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public MyOrderAdapter(List<OrderInfo> data) {
        super(R.layout.item_my_order, data);
    }

    /**
     * Matches by id rather than by instance, so item may be a different object from the one held
     * in the list; only the first match is changed. notifyDataSetChanged runs whenever the list is
     * non-null, even with no match, and rebinds every row from the list.
     */
    public void updateStatus(OrderInfo item, int status) {
        List<OrderInfo> orders = getData();
        if (orders != null) {
            for (OrderInfo order : orders) {
                if (order.getId() == item.getId()) {
                    order.setConsult_state(status);
                    break;
                }
            }

            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        GlideUtils.loadImageViewLoading(helper.itemView.getContext(),
                item.getHead_thumb(),
                (ImageView) helper.getView(R.id.iv_avatar),
                R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_state, item.getConsult_state_str())
                .setText(R.id.tv_out_type,
                        OrderStateUtils.getOrderTypeStr(
                                item.getOut_type(), item.getDis_name()
                        )
                )
                .setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));

        // Null or empty symptom text shows the placeholder view; the other view is made INVISIBLE,
        // not GONE, so the row layout does not shift.
        if (TextUtils.isEmpty(item.getPatientSymptomConsult())) {
            helper.setVisible(R.id.tv_consult_empty, true);
            helper.setVisible(R.id.tv_consult_title, false);
        } else {
            helper.setVisible(R.id.tv_consult_empty, false);
            helper.setVisible(R.id.tv_consult_title, true);

            helper.setText(R.id.tv_consult_title, item.getPatientSymptomConsult());
        }

        // The source label is shown only when a name exists, and hidden otherwise so a recycled
        // row does not keep an old label.
        if (!TextUtils.isEmpty(item.getOrder_source_name())) {
            helper.setVisible(R.id.tv_order_source, true)
                    .setText(R.id.tv_order_source, "订单来源：" + item.getOrder_source_name());
        } else {
            helper.setVisible(R.id.tv_order_source, false);
        }
    }
}
