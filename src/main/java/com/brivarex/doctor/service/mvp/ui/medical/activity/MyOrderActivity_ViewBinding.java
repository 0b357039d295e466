/*
 * Butter Knife binding for MyOrderActivity. The constructor looks up each view in the given root
 * by id, checks its type and stores it in the activity's fields. For the five clickable views it
 * also installs a debouncing listener that forwards taps to the activity's onClick. Those views
 * are kept here so unbind can later detach their listeners and drop every reference to the
 * activity.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; once it is null, the binding counts as released.
   */
  private MyOrderActivity target;

  /**
   * Clickable views are held separately from the activity's fields because unbind still needs them
   * to clear listeners after those fields are nulled.
   */
  private View tvBackView;

  private View tvStateSelectedLeftView;

  private View tvStateSelectedView;

  private View ivArrowView;

  private View ivArrowLeftView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the id is absent from the
    // layout, so every listed id must exist.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores taps that arrive too soon after one it has just handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_state_left, "field 'mTvStateSelectedLeft' and method 'onClick'");
    target.mTvStateSelectedLeft = Utils.castView(view, R.id.tv_state_left, "field 'mTvStateSelectedLeft'", TextView.class);
    tvStateSelectedLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_selected, "field 'mTvStateSelected' and method 'onClick'");
    target.mTvStateSelected = Utils.castView(view, R.id.tv_state_selected, "field 'mTvStateSelected'", TextView.class);
    tvStateSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onClick'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'mIvArrowLeft' and method 'onClick'");
    target.mIvArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'mIvArrowLeft'", ImageView.class);
    ivArrowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only get fields and no listeners, so unbind just nulls them.
    target.mRlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'mRlState'", RelativeLayout.class);
    target.mRvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'mRvMyOrder'", RecyclerView.class);
    target.mRefreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'mRefreshOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvStateSelectedLeft = null;
    target.mTvStateSelected = null;
    target.mIvArrow = null;
    target.mIvArrowLeft = null;
    target.mRlState = null;
    target.mRvMyOrder = null;
    target.mRefreshOrder = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvStateSelectedLeftView.setOnClickListener(null);
    tvStateSelectedLeftView = null;
    tvStateSelectedView.setOnClickListener(null);
    tvStateSelectedView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    ivArrowLeftView.setOnClickListener(null);
    ivArrowLeftView = null;
  }
}
