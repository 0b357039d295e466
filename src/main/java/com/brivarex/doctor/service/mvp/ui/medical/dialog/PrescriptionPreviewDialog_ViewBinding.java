/*
 * Connects the two view fields of PrescriptionPreviewDialog to views found by id, and clears them
 * again on unbind.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class PrescriptionPreviewDialog_ViewBinding implements Unbinder {
  private PrescriptionPreviewDialog target;

  public PrescriptionPreviewDialog_ViewBinding(PrescriptionPreviewDialog target) {
    // Searches the dialog's window decor view, so the window must already exist when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionPreviewDialog_ViewBinding(PrescriptionPreviewDialog target, View source) {
    this.target = target;

    // Required lookups fail with an exception that names the field if the layout lacks the id.
    target.closeIv = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv'");
    target.vPreviewPrescriptionIv = Utils.findRequiredViewAsType(source, R.id.preview_prescription_iv, "field 'vPreviewPrescriptionIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrescriptionPreviewDialog target = this.target;
    // A second unbind throws, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.vPreviewPrescriptionIv = null;
  }
}
