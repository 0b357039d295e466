/*
 * Lists the drugs of a consultation, one row each with name, specification and quantity.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineDtosBean;

import java.util.List;

public class ConsultDrugAdapter extends BaseQuickAdapter<MedicineDtosBean, BaseViewHolder> {

  public ConsultDrugAdapter(List<MedicineDtosBean> data) {
    super(R.layout.item_consult_drug, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MedicineDtosBean item) {
    helper.setText(R.id.tv_name, item.getMed_name());
    helper.setText(R.id.tv_standard, item.getMed_spec());
    // The count and unit are joined without a separator, so a sale count of 2 with unit "box"
    // shows as "2box".
    helper.setText(R.id.tv_count, item.getSale_num() + item.getMed_unit());
  }
}
