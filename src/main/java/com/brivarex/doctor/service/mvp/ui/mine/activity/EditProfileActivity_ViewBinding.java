/*
 * Connects EditProfileActivity to its layout. The constructor stores the back view, the title and
 * both edit fields in the activity, and wires tv_back and btn_edit_submit to onViewClicked. unbind
 * clears the fields and the listeners. tv_back is both a field and a click target, so one lookup
 * serves both.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Keeps the tv_back view so unbind can remove its listener.
   */
  private View view2131297716;

  /**
   * Keeps the btn_edit_submit view so unbind can remove its listener.
   */
  private View view2131296506;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    // castView throws if tv_back is not a TextDrawableView, and the message names the field.
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if its id is missing or has the wrong type, naming the field in
    // the message.
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mEdtSpcial = Utils.findRequiredViewAsType(source, R.id.edt_special, "field 'mEdtSpcial'", AppCompatEditText.class);
    target.mEdtIntro = Utils.findRequiredViewAsType(source, R.id.edt_intro, "field 'mEdtIntro'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_submit, "method 'onViewClicked'");
    view2131296506 = view;
    // Debounced like the back button, so a quick double tap on submit reaches onViewClicked once
    // and does not send the save twice.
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
    EditProfileActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds views after unbind.
    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mEdtSpcial = null;
    target.mEdtIntro = null;

    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
  }
}
