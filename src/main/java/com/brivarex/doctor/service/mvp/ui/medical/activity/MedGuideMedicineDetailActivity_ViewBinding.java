/*
 * Binds the seven widgets of MedGuideMedicineDetailActivity from a view tree into its fields and
 * nulls them again in unbind. None of these widgets get click listeners here, because the activity
 * attaches its own in initData. A missing id fails construction instead of leaving a null field.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class MedGuideMedicineDetailActivity_ViewBinding implements Unbinder {
  private MedGuideMedicineDetailActivity target;

  public MedGuideMedicineDetailActivity_ViewBinding(MedGuideMedicineDetailActivity target) {
    // The decor view root requires the content view to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MedGuideMedicineDetailActivity_ViewBinding(MedGuideMedicineDetailActivity target,
      View source) {
    this.target = target;

    target.vProductImgIv = Utils.findRequiredViewAsType(source, R.id.product_img_iv, "field 'vProductImgIv'", ImageView.class);
    target.vProductNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'vProductNameTv'", TextView.class);
    target.vManufactureTv = Utils.findRequiredViewAsType(source, R.id.manufacture_tv, "field 'vManufactureTv'", TextView.class);
    target.vInstructionTv = Utils.findRequiredViewAsType(source, R.id.instruction_tv, "field 'vInstructionTv'", TextView.class);
    target.vAddPrescriptionBtn = Utils.findRequiredViewAsType(source, R.id.add_prescription_btn, "field 'vAddPrescriptionBtn'", TextView.class);
    target.vTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'vTitleTv'", TextView.class);
    // Stored as a plain View, so no cast is needed. The activity only sets a click listener on it.
    target.vBackView = Utils.findRequiredView(source, R.id.tv_left_title_back, "field 'vBackView'");
  }

  @Override
  public void unbind() {
    MedGuideMedicineDetailActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after they are destroyed.
    target.vProductImgIv = null;
    target.vProductNameTv = null;
    target.vManufactureTv = null;
    target.vInstructionTv = null;
    target.vAddPrescriptionBtn = null;
    target.vTitleTv = null;
    target.vBackView = null;
  }
}
