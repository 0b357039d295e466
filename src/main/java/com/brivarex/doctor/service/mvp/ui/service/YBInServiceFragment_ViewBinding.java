/*
 * Binds the views of YBInServiceFragment's layout to its fields with ButterKnife. The constructor
 * looks up each view by id in the given root view and assigns it to the matching field. unbind
 * sets those same fields to null, so the fragment stops holding the views. unbind may run only
 * once per binding, because it clears its own target reference.
 */
package com.brivarex.doctor.service.mvp.ui.service;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YBInServiceFragment_ViewBinding implements Unbinder {
  private YBInServiceFragment target;

  public YBInServiceFragment_ViewBinding(YBInServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source, and the
    // typed lookups also cast the view to the given class.
    target.mRefreshInService = Utils.findRequiredViewAsType(source, R.id.smart_refresh_in_service, "field 'mRefreshInService'", SmartRefreshLayout.class);
    target.mRvInService = Utils.findRequiredViewAsType(source, R.id.rv_in_service, "field 'mRvInService'", RecyclerView.class);
    target.restStateWrapper = Utils.findRequiredViewAsType(source, R.id.rest_state_wrapper, "field 'restStateWrapper'", ViewGroup.class);
    // startServiceBtn, goAuditBtn and doctorStatusBar are bound as plain View, so no cast to a
    // narrower type is checked for them.
    target.startServiceBtn = Utils.findRequiredView(source, R.id.start_service_btn, "field 'startServiceBtn'");
    target.authenticationWrapper = Utils.findRequiredViewAsType(source, R.id.authentication_wrapper, "field 'authenticationWrapper'", ViewGroup.class);
    target.auditStateTv = Utils.findRequiredViewAsType(source, R.id.audit_state_tv, "field 'auditStateTv'", TextView.class);
    target.goAuditBtn = Utils.findRequiredView(source, R.id.go_audit_btn, "field 'goAuditBtn'");
    target.goAuditTv = Utils.findRequiredViewAsType(source, R.id.tv_audit_state, "field 'goAuditTv'", TextView.class);
    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.list_empty_wrapper, "field 'emptyWrapper'", ViewGroup.class);
    target.doctorStatusBar = Utils.findRequiredView(source, R.id.doctor_status_bar, "field 'doctorStatusBar'");
    target.scoreLevelInfoTv = Utils.findRequiredViewAsType(source, R.id.score_level_info_tv, "field 'scoreLevelInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    YBInServiceFragment target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshInService = null;
    target.mRvInService = null;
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
