/*
 * Lists searchable medicines by common name, spec and maker, each with an add or reduce button
 * chosen by the item's selected flag; taps on either button go to the adapter's child click
 * listener.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;

import java.util.List;

public class RpDrugSelectAdapter extends BaseQuickAdapter<MedicineEntity, BaseViewHolder> {

    public RpDrugSelectAdapter(List<MedicineEntity> data) {
        super(R.layout.item_rp_drug_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineEntity item) {

        helper.setText(R.id.tv_name, item.getCommon_name());
        helper.setText(R.id.tv_standard, item.getMed_spec());
        helper.setText(R.id.tv_producer, item.getManu_facturer());

        // The two buttons get opposite visibility from the same flag, so for any selected state
        // exactly one of them is shown.
        helper.setGone(R.id.iv_reduce, item.isSelected());
        helper.setGone(R.id.iv_add, !item.isSelected());

        helper.addOnClickListener(R.id.iv_reduce);
        helper.addOnClickListener(R.id.iv_add);

    }
}
