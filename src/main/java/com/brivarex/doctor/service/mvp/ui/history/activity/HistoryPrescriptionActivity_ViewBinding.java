/*
 * Binds HistoryPrescriptionActivity's view fields with ButterKnife. The constructor looks up each
 * id in the given root, by default the window's decor view, and stores the result on the activity.
 * unbind clears those fields again. The quoted field descriptions appear in the error raised when
 * a required view is missing.
 */
package com.brivarex.doctor.service.mvp.ui.history.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryPrescriptionActivity_ViewBinding implements Unbinder {
  private HistoryPrescriptionActivity target;

  public HistoryPrescriptionActivity_ViewBinding(HistoryPrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPrescriptionActivity_ViewBinding(HistoryPrescriptionActivity target, View source) {
    this.target = target;

    // Every id below must exist in the layout with a matching type, or the lookup throws instead
    // of leaving a null field.
    target.vBack = Utils.findRequiredViewAsType(source, R.id.v_back, "field 'vBack'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'vTitle'", TextView.class);
    target.vHistoryChinesePrescriptionRv = Utils.findRequiredViewAsType(source, R.id.history_chinese_prescription_rv, "field 'vHistoryChinesePrescriptionRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.list_empty_wrapper, "field 'vEmpty'");
  }

  @Override
  public void unbind() {
    HistoryPrescriptionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBack = null;
    target.vTitle = null;
    target.vHistoryChinesePrescriptionRv = null;
    target.refreshLayout = null;
    target.vEmpty = null;
  }
}
