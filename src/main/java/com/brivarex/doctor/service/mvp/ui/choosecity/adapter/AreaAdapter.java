/*
 * Binds a list of Area entries to rows built from item_area, writing each area's name into the
 * row's text view while the library adapter calls convert for every bound row.
 */
package com.brivarex.doctor.service.mvp.ui.choosecity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
    public AreaAdapter(List<Area> data) {
        super(R.layout.item_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Area item) {
        helper.setText(R.id.area_tv, item.getName());
    }
}
