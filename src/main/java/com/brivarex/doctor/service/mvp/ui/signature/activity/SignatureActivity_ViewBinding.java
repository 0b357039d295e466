/*
 * Connects SignatureActivity's view fields to views found by id in its layout and clears them
 * again on unbind. Each lookup fails with an error that names the field if the id is missing or
 * the view has another type.
 */
package com.brivarex.doctor.service.mvp.ui.signature.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", TextView.class);
    target.vBack = Utils.findRequiredViewAsType(source, R.id.v_back, "field 'vBack'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.vCaSignatureView = Utils.findRequiredView(source, R.id.ca_signature_view, "field 'vCaSignatureView'");
    target.vNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'vNameTv'", TextView.class);
    target.vDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'vDateTv'", TextView.class);
    target.vWritingSignatureIv = Utils.findRequiredViewAsType(source, R.id.writing_signature_iv, "field 'vWritingSignatureIv'", ImageView.class);
    target.vPreviewSignatureBtn = Utils.findRequiredViewAsType(source, R.id.preview_signature_btn, "field 'vPreviewSignatureBtn'", TextView.class);
    target.vModifySignatureBtn = Utils.findRequiredViewAsType(source, R.id.modify_signature_btn, "field 'vModifySignatureBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vBack = null;
    target.vCaSignatureView = null;
    target.vNameTv = null;
    target.vDateTv = null;
    target.vWritingSignatureIv = null;
    target.vPreviewSignatureBtn = null;
    target.vModifySignatureBtn = null;
  }
}
