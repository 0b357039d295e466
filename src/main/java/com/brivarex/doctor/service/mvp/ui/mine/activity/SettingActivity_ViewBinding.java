/*
 * Wires SettingActivity's settings screen to its layout. The constructor finds 13 views by id and
 * stores them in the activity's fields. It gives 11 views a debouncing click listener that
 * forwards to onViewClicked, which must tell them apart by id. Seven views are both a field and a
 * click source. The rl_user_protocol, rl_protocol, rl_inf_share and rl_inf_collect rows only get a
 * listener. unbind nulls the fields and removes the listeners, and it throws if called again.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the bound activity plus one reference per clicked view, so that unbind can detach each
 * listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private SettingActivity target;

  private View view7f0c0172;

  private View view7f0c031d;

  private View view7f0c031f;

  private View view7f0c0321;

  private View view7f0c0323;

  private View view7f0c0326;

  private View view7f0c0327;

  private View view7f0c0328;

  private View view7f0c0329;

  private View view7f0c032a;

  private View view7f0c032b;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Back is a custom TextDrawableView; castView throws if the layout element with this id has
    // another type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    view7f0c0172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'mRlClearCache' and method 'onViewClicked'");
    target.mRlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    view7f0c031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_max_order, "field 'mRlMaxOrder' and method 'onViewClicked'");
    target.mRlMaxOrder = Utils.castView(view, R.id.rl_max_order, "field 'mRlMaxOrder'", RelativeLayout.class);
    view7f0c031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMaxOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_max_orderNumber, "field 'mTvMaxOrderNumber'", TextView.class);
    // Delete account is stored as a plain View with no cast, so its layout element may be any view
    // type.
    view = Utils.findRequiredView(source, R.id.rl_delete_account, "field 'mDeleteAccount' and method 'onViewClicked'");
    target.mDeleteAccount = view;
    view7f0c0321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notification switch is bound only as a field; this class sets no click or check listener
    // on it.
    target.mRlNotifyBtn = Utils.findRequiredViewAsType(source, R.id.rl_notify_btn, "field 'mRlNotifyBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_push_setting, "field 'mRlPushSetting' and method 'onViewClicked'");
    target.mRlPushSetting = Utils.castView(view, R.id.rl_push_setting, "field 'mRlPushSetting'", RelativeLayout.class);
    view7f0c0323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version text and state icon have no listener here; the rl_version row bound next does.
    target.mSettingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'mSettingVersion'", TextView.class);
    target.mVersionState = Utils.findRequiredViewAsType(source, R.id.version_state, "field 'mVersionState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'mRlVersion' and method 'onViewClicked'");
    target.mRlVersion = Utils.castView(view, R.id.rl_version, "field 'mRlVersion'", RelativeLayout.class);
    view7f0c0326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_loginout, "field 'mSettingLoginout' and method 'onViewClicked'");
    target.mSettingLoginout = Utils.castView(view, R.id.setting_loginout, "field 'mSettingLoginout'", AppCompatButton.class);
    view7f0c0327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views have no activity field, only a click listener.
    view = Utils.findRequiredView(source, R.id.rl_user_protocol, "method 'onViewClicked'");
    view7f0c0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'onViewClicked'");
    view7f0c0329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inf_share, "method 'onViewClicked'");
    view7f0c032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inf_collect, "method 'onViewClicked'");
    view7f0c032b = view;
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
    SettingActivity target = this.target;
    // Fails on a second call rather than touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 13 fields are nulled, so the activity stops holding its views after unbinding.
    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mRlClearCache = null;
    target.mTvCacheSize = null;
    target.mRlMaxOrder = null;
    target.mTvMaxOrderNumber = null;
    target.mDeleteAccount = null;
    target.mRlNotifyBtn = null;
    target.mRlPushSetting = null;
    target.mSettingVersion = null;
    target.mVersionState = null;
    target.mRlVersion = null;
    target.mSettingLoginout = null;

    // Each of the 11 listeners is removed, because the anonymous listeners keep a reference to the
    // activity; then the stored view reference is dropped.
    view7f0c0172.setOnClickListener(null);
    view7f0c0172 = null;
    view7f0c031d.setOnClickListener(null);
    view7f0c031d = null;
    view7f0c031f.setOnClickListener(null);
    view7f0c031f = null;
    view7f0c0321.setOnClickListener(null);
    view7f0c0321 = null;
    view7f0c0323.setOnClickListener(null);
    view7f0c0323 = null;
    view7f0c0326.setOnClickListener(null);
    view7f0c0326 = null;
    view7f0c0327.setOnClickListener(null);
    view7f0c0327 = null;
    view7f0c0328.setOnClickListener(null);
    view7f0c0328 = null;
    view7f0c0329.setOnClickListener(null);
    view7f0c0329 = null;
    view7f0c032a.setOnClickListener(null);
    view7f0c032a = null;
    view7f0c032b.setOnClickListener(null);
    view7f0c032b = null;
  }
}
