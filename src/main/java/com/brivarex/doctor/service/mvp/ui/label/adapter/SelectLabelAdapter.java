/*
 * Lists UserLabel entries, one item_department_select row each, showing only the department name
 * in tv_department. BaseQuickAdapter calls convert whenever it binds a row, and the label name is
 * not shown.
 */
package com.brivarex.doctor.service.mvp.ui.label.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;

import java.util.List;

public class SelectLabelAdapter extends BaseQuickAdapter<UserLabel, BaseViewHolder> {
    public SelectLabelAdapter(List<UserLabel> data) {
        super(R.layout.item_department_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLabel item) {
        helper.setText(R.id.tv_department, item.getDept_name());

    }
}
