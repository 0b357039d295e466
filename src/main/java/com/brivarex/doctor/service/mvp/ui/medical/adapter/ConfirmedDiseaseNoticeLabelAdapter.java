/*
 * Renders PatientDisease entries as deletable flex labels styled by whether the disease is
 * standard. Standard diseases get sky-blue text on the normal border; the others get red text on
 * the not-standard border.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.PatientDisease;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.List;

public class ConfirmedDiseaseNoticeLabelAdapter extends BaseQuickAdapter<PatientDisease, BaseViewHolder> {

  public ConfirmedDiseaseNoticeLabelAdapter(List<PatientDisease> data) {
    super(R.layout.item_confirmed_disease_label, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PatientDisease item) {
    // Flex grow 1 lets labels in the same Flexbox line widen to fill it. It is skipped when the
    // layout params are not Flexbox ones.
    ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
    if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
      FlexboxLayoutManager.LayoutParams flexboxLayoutParams = (FlexboxLayoutManager.LayoutParams) layoutParams;
      flexboxLayoutParams.setFlexGrow(1.0f);
    }
    TextView diseaseLabel = helper.getView(R.id.tv_user_label);
    diseaseLabel.setText(item.getDisease_name());
    // Both branches set the background and the text colour, so a recycled view never keeps the
    // styling of a previously bound item.
    if (item.getStandard()) {
      diseaseLabel.setBackgroundResource(R.drawable.shape_stroke_flow_bg);
      ViewUtils.textColor(mContext, diseaseLabel, R.color.color_blue_sky);
    } else {
      diseaseLabel.setBackgroundResource(R.drawable.shape_stroke_flow_bg_not_standard);
      ViewUtils.textColor(mContext, diseaseLabel, R.color.color_red_ff4946);
    }
    // Delete taps are reported through the item-child click listener.
    helper.addOnClickListener(R.id.iv_delete_label);
  }
}
