/*
 * A Butter Knife binding for MyPatientActivity. The constructor finds each annotated view in the
 * root view and assigns it to the activity's fields, then attaches a click listener on the back
 * view that calls onViewClicked. unbind nulls the fields and the target, and removes that
 * listener. It can run only once.
 */
package com.brivarex.doctor.service.mvp.ui.contact.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.SearchEditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.yokeyword.indexablerv.IndexableLayout;

public class MyPatientActivity_ViewBinding implements Unbinder {
  private MyPatientActivity target;

  /**
   * Keeps the back view that has the click listener, so unbind can detach the listener.
   */
  private View view7f0905b4;

  public MyPatientActivity_ViewBinding(MyPatientActivity target) {
    // Uses the window's decor view as the root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public MyPatientActivity_ViewBinding(final MyPatientActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, naming the field in the error message.
    target.mSearchEditView = Utils.findRequiredViewAsType(source, R.id.edit_search_key, "field 'mSearchEditView'", SearchEditView.class);
    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.indexLayout, "field 'mIndexLayout'", IndexableLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_patient, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyList = Utils.findRequiredView(source, R.id.ll_empty_user, "field 'mEmptyList'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f0905b4 = view;
    // A DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyPatientActivity target = this.target;
    // Calling unbind twice throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditView = null;
    target.mIndexLayout = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyList = null;
    target.mTvTitle = null;

    // Removing the listener breaks its reference to the target, which would otherwise keep the
    // activity reachable through the view.
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
  }
}
