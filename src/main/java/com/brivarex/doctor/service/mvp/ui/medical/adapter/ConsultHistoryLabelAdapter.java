/*
 * Shows each UserLabel as the department and label name joined by ">". For example, department "X"
 * and label "Y" give "X>Y".
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;

import java.util.List;

public class ConsultHistoryLabelAdapter extends BaseQuickAdapter<UserLabel, BaseViewHolder> {

  public ConsultHistoryLabelAdapter(List<UserLabel> data) {
    super(R.layout.item_user_label, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, UserLabel item) {
    ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
    // Flex grow 1 is set only under a FlexboxLayoutManager, so labels fill their line.
    // ConsultHistoryAdapter configures that manager on the nested list when one is attached.
    if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
      FlexboxLayoutManager.LayoutParams flexboxLayoutParams = (FlexboxLayoutManager.LayoutParams) layoutParams;
      flexboxLayoutParams.setFlexGrow(1.0f);
    }
    helper.setText(R.id.tv_user_label, item.getDept_name() + ">" + item.getLabel_name());
  }
}
