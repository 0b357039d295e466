/*
 * Connects InviteDownloadActivity to its views and click handling, then tears that down again. The
 * constructor looks up each required view under a root, stores it in the activity's fields, and
 * gives the back and share views debounced listeners that call onViewClicked. unbind clears those
 * fields and listeners and may run only once per binding.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;

public class InviteDownloadActivity_ViewBinding implements Unbinder {
  private InviteDownloadActivity target;

  /**
   * view2131297716 keeps the back view and view2131297694 the share view, which has no activity
   * field, so unbind can still remove their listeners.
   */
  private View view2131297716;

  private View view2131297694;

  @UiThread
  public InviteDownloadActivity_ViewBinding(InviteDownloadActivity target) {
    // With no root given, the window's decor view is used to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDownloadActivity_ViewBinding(final InviteDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.ivQrcodeDown = Utils.findRequiredViewAsType(source, R.id.ivQrcodeDown, "field 'ivQrcodeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvShowShare, "method 'onViewClicked'");
    view2131297694 = view;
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
    InviteDownloadActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.ivQrcodeDown = null;

    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
  }
}
