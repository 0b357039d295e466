/*
 * Fills each completed-consultation row from a ConsultInfo: the patient name, the price formatted
 * by DigitalUtils.formatMoneyRMB, the consultation title, and the end time formatted by
 * DateUtils.formatTime.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.utils.GlideUtils;

import java.util.List;

public class CompletedAdapter extends BaseQuickAdapter<ConsultInfo, BaseViewHolder> {

  public CompletedAdapter(List<ConsultInfo> data) {
    super(R.layout.item_completed, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ConsultInfo item) {
    TextView tvEvaluatoion = helper.getView(R.id.tv_evaluation);
    // item.getPatient() must be non-null, since its name is read from it directly.
    helper.setText(R.id.tv_name, item.getPatient().getPatient_name())
        .setText(R.id.tv_money, DigitalUtils.formatMoneyRMB(item.getConsult_price()))
        .setText(R.id.tv_desc, item.getConsultation_title())
        .setText(R.id.tv_last_time, DateUtils.formatTime(item.getConsult_end_time()));
    // The avatar always shows the default head drawable; no image from the patient record is
    // loaded.
    GlideUtils.loadImageView(helper.itemView.getContext(), R.drawable.ic_default_head,
        (ImageView) helper.getView(R.id.iv_avatar));
  }
}
