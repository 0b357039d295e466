/*
 * Looks up the activity's title and profile button by id and stores them in its fields. Clicks on
 * the button and on the back view both go to onViewClicked. unbind clears the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class AuthenticationPassActivity_ViewBinding implements Unbinder {
  private AuthenticationPassActivity target;

  private View view2131297716;

  private View view2131296509;

  @UiThread
  public AuthenticationPassActivity_ViewBinding(AuthenticationPassActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationPassActivity_ViewBinding(final AuthenticationPassActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_goto_profile, "field 'mBtnGotoProfile' and method 'onViewClicked'");
    target.mBtnGotoProfile = Utils.castView(view, R.id.btn_goto_profile, "field 'mBtnGotoProfile'", AppCompatButton.class);
    view2131296509 = view;
    // Debounced: taps in quick succession are dropped before onViewClicked receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back is bound only for its click, with no field; the view is kept here so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.mTvTitlebarTitle = null;
    target.mBtnGotoProfile = null;

    // Both stored views drop their listeners so they no longer refer to the activity.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
  }
}
