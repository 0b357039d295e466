/*
 * Binds each finished-order entry into a row of the shared order-list layout: patient name, an
 * order-type label from OrderStateUtils, the formatted creation time, the consultation title and
 * the order source. convert runs for every row as it is bound, and because rows are recycled, each
 * visibility choice sets both of its views in both branches.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder;
import com.brivarex.doctor.service.utils.DateUtils;

import java.util.List;

public class FinishedOrderAdapter extends BaseQuickAdapter<FinishedOrder, BaseViewHolder> {

    public FinishedOrderAdapter(List<FinishedOrder> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishedOrder item) {
        // setGone with true keeps tv_state visible; no text is written to it here, so it shows
        // whatever the layout gives it.
        helper.setText(R.id.tv_name, item.getPatient_name())
                .setGone(R.id.tv_state, true)
                .setText(R.id.tv_out_type,
                        OrderStateUtils.getOrderTypeStr(
                                item.getOut_type(), item.getConsult_type()
                        )
                )
                .setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));

        // A null or empty title shows the placeholder view instead; setVisible hides with
        // INVISIBLE rather than GONE, so both views keep their space in the row.
        if (TextUtils.isEmpty(item.getConsultation_title())) {
            helper.setVisible(R.id.tv_consult_empty, true);
            helper.setVisible(R.id.tv_consult_title, false);
        } else {
            helper.setVisible(R.id.tv_consult_empty, false);
            helper.setVisible(R.id.tv_consult_title, true);

            helper.setText(R.id.tv_consult_title, item.getConsultation_title());
        }

        // A source name X is shown as "订单来源：X"; with no name the view is hidden.
        if (!TextUtils.isEmpty(item.getOrder_source_name())) {
            helper.setVisible(R.id.tv_order_source, true)
                    .setText(R.id.tv_order_source, "订单来源：" + item.getOrder_source_name());
        } else {
            helper.setVisible(R.id.tv_order_source, false);
        }
    }
}
