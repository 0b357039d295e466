/*
 * Fills PromptAuthenticationActivity's button and text fields from views found by id, and sends
 * clicks on both to the activity's onViewClicked, which tells them apart by id. The constructor
 * does both lookups and sets both listeners. unbind nulls the fields and detaches the listeners,
 * and a second unbind throws. A missing view, or one of the wrong type, makes Utils throw with the
 * quoted field description.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class PromptAuthenticationActivity_ViewBinding implements Unbinder {
  private PromptAuthenticationActivity target;

  /**
   * Saved only so unbind can remove its listener after the activity field is nulled; mTvGoHomeView
   * below works the same way.
   */
  private View mBtnGotoAuthView;

  private View mTvGoHomeView;

  @UiThread
  public PromptAuthenticationActivity_ViewBinding(PromptAuthenticationActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptAuthenticationActivity_ViewBinding(final PromptAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_goto_auth, "field 'mBtnGotoAuth' and method 'onViewClicked'");
    target.mBtnGotoAuth = Utils.castView(view, R.id.btn_goto_auth, "field 'mBtnGotoAuth'", AppCompatButton.class);
    mBtnGotoAuthView = view;
    // Passes the clicked view on, so one handler can act on either control.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'mTvGoHome' and method 'onViewClicked'");
    target.mTvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'mTvGoHome'", TextView.class);
    mTvGoHomeView = view;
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
    PromptAuthenticationActivity target = this.target;
    // Throws on a repeat call, which shows that the earlier unbind already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnGotoAuth = null;
    target.mTvGoHome = null;

    // Uses the saved views here, because the activity's matching fields are already null.
    mBtnGotoAuthView.setOnClickListener(null);
    mBtnGotoAuthView = null;
    mTvGoHomeView.setOnClickListener(null);
    mTvGoHomeView = null;
  }
}
