/*
 * Binds medicine search results and chooses each row's add-button text, enabled state and
 * background from the item's stock and from a shared list of medicines already added. The added
 * list is held by reference, so after the host changes it, rows must be rebound (for example by
 * notifying the adapter) before button states follow. Button taps reach the host through the
 * child-click listener.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter.medguideadd;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;

import java.util.List;

public class MedGuideSearchResultAdapter extends BaseQuickAdapter<MedGuideMedicine, BaseViewHolder> {

    List<MedGuideMedicine> added;

    public MedGuideSearchResultAdapter(List<MedGuideMedicine> data, List<MedGuideMedicine> added) {
        super(R.layout.item_add_med_guide_medicine, data);
        this.added = added;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedGuideMedicine item) {
        helper.setText(R.id.tv_name, item.getMed_name());
        helper.setText(R.id.tv_producer, item.getManu_facturer());
        helper.setText(R.id.med_spec, item.getMed_spec());
        // The label view is visible only when the medicine has a non-empty label, otherwise it is
        // gone.
        if (!TextUtils.isEmpty(item.getLabel())) {
            helper.setGone(R.id.label_tv, true);
            helper.setText(R.id.label_tv, item.getLabel());
        } else {
            helper.setGone(R.id.label_tv, false);
        }

        // Stock is checked before membership, so a medicine with zero or negative stock shows the
        // out-of-stock text even when it is already in the added list.
        if (item.getStock_num() <= 0) {
            helper.setText(R.id.btn_add_med_guide, "库存不足");
            helper.setEnabled(R.id.btn_add_med_guide, true);
            helper.setBackgroundRes(R.id.btn_add_med_guide, R.drawable.shape_btn_add_prescription_disable);
        } else if (isAdded(item)) {
            helper.setText(R.id.btn_add_med_guide, "已加入指导单");
            helper.setEnabled(R.id.btn_add_med_guide, false);
            helper.setBackgroundRes(R.id.btn_add_med_guide, R.drawable.shape_btn_add_prescription_disable);
        } else {
            helper.setText(R.id.btn_add_med_guide, "加入指导单");
            helper.setEnabled(R.id.btn_add_med_guide, true);
            helper.setBackgroundRes(R.id.btn_add_med_guide, R.drawable.shape_btn_add_prescription_enable);
        }
        helper.addOnClickListener(R.id.btn_add_med_guide);
    }

    /**
     * Matches on medicine_id rather than object identity, scanning the whole added list each time
     * a row is bound.
     */
    private boolean isAdded(MedGuideMedicine item) {
        MedGuideMedicine exist = Stream.of(this.added).filter(m -> m.getMedicine_id().equals(item.getMedicine_id())).findFirst().orElse(null);
        return exist != null;
    }
}
