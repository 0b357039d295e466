/*
 * Renders one medicine of a history prescription as a single HTML-formatted line.
 */
package com.brivarex.doctor.service.mvp.ui.history;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.List;

public class HistoryPrescriptionMedAdapter extends BaseQuickAdapter<HistoryChinesePrescription.Medicine, BaseViewHolder> {
    public HistoryPrescriptionMedAdapter(List<HistoryChinesePrescription.Medicine> data) {
        super(R.layout.item_history_chinese_prescription_med, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryChinesePrescription.Medicine item) {
        // For example, name X, sale number 10 and unit g give "X   10g", with three spaces between
        // the name and the amount.
        String content = item.getMed_name() + "   " + item.getSale_num() + item.getMed_unit();
        // Any nonzero state appends the gray 下架 marker as a font tag, which ViewUtils.html then
        // renders into the text view.
        if (item.getState() != 0) {
            content += "<font color='#999999'>(下架)";
        }
        ViewUtils.html((TextView) helper.getView(R.id.chinese_med_tv), content);
    }
}
