/*
 * Binds each Department.Disease entry to an item_med_guide_disease row by showing its disease
 * name, with no selection state or click wiring of its own.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter.medguideadd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;

import java.util.List;

public class MedGuideDiseaseAdapter extends BaseQuickAdapter<Department.Disease, BaseViewHolder> {

    public MedGuideDiseaseAdapter(List<Department.Disease> data) {
        super(R.layout.item_med_guide_disease, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Department.Disease item) {
        helper.setText(R.id.disease_tv, item.getDisease_name());
    }
}
