/*
 * Shows each summary tag as a label whose look follows its selected flag: main-colour stroke with
 * white text when selected, gray stroke with gray text otherwise.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultSumTagEntity;

import java.util.List;

public class ConsultSumTagAdapter extends BaseQuickAdapter<ConsultSumTagEntity,BaseViewHolder> {

    public ConsultSumTagAdapter(List<ConsultSumTagEntity> data) {
        super(R.layout.item_consult_sum_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultSumTagEntity item) {
        helper.setText(R.id.tv_label,item.getName());
        // Both branches set both background and text colour, so a recycled label never keeps the
        // styling of the tag it showed before.
        if (item.isSelected()){
            helper.setBackgroundRes(R.id.tv_label,R.drawable.shape_stroke_main);
            helper.setTextColor(R.id.tv_label, ContextCompat.getColor(mContext,R.color.white));
        }else {
            helper.setBackgroundRes(R.id.tv_label,R.drawable.shape_stroke_gray_c);
            helper.setTextColor(R.id.tv_label, ContextCompat.getColor(mContext,R.color.gray_9));
        }
    }
}
