/*
 * Binds SignTeachingDialog's two button views from a view tree and releases them on unbind.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class SignTeachingDialog_ViewBinding implements Unbinder {
  private SignTeachingDialog target;

  public SignTeachingDialog_ViewBinding(SignTeachingDialog target) {
    // Uses the window decor view as the search root, so the layout must be in place when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignTeachingDialog_ViewBinding(SignTeachingDialog target, View source) {
    this.target = target;

    target.iKnowBtn = Utils.findRequiredView(source, R.id.btn_next_time, "field 'iKnowBtn'");
    target.goModifyBtn = Utils.findRequiredView(source, R.id.go_modify_btn, "field 'goModifyBtn'");
  }

  @Override
  public void unbind() {
    SignTeachingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail fast.
    this.target = null;

    target.iKnowBtn = null;
    target.goModifyBtn = null;
  }
}
