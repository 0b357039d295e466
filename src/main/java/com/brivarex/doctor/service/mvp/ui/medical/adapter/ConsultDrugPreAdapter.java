/*
 * Shows each drug as a single text line combining quantity, unit, name and specification.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineDtosBean;

import java.util.List;
import java.util.Locale;

public class ConsultDrugPreAdapter extends BaseQuickAdapter<MedicineDtosBean, BaseViewHolder> {

  public ConsultDrugPreAdapter(List<MedicineDtosBean> data) {
    super(R.layout.item_consult_drug_pre, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MedicineDtosBean item) {
    // Puts full-width parentheses around the count and unit, then the name and spec separated by a
    // space. For example, count 2, unit "box", name "A" and spec "B" give "（2box）A B". The %d
    // requires an integral sale count.
    helper.setText(R.id.tv_name,
        String.format(Locale.CHINA, "（%d%s）%s %s", item.getSale_num(), item.getMed_unit(),
            item.getMed_name(),
            item.getMed_spec()));
  }
}
