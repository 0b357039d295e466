/*
 * Connects AuthenticationUnderReviewActivity to its layout. The constructor stores the title
 * TextView in the activity and wires tv_back and btn_goto_home to onViewClicked, and unbind undoes
 * all of it. The two View fields keep the click targets so unbind can remove their listeners.
 * Every lookup is required, so the layout must already be set when this runs.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class AuthenticationUnderReviewActivity_ViewBinding implements Unbinder {
  private AuthenticationUnderReviewActivity target;

  private View view2131297716;

  private View view2131296508;

  @UiThread
  public AuthenticationUnderReviewActivity_ViewBinding(AuthenticationUnderReviewActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationUnderReviewActivity_ViewBinding(final AuthenticationUnderReviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297716 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_home, "method 'onViewClicked'");
    view2131296508 = view;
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
    AuthenticationUnderReviewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitlebarTitle = null;

    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
