/*
 * Shows the medicines already collected for a guide, one row each with name, manufacturer and
 * specification, and a delete button on every row.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter.medguideadd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;

import java.util.List;

public class MedGuidePopCarAdapter extends BaseQuickAdapter<MedGuideMedicine, BaseViewHolder> {

    public MedGuidePopCarAdapter(List<MedGuideMedicine> data) {
        super(R.layout.item_med_guide_medicine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedGuideMedicine item) {
        helper.setText(R.id.med_name_tv, item.getMed_name());
        helper.setText(R.id.med_manufacturer_name_tv, item.getManu_facturer());
        helper.setText(R.id.med_spec_tv, item.getMed_spec());
        // Registering the delete button routes its taps to the host's item-child-click listener,
        // which receives this row's position.
        helper.addOnClickListener(R.id.delete_btn);
    }
}
