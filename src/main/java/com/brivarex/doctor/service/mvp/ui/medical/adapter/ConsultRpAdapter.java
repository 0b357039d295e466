/*
 * Lists prescription medicines with a 1-based row number, name, specification, quantity and, only
 * when present, a usage line.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;

import java.util.List;

public class ConsultRpAdapter extends BaseQuickAdapter<MedicinesBean, BaseViewHolder> {

  public ConsultRpAdapter(List<MedicinesBean> data) {
    super(R.layout.item_consult_rp, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MedicinesBean item) {
    // Adapter position 0 shows as "1". The number comes from the holder's position, not from the
    // item.
    helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1));
    helper.setText(R.id.tv_name, item.getMed_name());
    helper.setText(R.id.tv_standard, item.getMed_spec());
    // Uses the same count-and-unit concatenation as the other drug rows; for example, 3 and "box"
    // give "3box".
    helper.setText(R.id.tv_count, item.getSale_num() + item.getMed_unit());
    // TextUtils.isEmpty treats null and "" alike, so both hide the usage title and text.
    // setGone(true) shows them.
    if (!TextUtils.isEmpty(item.getMedicineUsage())) {
      helper.setGone(R.id.tv_title_usage, true);
      helper.setGone(R.id.tv_usage, true);
      helper.setText(R.id.tv_usage, item.getMedicineUsage());
    } else {
      helper.setGone(R.id.tv_title_usage, false);
      helper.setGone(R.id.tv_usage, false);
    }
  }
}
