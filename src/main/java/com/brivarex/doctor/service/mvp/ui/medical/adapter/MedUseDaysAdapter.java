/*
 * Lists day options as labels and highlights the one whose day value equals a key set from
 * outside, giving every other row the gray outline and gray text.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUseDayEntity;

import java.util.List;

public class MedUseDaysAdapter extends BaseQuickAdapter<MedUseDayEntity, BaseViewHolder> {

    /**
     * Day value of the highlighted row; null or empty means no row is highlighted.
     */
    private String key;

    public MedUseDaysAdapter(List<MedUseDayEntity> data) {
        super(R.layout.item_med_days, data);
    }

    /**
     * Only stores the key; rows already on screen keep their old look until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedKey(String key){
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedUseDayEntity item) {
        helper.setText(R.id.tv_day_label, item.getDayName());

        // Compares against getDay, not the displayed getDayName; both branches set background and
        // color because a recycled holder keeps the previous row's styling.
        if (!TextUtils.isEmpty(key) && key.equals(item.getDay())){
            helper.setBackgroundRes(R.id.tv_day_label, R.drawable.shape_stroke_selected_blue);
            helper.setTextColor(R.id.tv_day_label, ContextCompat.getColor(mContext, R.color.color_blue_sky));
        } else {
            helper.setBackgroundRes(R.id.tv_day_label, R.drawable.shape_stroke_gray_c);
            helper.setTextColor(R.id.tv_day_label, ContextCompat.getColor(mContext, R.color.gray_3));
        }
    }
}
