/*
 * Wires RpDrugSelectActivity's views by resource id. The constructor looks up the title, search
 * field, list, refresh layout, selected count and submit views in the source tree and stores them
 * in the activity's fields. It routes clicks on submit and back to the activity's onViewClicked.
 * Each lookup throws if its id is missing or has the wrong type. unbind may run once; afterwards
 * the fields are null and the listeners are removed.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the search field, the list, the selected count and submit, and the back and submit clicks.
 */
public class RpDrugSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private RpDrugSelectActivity target;

  /**
   * Submit view, kept so unbind can remove its listener.
   */
  private View view2131493277;

  /**
   * Back view, kept only so unbind can remove its listener.
   */
  private View view2131493627;

  @UiThread
  public RpDrugSelectActivity_ViewBinding(RpDrugSelectActivity target) {
    // Uses the window's decor view as the search root, so the content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RpDrugSelectActivity_ViewBinding(final RpDrugSelectActivity target, View source) {
    this.target = target;

    View view;
    target.vTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'vTvTitlebarTitle'", TextView.class);
    target.vEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'vEtSearch'", EditText.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'vRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.vTvSelectedAmount = Utils.findRequiredViewAsType(source, R.id.tv_selected_amount, "field 'vTvSelectedAmount'", TextView.class);
    // One lookup serves both the field and the click listener; the description string names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'vTvSubmit' and method 'onViewClicked'");
    target.vTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'vTvSubmit'", TextView.class);
    view2131493277 = view;
    // The debouncing listener ignores a tap that arrives before the previous click has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.riv_title_bar_back, "method 'onViewClicked'");
    view2131493627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RpDrugSelectActivity target = this.target;
    // A second unbind fails with an exception instead of touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvTitlebarTitle = null;
    target.vEtSearch = null;
    target.vRecyclerView = null;
    target.mRefreshLayout = null;
    target.vTvSelectedAmount = null;
    target.vTvSubmit = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // classes.
    view2131493277.setOnClickListener(null);
    view2131493277 = null;
    view2131493627.setOnClickListener(null);
    view2131493627 = null;
  }
}
