/*
 * Shows each disease name as a bordered label with a delete icon. When the list is laid out by a
 * FlexboxLayoutManager, the labels are stretched to share the row space.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brivarex.doctor.service.R;

import java.util.List;

public class ConfirmedDiseaseLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public ConfirmedDiseaseLabelAdapter(List<String> data) {
    super(R.layout.item_confirmed_disease_label, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
    // Other layout managers give other LayoutParams types. For them the grow setting is skipped
    // and the label keeps its own width.
    if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
      FlexboxLayoutManager.LayoutParams flexboxLayoutParams = (FlexboxLayoutManager.LayoutParams) layoutParams;
      flexboxLayoutParams.setFlexGrow(1.0f);
    }
    TextView diseaseLabel = helper.getView(R.id.tv_user_label);
    diseaseLabel.setText(item);
    diseaseLabel.setBackgroundResource(R.drawable.shape_stroke_flow_bg);
    // Registers the delete icon as a child view, so taps on it reach the adapter's item-child
    // click listener rather than the item click listener.
    helper.addOnClickListener(R.id.iv_delete_label);
  }
}
