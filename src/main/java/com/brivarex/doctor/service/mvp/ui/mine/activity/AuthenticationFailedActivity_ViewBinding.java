/*
 * Looks up the activity's back view, title, remark and re-authenticate button by id and stores
 * them in its fields. Clicks on the back view and on the button both go to onViewClicked. unbind
 * clears the fields and listeners, and a second call throws IllegalStateException.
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
import com.brivarex.doctor.service.widget.TextDrawableView;

public class AuthenticationFailedActivity_ViewBinding implements Unbinder {
  private AuthenticationFailedActivity target;

  private View view2131297716;

  private View view2131296516;

  @UiThread
  public AuthenticationFailedActivity_ViewBinding(AuthenticationFailedActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationFailedActivity_ViewBinding(final AuthenticationFailedActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_back is missing from the layout, and castView throws if it is not a
    // TextDrawableView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    view2131297716 = view;
    // Passes the clicked view to onViewClicked, which tells the two buttons apart by id; quick
    // repeated taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_auth, "field 'mBtnReAuth' and method 'onViewClicked'");
    target.mBtnReAuth = Utils.castView(view, R.id.btn_re_auth, "field 'mBtnReAuth'", AppCompatButton.class);
    view2131296516 = view;
    // Same debounced forwarding for the re-authenticate button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvRemark = null;
    target.mBtnReAuth = null;

    // Both stored views drop their listeners so they no longer refer to the activity.
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
