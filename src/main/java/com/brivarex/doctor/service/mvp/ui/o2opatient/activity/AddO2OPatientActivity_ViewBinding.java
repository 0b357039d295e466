/*
 * Finds the add-patient screen's seven views by ID and assigns each to the matching activity
 * field. It clears them all on unbind, so the activity no longer holds them.
 */
package com.brivarex.doctor.service.mvp.ui.o2opatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class AddO2OPatientActivity_ViewBinding implements Unbinder {
  private AddO2OPatientActivity target;

  public AddO2OPatientActivity_ViewBinding(AddO2OPatientActivity target) {
    // Using the window decor view as the search root requires the activity's layout to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddO2OPatientActivity_ViewBinding(AddO2OPatientActivity target, View source) {
    this.target = target;

    target.vNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'vNameEt'", EditText.class);
    target.vIdentityNoEt = Utils.findRequiredViewAsType(source, R.id.identity_no_et, "field 'vIdentityNoEt'", EditText.class);
    // The guardian wrapper is bound as a plain View because the activity only toggles its
    // visibility.
    target.vGuardianInfoWrapper = Utils.findRequiredView(source, R.id.guardian_info_wrapper, "field 'vGuardianInfoWrapper'");
    target.vGuardianNameEt = Utils.findRequiredViewAsType(source, R.id.guardian_name_et, "field 'vGuardianNameEt'", EditText.class);
    target.vGuardianIdentityNoEt = Utils.findRequiredViewAsType(source, R.id.guardian_identity_no_et, "field 'vGuardianIdentityNoEt'", EditText.class);
    target.vSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'vSaveBtn'", Button.class);
    target.vBack = Utils.findRequiredView(source, R.id.v_back, "field 'vBack'");
  }

  @Override
  public void unbind() {
    AddO2OPatientActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNameEt = null;
    target.vIdentityNoEt = null;
    target.vGuardianInfoWrapper = null;
    target.vGuardianNameEt = null;
    target.vGuardianIdentityNoEt = null;
    target.vSaveBtn = null;
    target.vBack = null;
  }
}
