/*
 * Connects MedGuideSubmitActivity's annotated fields and click methods to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. It also routes clicks on the add, back and submit views to
 * onAddMedBtnClick, onTitleBarBackPressed and submitMedGuide through debouncing listeners. The
 * three clickable views are kept so unbind can detach their listeners.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class MedGuideSubmitActivity_ViewBinding implements Unbinder {
  private MedGuideSubmitActivity target;

  private View addMedBtnView;

  private View titleBarBackView;

  private View submitBtnView;

  @UiThread
  public MedGuideSubmitActivity_ViewBinding(MedGuideSubmitActivity target) {
    // Without an explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedGuideSubmitActivity_ViewBinding(final MedGuideSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing or has the wrong type, so a
    // layout lacking any of these views fails here rather than later with a null field.
    target.vTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'vTvTitleBarTitle'", TextView.class);
    target.vTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'vTvPatientName'", TextView.class);
    target.vTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'vTvSex'", TextView.class);
    target.vTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'vTvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_med_btn, "field 'vAddMedBtn' and method 'onAddMedBtnClick'");
    target.vAddMedBtn = Utils.castView(view, R.id.add_med_btn, "field 'vAddMedBtn'", Button.class);
    addMedBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
    // handled, which keeps a double tap from starting two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMedBtnClick();
      }
    });
    target.vEmptyView = Utils.findRequiredView(source, R.id.med_guide_med_list_empty_view, "field 'vEmptyView'");
    target.vMedicineListLayout = Utils.findRequiredViewAsType(source, R.id.medicine_list_layout, "field 'vMedicineListLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onTitleBarBackPressed'");
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submitMedGuide'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitMedGuide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedGuideSubmitActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvTitleBarTitle = null;
    target.vTvPatientName = null;
    target.vTvSex = null;
    target.vTvAge = null;
    target.vAddMedBtn = null;
    target.vEmptyView = null;
    target.vMedicineListLayout = null;

    // Listeners are removed as well as the references dropped, so the views no longer call back
    // into the activity after unbind.
    addMedBtnView.setOnClickListener(null);
    addMedBtnView = null;
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
