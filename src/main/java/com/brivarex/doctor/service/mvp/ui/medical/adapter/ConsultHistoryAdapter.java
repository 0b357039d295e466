/*
 * Renders past consultations with time, question and, when present, a nested list of labels. Each
 * bind builds a new ConsultHistoryLabelAdapter for the row's labels. Label taps are forwarded to
 * this adapter's item click listener as taps on the whole row.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.utils.DateUtils;

import java.util.List;

public class ConsultHistoryAdapter extends BaseQuickAdapter<ConsultHistory, BaseViewHolder> {

  public ConsultHistoryAdapter(List<ConsultHistory> data) {
    super(R.layout.item_consult_history, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ConsultHistory item) {
    helper.setText(R.id.tv_time, DateUtils.formatTime(item.getConsultation_time()))
        .setText(R.id.tv_question, item.getConsultation_title());

    List<UserLabel> labels = item.getLabels();
    // A null label list and an empty one both hide the label list.
    if (labels != null && labels.size() > 0) {
      // In this helper, setGone with true makes the view visible, and false sets it to GONE.
      helper.setGone(R.id.rv_label, true);
      RecyclerView rvLabels = helper.getView(R.id.rv_label);
      // The Flexbox settings are applied only when a layout manager is already attached, and the
      // cast assumes it is a FlexboxLayoutManager. Rows wrap, and labels are spread with space
      // around them.
      if (rvLabels.getLayoutManager() != null) {
        FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) rvLabels.getLayoutManager();
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        rvLabels.setLayoutManager(flexboxLayoutManager);
      }
      // A fresh adapter per bind ensures a recycled row shows only this item's labels. The row
      // position is read when a label is tapped, not at bind time.
      ConsultHistoryLabelAdapter labelAdapter = new ConsultHistoryLabelAdapter(labels);
      // A click on a label is forwarded as a click on the whole history item
      labelAdapter.setOnItemClickListener((adapter, view, position) -> getOnItemClickListener()
          .onItemClick(this, helper.itemView, helper.getAdapterPosition()));
      rvLabels.setAdapter(labelAdapter);
    } else {
      helper.setGone(R.id.rv_label, false);
    }
  }
}
