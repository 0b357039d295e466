/*
 * Binds MyQRcodeActivity's eight views by id from a root view and releases them in unbind. Back
 * and share are looked up as plain views, cast, and given debouncing listeners. Both listeners
 * call onViewClicked with the clicked view, so that method tells them apart by id. The
 * required-view lookups fail at bind time when an id is missing or its view has the wrong type.
 * unbind may run once: it clears the target, every bound field and both listeners.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;

@SuppressWarnings("ALL")
public class MyQRcodeActivity_ViewBinding implements Unbinder {
  private MyQRcodeActivity target;

  /**
   * The back and share views are kept so unbind can remove their click listeners after the
   * activity's fields are nulled.
   */
  private View tvBackView;

  private View btnShareView;

  @UiThread
  public MyQRcodeActivity_ViewBinding(MyQRcodeActivity target) {
    // Searches the activity window's decor view, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRcodeActivity_ViewBinding(final MyQRcodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mIvQrcodeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_avatar, "field 'mIvQrcodeAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorPosition = Utils.findRequiredViewAsType(source, R.id.tv_doctor_position, "field 'mTvDoctorPosition'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mIvMyQrcode = Utils.findRequiredViewAsType(source, R.id.iv_my_qrcode, "field 'mIvMyQrcode'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", AppCompatButton.class);
    btnShareView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap on share reaches
    // onViewClicked only once.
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
    MyQRcodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mIvQrcodeAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorPosition = null;
    target.mTvHospital = null;
    target.mIvMyQrcode = null;
    target.btnShare = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
