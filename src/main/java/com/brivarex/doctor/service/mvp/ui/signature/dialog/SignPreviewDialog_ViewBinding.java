/*
 * Looks up the close icon and the preview ImageView for SignPreviewDialog and nulls them on
 * unbind.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class SignPreviewDialog_ViewBinding implements Unbinder {
  private SignPreviewDialog target;

  public SignPreviewDialog_ViewBinding(SignPreviewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignPreviewDialog_ViewBinding(SignPreviewDialog target, View source) {
    this.target = target;

    target.closeIv = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv'");
    // The typed lookup casts the found view to ImageView, so it fails if the view with that id is
    // of another type.
    target.vPreviewSignIv = Utils.findRequiredViewAsType(source, R.id.preview_sign_iv, "field 'vPreviewSignIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignPreviewDialog target = this.target;
    // Nulling target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.vPreviewSignIv = null;
  }
}
