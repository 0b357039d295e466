/*
 * Binds ClientLabelActivity's views and click handlers with ButterKnife. The constructor finds
 * each view by id in the root, the decor view by default, and stores the fields. It routes clicks
 * on the edit button, the back button and the add-label row into the activity's onClick. unbind
 * clears the fields and detaches those listeners.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class ClientLabelActivity_ViewBinding implements Unbinder {
  private ClientLabelActivity target;

  /**
   * Each clicked view is kept in a field only so unbind can detach its listener later.
   */
  private View view7f0905b4;

  private View view7f090334;

  private View view7f0905ef;

  public ClientLabelActivity_ViewBinding(ClientLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientLabelActivity_ViewBinding(final ClientLabelActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mRvUserLabel = Utils.findRequiredViewAsType(source, R.id.rv_user_label, "field 'mRvUserLabel'", RecyclerView.class);
    target.mFlLabels = Utils.findRequiredView(source, R.id.fl_labels, "field 'mFlLabels'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'mEmptyView'");
    // tv_edit is both a field and a click target, so it is looked up once, cast to TextView, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view7f0905ef = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_back, "method 'onClick'");
    view7f0905b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_user_label, "method 'onClick'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientLabelActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mRvUserLabel = null;
    target.mFlLabels = null;
    target.mEmptyView = null;
    target.mTvEdit = null;

    // Removing the listeners stops these views from calling the activity's onClick after
    // unbinding.
    view7f0905ef.setOnClickListener(null);
    view7f0905ef = null;
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
  }
}
