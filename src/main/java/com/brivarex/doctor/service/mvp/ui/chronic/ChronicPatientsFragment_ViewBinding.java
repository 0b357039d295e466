/*
 * Binds the chronic patients fragment's tab layout and fragment container from the inflated view
 * and makes the search container call gotoSearch on click; unbind clears the fields and detaches
 * that listener, and may run only once.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivarex.doctor.service.R;

public final class ChronicPatientsFragment_ViewBinding implements Unbinder {
  private ChronicPatientsFragment target;

  private View searchContainerView;

  public ChronicPatientsFragment_ViewBinding(final ChronicPatientsFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'tabLayout'", TabLayout.class);
    // The container is looked up without a type check, so the fragment field stays a plain View.
    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    view = Utils.findRequiredView(source, R.id.search_container, "method 'gotoSearch'");
    searchContainerView = view;
    // Debounced, so quick repeated taps on the search area do not call gotoSearch twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
  }

  @Override
  public void unbind() {
    ChronicPatientsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.fragmentContainer = null;

    searchContainerView.setOnClickListener(null);
    searchContainerView = null;
  }
}
