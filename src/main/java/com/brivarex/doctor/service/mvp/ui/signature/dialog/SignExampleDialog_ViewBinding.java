/*
 * Wires SignExampleDialog's close button from a view tree and clears it again on unbind.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class SignExampleDialog_ViewBinding implements Unbinder {
  private SignExampleDialog target;

  /**
   * Without an explicit source, the views are looked up under the dialog window's decor view, so
   * the dialog's layout must already be inflated there.
   */
  public SignExampleDialog_ViewBinding(SignExampleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignExampleDialog_ViewBinding(SignExampleDialog target, View source) {
    this.target = target;

    target.closeBtn = Utils.findRequiredView(source, R.id.btn_close, "field 'closeBtn'");
  }

  @Override
  public void unbind() {
    SignExampleDialog target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
  }
}
