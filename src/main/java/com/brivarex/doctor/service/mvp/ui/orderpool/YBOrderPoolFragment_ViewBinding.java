/*
 * ButterKnife binding for YBOrderPoolFragment. The constructor looks up each view by id in the
 * source view and stores it in the fragment's field, attaching no click handlers. unbind sets
 * every one of those fields back to null. Each lookup throws IllegalStateException if its id is
 * missing or the view has the wrong type, naming the field from its description string.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YBOrderPoolFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call throws instead of clearing the fields again.
   */
  private YBOrderPoolFragment target;

  public YBOrderPoolFragment_ViewBinding(YBOrderPoolFragment target, View source) {
    this.target = target;

    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    target.vRv = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'vRv'", RecyclerView.class);
    target.restStateWrapper = Utils.findRequiredViewAsType(source, R.id.rest_state_wrapper, "field 'restStateWrapper'", ViewGroup.class);
    target.startServiceBtn = Utils.findRequiredView(source, R.id.start_service_btn, "field 'startServiceBtn'");
    target.authenticationWrapper = Utils.findRequiredViewAsType(source, R.id.authentication_wrapper, "field 'authenticationWrapper'", ViewGroup.class);
    target.auditStateTv = Utils.findRequiredViewAsType(source, R.id.audit_state_tv, "field 'auditStateTv'", TextView.class);
    target.goAuditBtn = Utils.findRequiredView(source, R.id.go_audit_btn, "field 'goAuditBtn'");
    target.goAuditTv = Utils.findRequiredViewAsType(source, R.id.tv_audit_state, "field 'goAuditTv'", TextView.class);
    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.list_empty_wrapper, "field 'emptyWrapper'", ViewGroup.class);
    // The status bar is bound as a plain View with no click handler, unlike in OrderPoolFragment's
    // binding.
    target.doctorStatusBar = Utils.findRequiredView(source, R.id.doctor_status_bar, "field 'doctorStatusBar'");
    target.scoreLevelInfoTv = Utils.findRequiredViewAsType(source, R.id.score_level_info_tv, "field 'scoreLevelInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    YBOrderPoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as finished even while the fragment's
    // references are being reset.
    this.target = null;

    target.vRefreshLayout = null;
    target.vRv = null;
    target.restStateWrapper = null;
    target.startServiceBtn = null;
    target.authenticationWrapper = null;
    target.auditStateTv = null;
    target.goAuditBtn = null;
    target.goAuditTv = null;
    target.emptyWrapper = null;
    target.doctorStatusBar = null;
    target.scoreLevelInfoTv = null;
  }
}
