/*
 * Shows consultation pictures by passing each image string to GlideUtils with rounded corners, and
 * reports taps on each picture as child clicks.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.GlideUtils;

import java.util.List;

public class ConsultPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public ConsultPicAdapter(List<String> data) {
    super(R.layout.item_consult_pic, data);
  }

  /**
   * Allows another row layout, which must still contain iv_consult_pic for convert to fill it.
   */
  public ConsultPicAdapter(int layoutResId, List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    ImageView ivConsultPic = helper.getView(R.id.iv_consult_pic);
    GlideUtils.loadImageViewRound(helper.itemView.getContext(), item, 10, ivConsultPic);
    helper.addOnClickListener(R.id.iv_consult_pic);
  }
}
