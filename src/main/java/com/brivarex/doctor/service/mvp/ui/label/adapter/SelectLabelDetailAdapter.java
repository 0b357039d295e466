/*
 * Lists UserLabel entries, one item_disease_select row each, showing only the label name in
 * tv_disease. It differs from SelectLabelAdapter only in its layout and in which UserLabel field
 * convert reads.
 */
package com.brivarex.doctor.service.mvp.ui.label.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;

import java.util.List;

public class SelectLabelDetailAdapter extends BaseQuickAdapter<UserLabel, BaseViewHolder> {
    public SelectLabelDetailAdapter(List<UserLabel> data) {
        super(R.layout.item_disease_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLabel item) {
        helper.setText(R.id.tv_disease, item.getLabel_name());

    }

}
