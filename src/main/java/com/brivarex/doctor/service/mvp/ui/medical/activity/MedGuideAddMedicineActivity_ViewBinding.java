/*
 * Finds each widget that MedGuideAddMedicineActivity uses inside a view tree, stores it in the
 * activity's fields, and attaches click listeners that call the activity's handler methods. unbind
 * undoes all of this. It nulls the fields and removes every listener, using the view7f… fields
 * that keep each clickable view. Two views call onCarPopUpClick: the selected-amount text and the
 * goods-car icon. Two views call onCarPopUpCloseClick: the close icon and the blank area. Any
 * required id missing from the tree makes construction fail at once instead of leaving a null
 * field.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedGuideAddMedicineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the marker for whether the bindings are still
   * live.
   */
  private MedGuideAddMedicineActivity target;

  /**
   * Each view7f… field keeps one clickable view, so unbind can detach its listener even when the
   * activity has no field for that view.
   */
  private View view7f090677;

  private View view7f0902c0;

  private View view7f090689;

  private View view7f090190;

  private View view7f0902d0;

  private View view7f0905b4;

  private View view7f0906e1;

  public MedGuideAddMedicineActivity_ViewBinding(MedGuideAddMedicineActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MedGuideAddMedicineActivity_ViewBinding(final MedGuideAddMedicineActivity target,
      View source) {
    this.target = target;

    View view;
    target.vTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'vTitleTv'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description string names both the field and the handler. It only appears in the
    // exception thrown when the id is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_selected_amount, "field 'tvSelectedAmount' and method 'onCarPopUpClick'");
    target.tvSelectedAmount = Utils.castView(view, R.id.tv_selected_amount, "field 'tvSelectedAmount'", TextView.class);
    view7f090677 = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps reaches
    // onCarPopUpClick once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarPopUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'vTvSubmit' and method 'onSubmitClick'");
    target.vTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'vTvSubmit'", TextView.class);
    view7f090689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.vSearchRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh_layout, "field 'vSearchRefreshLayout'", SmartRefreshLayout.class);
    target.vSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'vSearchResultRv'", RecyclerView.class);
    target.departmentAndDiseaseListWrapper = Utils.findRequiredView(source, R.id.department_and_disease_list_wrapper, "field 'departmentAndDiseaseListWrapper'");
    target.vDepartmentRv = Utils.findRequiredViewAsType(source, R.id.department_rv, "field 'vDepartmentRv'", RecyclerView.class);
    target.vDiseaseRv = Utils.findRequiredViewAsType(source, R.id.disease_rv, "field 'vDiseaseRv'", RecyclerView.class);
    target.vMedGuidePopCar = Utils.findRequiredView(source, R.id.view_med_guide_pop_car, "field 'vMedGuidePopCar'");
    target.vPopCarRv = Utils.findRequiredViewAsType(source, R.id.car_recyclerview, "field 'vPopCarRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_text_btn, "field 'deleteSearchKeyBtn' and method 'onEtDeleteTextClick'");
    // Assigned without a cast because the activity declares this field as a plain View.
    target.deleteSearchKeyBtn = view;
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtDeleteTextClick();
      }
    });
    target.vSearchResultWrapper = Utils.findRequiredView(source, R.id.search_result_wrapper, "field 'vSearchResultWrapper'");
    target.emptyView = Utils.findRequiredView(source, R.id.ll_empty, "field 'emptyView'");
    // Bound only for its click and never stored in an activity field. It opens the same popup as
    // tapping the selected-amount text.
    view = Utils.findRequiredView(source, R.id.iv_goods_car, "method 'onCarPopUpClick'");
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarPopUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_title_back, "method 'onTitleBarBackPressed'");
    view7f0905b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCarPopUpCloseClick'");
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarPopUpCloseClick();
      }
    });
    // The blank area behind the popup closes it just as the close icon does, so tapping outside
    // dismisses the car list.
    view = Utils.findRequiredView(source, R.id.view_blank, "method 'onCarPopUpCloseClick'");
    view7f0906e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarPopUpCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    MedGuideAddMedicineActivity target = this.target;
    // Clearing target before anything else means a second unbind call throws here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that are about to be destroyed.
    target.vTitleTv = null;
    target.etSearch = null;
    target.tvSelectedAmount = null;
    target.vTvSubmit = null;
    target.vSearchRefreshLayout = null;
    target.vSearchResultRv = null;
    target.departmentAndDiseaseListWrapper = null;
    target.vDepartmentRv = null;
    target.vDiseaseRv = null;
    target.vMedGuidePopCar = null;
    target.vPopCarRv = null;
    target.deleteSearchKeyBtn = null;
    target.vSearchResultWrapper = null;
    target.emptyView = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the activity.
    view7f090677.setOnClickListener(null);
    view7f090677 = null;
    view7f090689.setOnClickListener(null);
    view7f090689 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0906e1.setOnClickListener(null);
    view7f0906e1 = null;
  }
}
