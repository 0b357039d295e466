/*
 * Renders one medicine of a prescription as a single line of name, quantity and unit, adds a grey
 * label when its state is non-zero, and passes the HTML-marked text to ViewUtils.html.
 */
package com.brivarex.doctor.service.mvp.ui.common;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.List;

/**
 * 常用中药方剂药材适配器
 */
public class CommonChinesePrescriptionMedAdapter extends BaseQuickAdapter<CommonChinesePrescription.Medicine, BaseViewHolder> {

    public CommonChinesePrescriptionMedAdapter(List<CommonChinesePrescription.Medicine> data) {
        super(R.layout.item_common_chinese_prescription_med, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChinesePrescription.Medicine item) {
        // For example, name "X", quantity 10 and unit "g" give "X   10g", with three spaces
        // between name and amount.
        String text = item.getMed_name() + "   " + item.getSale_num() + item.getMed_unit();
        if (item.getState()!= 0) { // 中药下架
            text = text + "<font color='#999999'>(下架)";
        }
        ViewUtils.html((TextView) helper.getView(R.id.chinese_med_tv), text);
    }
}
