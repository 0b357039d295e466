/*
 * Finds UploadSignDialog's four menu button views under a given root and nulls them on unbind.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class UploadSignDialog_ViewBinding implements Unbinder {
  private UploadSignDialog target;

  /**
   * Defaults the search root to the dialog window's decor view.
   */
  public UploadSignDialog_ViewBinding(UploadSignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadSignDialog_ViewBinding(UploadSignDialog target, View source) {
    this.target = target;

    // Each lookup is required, so an id absent from the inflated layout makes binding fail instead
    // of leaving a null field.
    target.chooseImageBtn = Utils.findRequiredView(source, R.id.image_choose_btn, "field 'chooseImageBtn'");
    target.takePictureBtn = Utils.findRequiredView(source, R.id.take_picture_btn, "field 'takePictureBtn'");
    target.cancelBtn = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.exampleBtn = Utils.findRequiredView(source, R.id.look_example_btn, "field 'exampleBtn'");
  }

  @Override
  public void unbind() {
    UploadSignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a second unbind throws.
    this.target = null;

    target.chooseImageBtn = null;
    target.takePictureBtn = null;
    target.cancelBtn = null;
    target.exampleBtn = null;
  }
}
