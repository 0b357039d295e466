/*
 * ButterKnife binding for OrderPoolFragment. The constructor looks up each view by id in the
 * source view and assigns it to the matching fragment field. It also attaches debounced click
 * handlers that call onOrderIvClick and onStatusBarClick. unbind nulls those fields and detaches
 * both handlers, and it may run only once per binding. The two clickable views are kept in their
 * own fields because unbind still needs them after the fragment's references are cleared.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPoolFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call sees null and throws.
   */
  private OrderPoolFragment target;

  /**
   * Kept so unbind can remove the click listener attached to this view.
   */
  private View orderIvView;

  private View doctorStatusBarView;

  public OrderPoolFragment_ViewBinding(final OrderPoolFragment target, View source) {
    this.target = target;

    // Reused for the two lookups whose view also receives a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view is not of the given class. The description string supplies the field name for
    // that message.
    target.mTvOrderPoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_pool_title, "field 'mTvOrderPoolTitle'", AppCompatTextView.class);
    target.orderTypeMore = Utils.findRequiredViewAsType(source, R.id.order_pool_type_more, "field 'orderTypeMore'", ImageView.class);
    target.mTuTypeIcon = Utils.findRequiredViewAsType(source, R.id.order_pool_type_tu, "field 'mTuTypeIcon'", ImageView.class);
    target.mShiPinTypeIcon = Utils.findRequiredViewAsType(source, R.id.order_pool_type_shipin, "field 'mShiPinTypeIcon'", ImageView.class);
    // The view is looked up once as a plain View, then cast to ImageView for the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.order_iv, "field 'orderIv' and method 'onOrderIvClick'");
    target.orderIv = Utils.castView(view, R.id.order_iv, "field 'orderIv'", ImageView.class);
    orderIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so rapid repeated taps collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderIvClick();
      }
    });
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    target.vRv = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'vRv'", RecyclerView.class);
    target.restStateWrapper = Utils.findRequiredViewAsType(source, R.id.rest_state_wrapper, "field 'restStateWrapper'", ViewGroup.class);
    target.startServiceBtn = Utils.findRequiredView(source, R.id.start_service_btn, "field 'startServiceBtn'");
    target.authenticationWrapper = Utils.findRequiredViewAsType(source, R.id.authentication_wrapper, "field 'authenticationWrapper'", ViewGroup.class);
    target.auditStateTv = Utils.findRequiredViewAsType(source, R.id.audit_state_tv, "field 'auditStateTv'", TextView.class);
    target.goAuditBtn = Utils.findRequiredView(source, R.id.go_audit_btn, "field 'goAuditBtn'");
    target.goAuditTv = Utils.findRequiredViewAsType(source, R.id.tv_audit_state, "field 'goAuditTv'", TextView.class);
    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.list_empty_wrapper, "field 'emptyWrapper'", ViewGroup.class);
    // The status bar stays a plain View, and its handler passes the clicked view on to
    // onStatusBarClick.
    view = Utils.findRequiredView(source, R.id.doctor_status_bar, "field 'doctorStatusBar' and method 'onStatusBarClick'");
    target.doctorStatusBar = view;
    doctorStatusBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatusBarClick(v);
      }
    });
    target.scoreLevelInfoTv = Utils.findRequiredViewAsType(source, R.id.score_level_info_tv, "field 'scoreLevelInfoTv'", TextView.class);
    target.announcementBar = Utils.findRequiredView(source, R.id.announcement_bar, "field 'announcementBar'");
    target.announceTv = Utils.findRequiredViewAsType(source, R.id.announcement_tv, "field 'announceTv'", TextView.class);
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", ImageView.class);
    target.floatButtonCloseIv = Utils.findRequiredViewAsType(source, R.id.float_button_close_iv, "field 'floatButtonCloseIv'", ImageView.class);
    target.floatBtnWrapper = Utils.findRequiredView(source, R.id.float_button_wrapper, "field 'floatBtnWrapper'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so the binding counts as
    // cleared before the fragment's fields are reset.
    OrderPoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderPoolTitle = null;
    target.orderTypeMore = null;
    target.mTuTypeIcon = null;
    target.mShiPinTypeIcon = null;
    target.orderIv = null;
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
    target.announcementBar = null;
    target.announceTv = null;
    target.floatButton = null;
    target.floatButtonCloseIv = null;
    target.floatBtnWrapper = null;

    // Listeners are removed from the retained views before those references are dropped, so the
    // views no longer hold handlers that call into the fragment.
    orderIvView.setOnClickListener(null);
    orderIvView = null;
    doctorStatusBarView.setOnClickListener(null);
    doctorStatusBarView = null;
  }
}
