/*
 * Binds QuickLoginActivity's view fields and its onClick handler to the layout. The constructor
 * finds each required view by id, casts it into the matching field, and gives each clickable view
 * a debouncing listener that forwards to target.onClick. A missing view or wrong type fails right
 * there, and the description string names the field or method involved. The binding keeps its own
 * references to the clickable views, so unbind can detach listeners even from the two protocol
 * views that have no field on the activity.
 */
package com.brivarex.doctor.service.mvp.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.GetVerifyButton;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null to detect a second call.
   */
  private QuickLoginActivity target;

  /**
   * The views that received a listener, kept only so unbind can remove it.
   */
  private View ivClearView;
  private View ivArrowDownView;
  private View tvMsgCodeView;
  private View btnLoginView;
  private View loginProtocolCheckIvView;
  private View userProtocolTvView;
  private View privacyProtocolTvView;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'mEditPhone'", EditText.class);
    // The lookup and the cast are separate steps so that the same view object can then receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = Utils.castView(view, R.id.ivClear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrowDown, "field 'mIvArrowDown' and method 'onClick'");
    target.mIvArrowDown = Utils.castView(view, R.id.ivArrowDown, "field 'mIvArrowDown'", ImageView.class);
    ivArrowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditMsgCode = Utils.findRequiredViewAsType(source, R.id.editMsgCode, "field 'mEditMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvMsgCode, "field 'mTvMsgCode' and method 'onClick'");
    target.mTvMsgCode = Utils.castView(view, R.id.tvMsgCode, "field 'mTvMsgCode'", GetVerifyButton.class);
    tvMsgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_protocol_check_iv, "field 'vLoginProtocolCheckIv' and method 'onClick'");
    target.vLoginProtocolCheckIv = Utils.castView(view, R.id.login_protocol_check_iv, "field 'vLoginProtocolCheckIv'", ImageView.class);
    loginProtocolCheckIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for clicks; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.user_protocol_tv, "method 'onClick'");
    userProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_protocol_tv, "method 'onClick'");
    privacyProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means any later use of these views in the activity will fail with a null
    // reference.
    target.mIvAvatar = null;
    target.mRlPhone = null;
    target.mEditPhone = null;
    target.mIvClear = null;
    target.mIvArrowDown = null;
    target.mEditMsgCode = null;
    target.mTvMsgCode = null;
    target.mBtnLogin = null;
    target.vLoginProtocolCheckIv = null;

    // Removing each listener stops the views from holding the activity through the listener's
    // captured target.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivArrowDownView.setOnClickListener(null);
    ivArrowDownView = null;
    tvMsgCodeView.setOnClickListener(null);
    tvMsgCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    loginProtocolCheckIvView.setOnClickListener(null);
    loginProtocolCheckIvView = null;
    userProtocolTvView.setOnClickListener(null);
    userProtocolTvView = null;
    privacyProtocolTvView.setOnClickListener(null);
    privacyProtocolTvView = null;
  }
}
