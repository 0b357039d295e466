/*
 * A Butter Knife binding for CommonChinesePrescriptionActivity. The constructor finds each
 * annotated view id inside a root view and assigns it to the matching activity field. unbind nulls
 * those fields and the held target, so the activity's views can be released.
 */
package com.brivarex.doctor.service.mvp.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class CommonChinesePrescriptionActivity_ViewBinding implements Unbinder {
  private CommonChinesePrescriptionActivity target;

  public CommonChinesePrescriptionActivity_ViewBinding(CommonChinesePrescriptionActivity target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommonChinesePrescriptionActivity_ViewBinding(CommonChinesePrescriptionActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the quoted field name appears
    // in that error.
    target.vBack = Utils.findRequiredView(source, R.id.tv_back, "field 'vBack'");
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTitle'", TextView.class);
    target.vRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'vRightBtn'", TextView.class);
    target.vCommonChinesePrescriptionRv = Utils.findRequiredViewAsType(source, R.id.common_chinese_prescription_rv, "field 'vCommonChinesePrescriptionRv'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.prescription_name_et, "field 'editText'", EditText.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.list_empty_wrapper, "field 'vEmpty'");
  }

  @Override
  public void unbind() {
    CommonChinesePrescriptionActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first means later calls fail fast instead of nulling fields
    // twice.
    this.target = null;

    target.vBack = null;
    target.vTitle = null;
    target.vRightBtn = null;
    target.vCommonChinesePrescriptionRv = null;
    target.editText = null;
    target.vEmpty = null;
  }
}
