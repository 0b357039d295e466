/*
 * Fills PersonalCenterActivity's nine view fields from views found by id under a root view, and
 * sends clicks on the back control and the edit button to its shared onViewClicked handler. The
 * constructor does every lookup and sets both listeners. unbind nulls the fields and detaches the
 * listeners, and it is allowed once per instance. A missing view, or one whose type differs from
 * the field's, makes Utils throw with the quoted field description.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check at the top of unbind relies on this.
   */
  private PersonalCenterActivity target;

  /**
   * Kept only so unbind can detach this listener, as is mBtnEditProfileView below.
   */
  private View mTvBackView;

  private View mBtnEditProfileView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the decor view as the search root, so this constructor needs the activity's layout to
    // be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    mTvBackView = view;
    // Passes the clicked view on, because onViewClicked chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only, so they get no listener and no saved reference.
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mIvQrcodeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_avatar, "field 'mIvQrcodeAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorPosition = Utils.findRequiredViewAsType(source, R.id.tv_doctor_position, "field 'mTvDoctorPosition'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'mTvSpecialty'", TextView.class);
    target.mTvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mTvProfile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_profile, "field 'mBtnEditProfile' and method 'onViewClicked'");
    target.mBtnEditProfile = Utils.castView(view, R.id.btn_edit_profile, "field 'mBtnEditProfile'", AppCompatButton.class);
    mBtnEditProfileView = view;
    // The edit button shares the handler with the back control; a debounced click opens the
    // profile editor.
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
    PersonalCenterActivity target = this.target;
    // Calling unbind twice throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mIvQrcodeAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorPosition = null;
    target.mTvHospital = null;
    target.mTvSpecialty = null;
    target.mTvProfile = null;
    target.mBtnEditProfile = null;

    // Detaches listeners through the saved references, since the matching activity fields are
    // already null.
    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
    mBtnEditProfileView.setOnClickListener(null);
    mBtnEditProfileView = null;
  }
}
