/*
 * Butter Knife binding for QnAPriceActivity. The constructor looks up each bound view under the
 * given root, assigns it to the activity's fields and wires the back and save views to
 * onViewClicked; unbind reverses this. The two click views are also kept in fields of this object,
 * so unbind can detach their listeners after the activity's own references are cleared. unbind may
 * run only once per binding.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;

public class QnAPriceActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a second unbind call is detected.
   */
  private QnAPriceActivity target;

  private View view2131297716;

  private View view2131296522;

  @UiThread
  public QnAPriceActivity_ViewBinding(QnAPriceActivity target) {
    // Without an explicit root the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QnAPriceActivity_ViewBinding(final QnAPriceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // that drops a bound id fails here rather than later.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    view2131297716 = view;
    // Clicks go through a debouncing listener, which drops further clicks until the main thread
    // has processed the current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitle'", TextView.class);
    target.mEdtCustomPrice = Utils.findRequiredViewAsType(source, R.id.edt_custom_price, "field 'mEdtCustomPrice'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", AppCompatButton.class);
    view2131296522 = view;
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
    QnAPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above.
    this.target = null;

    target.mLlRoot = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mEdtCustomPrice = null;
    target.mBtnSave = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the activity.
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
