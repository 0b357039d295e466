/*
 * Binds QuickReplyActivity's views and click handlers to a view tree, and undoes that binding on
 * unbind. The constructor finds each required view by id, throwing if one is missing, and assigns
 * it to the activity's field. It also attaches debounced click listeners that forward to the
 * activity's onClick. unbind clears those fields and listeners so the views stop holding the
 * activity.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuickReplyActivity_ViewBinding implements Unbinder {
  private QuickReplyActivity target;

  private View view2131297716;

  private View view2131297074;

  public QuickReplyActivity_ViewBinding(QuickReplyActivity target) {
    // Uses the window's decor view as the root, so binding must happen after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public QuickReplyActivity_ViewBinding(final QuickReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mRvQuickReply = Utils.findRequiredViewAsType(source, R.id.rv_quick_reply, "field 'mRvQuickReply'", RecyclerView.class);
    target.mRefreshQuickReply = Utils.findRequiredViewAsType(source, R.id.refresh_quick_reply, "field 'mRefreshQuickReply'", SmartRefreshLayout.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_key_input, "field 'mSearchInput'", EditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_title_bar_back, "method 'onClick'");
    view2131297716 = view;
    // Debouncing drops extra clicks that arrive in quick succession, so a double tap runs onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_label, "method 'onClick'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickReplyActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mRvQuickReply = null;
    target.mRefreshQuickReply = null;
    target.mSearchInput = null;
    target.mSearchBtn = null;

    // Detaching the listeners removes the last references from these views back to the activity.
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
  }
}
