/*
 * Binds SelectLabelActivity's views to its fields and routes the back button to its onClick;
 * unbind undoes this. The constructor looks up each required view in source, which is the window's
 * decor view when only the target is given. It keeps the back view so unbind can remove its
 * listener. unbind may run once only; a second call throws IllegalStateException.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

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

public class SelectLabelActivity_ViewBinding implements Unbinder {
  private SelectLabelActivity target;

  private View backView;

  @UiThread
  public SelectLabelActivity_ViewBinding(SelectLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLabelActivity_ViewBinding(final SelectLabelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mRvDepartment = Utils.findRequiredViewAsType(source, 2131297321, "field 'mRvDepartment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEditKey = Utils.findRequiredViewAsType(source, R.id.edit_search_key, "field 'mEditKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails the null check above.
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mRvDepartment = null;
    target.refreshLayout = null;
    target.mEditKey = null;

    // Removing the listener drops its reference to the activity before the view is released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
