/*
 * Binds views from the inflated layout onto InServiceFragment's fields by id when constructed, and
 * wires the status bar's click to onStatusBarClick. The required lookups fail if an id is missing
 * or has the wrong type, so the layout must contain every view listed. unbind reverses the work:
 * it nulls each field and detaches the click listener, and it may run only once per binding.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InServiceFragment_ViewBinding implements Unbinder {
  private InServiceFragment target;

  /**
   * Kept separately so unbind can still detach the listener after the fragment's field has been
   * nulled.
   */
  private View doctorStatusBarView;

  public InServiceFragment_ViewBinding(final InServiceFragment target, View source) {
    this.target = target;

    View view;
    target.inServiceTv = Utils.findRequiredViewAsType(source, R.id.in_service_tv, "field 'inServiceTv'", TextView.class);
    target.restStateTv = Utils.findRequiredViewAsType(source, R.id.rest_state_tv, "field 'restStateTv'", TextView.class);
    target.serverStateTv = Utils.findRequiredViewAsType(source, R.id.server_state, "field 'serverStateTv'", TextView.class);
    target.mRefreshInService = Utils.findRequiredViewAsType(source, R.id.smart_refresh_in_service, "field 'mRefreshInService'", SmartRefreshLayout.class);
    target.mRvInService = Utils.findRequiredViewAsType(source, R.id.rv_in_service, "field 'mRvInService'", RecyclerView.class);
    target.restStateWrapper = Utils.findRequiredViewAsType(source, R.id.rest_state_wrapper, "field 'restStateWrapper'", ViewGroup.class);
    target.startServiceBtn = Utils.findRequiredView(source, R.id.start_service_btn, "field 'startServiceBtn'");
    target.authenticationWrapper = Utils.findRequiredViewAsType(source, R.id.authentication_wrapper, "field 'authenticationWrapper'", ViewGroup.class);
    target.auditStateTv = Utils.findRequiredViewAsType(source, R.id.audit_state_tv, "field 'auditStateTv'", TextView.class);
    target.goAuditBtn = Utils.findRequiredView(source, R.id.go_audit_btn, "field 'goAuditBtn'");
    target.goAuditTv = Utils.findRequiredViewAsType(source, R.id.tv_audit_state, "field 'goAuditTv'", TextView.class);
    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.list_empty_wrapper, "field 'emptyWrapper'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.doctor_status_bar, "field 'doctorStatusBar' and method 'onStatusBarClick'");
    target.doctorStatusBar = view;
    doctorStatusBarView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStatusBarClick(clicked);
      }
    });
    target.scoreLevelInfoTv = Utils.findRequiredViewAsType(source, R.id.score_level_info_tv, "field 'scoreLevelInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InServiceFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inServiceTv = null;
    target.restStateTv = null;
    target.serverStateTv = null;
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

    // Removing the listener drops the anonymous listener's reference to the fragment held by the
    // view.
    doctorStatusBarView.setOnClickListener(null);
    doctorStatusBarView = null;
  }
}
