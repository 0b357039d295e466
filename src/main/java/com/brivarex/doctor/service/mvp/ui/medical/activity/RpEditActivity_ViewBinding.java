/*
 * Wires RpEditActivity's prescription editor to its layout. The constructor looks up 38 views by
 * id and stores them in the activity's fields. It also puts a debouncing click listener on 12
 * views, and each listener forwards the clicked view to onViewClicked, which must tell them apart
 * by id. Five clicked views are also fields: submit, sex, modify medicine, take way and take time.
 * The other seven are held only by this class. Each lookup throws when its id is absent or the
 * view has another type, so the layout must contain every one of these ids.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

/**
 * Binds the prescription editor's views and routes its clicks to onViewClicked; unbind reverses all of it.
 */
public class RpEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which uses that
   * null to reject a second call.
   */
  private RpEditActivity target;

  /**
   * Each of these twelve fields holds one clicked view, so unbind can detach its listener without
   * looking the view up again.
   */
  private View view2131493423;

  private View view2131493408;

  private View view2131493429;

  private View view2131493432;

  private View view2131493433;

  private View view2131493643;

  private View view2131493458;

  private View view2131493457;

  private View view2131493456;

  private View view2131493452;

  private View view2131493454;

  private View view2131493453;

  @UiThread
  public RpEditActivity_ViewBinding(RpEditActivity target) {
    // The single-argument form searches the activity's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RpEditActivity_ViewBinding(final RpEditActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the field and as the listener host; the message string names
    // both uses for the thrown error.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'vBtnSubmit' and method 'onViewClicked'");
    target.vBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'vBtnSubmit'", Button.class);
    view2131493423 = view;
    // Debouncing drops a tap that arrives before the previous click is handled, so a quick double
    // tap on submit does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTvTitleAllergies = Utils.findRequiredViewAsType(source, R.id.tv_title_allergies, "field 'vTvTitleAllergies'", TextView.class);
    // Untyped lookup: the field is a plain View, so any view class in the layout is accepted for
    // this id.
    target.vLineAllergies = Utils.findRequiredView(source, R.id.line_allergies, "field 'vLineAllergies'");
    target.vEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'vEtRemark'", EditText.class);
    target.vTvCmCount = Utils.findRequiredViewAsType(source, R.id.tv_cm_count, "field 'vTvCmCount'", AppCompatTextView.class);
    // The count input is cast to the AppCompat EditText type; the layout element must be that type
    // or a subclass, or the cast fails.
    target.vEtCmPostsCount = Utils.findRequiredViewAsType(source, R.id.et_cm_posts_count, "field 'vEtCmPostsCount'", AppCompatEditText.class);
    target.vRvConfirmedDisease = Utils.findRequiredViewAsType(source, R.id.rv_confirmed_disease, "field 'vRvConfirmedDisease'", RecyclerView.class);
    target.vNoticeDisease = Utils.findRequiredViewAsType(source, R.id.notice_disease, "field 'vNoticeDisease'", TextView.class);
    target.vDiseaseNoticeWrapper = Utils.findRequiredView(source, R.id.disease_notice_wrapper, "field 'vDiseaseNoticeWrapper'");
    target.vRvRpDrug = Utils.findRequiredViewAsType(source, R.id.rv_rp_drug, "field 'vRvRpDrug'", RecyclerView.class);
    target.vEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'vEtName'", EditText.class);
    // Sex is chosen by clicking this text view rather than by typing, so it is both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'vTvSex' and method 'onViewClicked'");
    target.vTvSex = Utils.castView(view, R.id.tv_sex, "field 'vTvSex'", TextView.class);
    view2131493408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'vEtAge'", EditText.class);
    target.vTvCmStat = Utils.findRequiredViewAsType(source, R.id.tv_cm_stat, "field 'vTvCmStat'", AppCompatTextView.class);
    target.vTvCmTip = Utils.findRequiredViewAsType(source, R.id.tv_cm_tip, "field 'vTvCmTip'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_med, "field 'vTvModifyMed' and method 'onViewClicked'");
    target.vTvModifyMed = Utils.castView(view, R.id.tv_modify_med, "field 'vTvModifyMed'", TextView.class);
    view2131493429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRvCmMed = Utils.findRequiredViewAsType(source, R.id.rv_cm_med, "field 'vRvCmMed'", RecyclerView.class);
    target.vClTakeWay = Utils.findRequiredView(source, R.id.cl_take_way, "field 'vClTakeWay'");
    target.vVBlankTakeWay = Utils.findRequiredView(source, R.id.v_blank_take_way, "field 'vVBlankTakeWay'");
    target.vClRp = Utils.findRequiredView(source, R.id.cl_rp, "field 'vClRp'");
    // The allergy and usage radio groups and their buttons are bound as fields only; this class
    // sets no listeners on them.
    target.vRgAllergiesGroup = Utils.findRequiredViewAsType(source, R.id.rg_allergies_group, "field 'vRgAllergiesGroup'", RadioGroup.class);
    target.vRbAllergiesWith = Utils.findRequiredViewAsType(source, R.id.rb_allergies_with, "field 'vRbAllergiesWith'", RadioButton.class);
    target.vRbAllergiesWithout = Utils.findRequiredViewAsType(source, R.id.rb_allergies_without, "field 'vRbAllergiesWithout'", RadioButton.class);
    target.vEtAllergies = Utils.findRequiredViewAsType(source, R.id.et_allergies, "field 'vEtAllergies'", EditText.class);
    target.vRgCmUsageGroup = Utils.findRequiredViewAsType(source, R.id.rg_cm_usage_group, "field 'vRgCmUsageGroup'", RadioGroup.class);
    target.vRbCmUsageOral = Utils.findRequiredViewAsType(source, R.id.rb_cm_usage_oral, "field 'vRbCmUsageOral'", RadioButton.class);
    target.vRbCmUsageExternal = Utils.findRequiredViewAsType(source, R.id.rb_cm_usage_external, "field 'vRbCmUsageExternal'", RadioButton.class);
    // Take way and take time are text views set by clicking, so each is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_cm_way, "field 'vTvCmWay' and method 'onViewClicked'");
    target.vTvCmWay = Utils.castView(view, R.id.tv_cm_way, "field 'vTvCmWay'", TextView.class);
    view2131493432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cm_time, "field 'vTvCmTime' and method 'onViewClicked'");
    target.vTvCmTime = Utils.castView(view, R.id.tv_cm_time, "field 'vTvCmTime'", TextView.class);
    view2131493433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vClCm = Utils.findRequiredView(source, R.id.cl_cm, "field 'vClCm'");
    target.vClCmAmount = Utils.findRequiredView(source, R.id.cl_cm_amount, "field 'vClCmAmount'");
    target.vTvCmAmount = Utils.findRequiredViewAsType(source, R.id.tv_cm_amount, "field 'vTvCmAmount'", TextView.class);
    target.noticeDrug = Utils.findRequiredViewAsType(source, R.id.notice_drug, "field 'noticeDrug'", TextView.class);
    target.drugNoticeWrapper = Utils.findRequiredView(source, R.id.drug_notice_wrapper, "field 'drugNoticeWrapper'");
    target.topTipTv = Utils.findRequiredViewAsType(source, R.id.top_tip_tv, "field 'topTipTv'", TextView.class);
    target.vTvCmTitle = Utils.findRequiredViewAsType(source, R.id.tv_cm_title, "field 'vTvCmTitle'", AppCompatTextView.class);
    target.vTvTitleCmTip = Utils.findRequiredViewAsType(source, R.id.tv_title_cm_tip, "field 'vTvTitleCmTip'", TextView.class);
    target.vTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTvTitlebarTitle'", TextView.class);
    // From here on the clicked views have no activity field: back, add common statement, add
    // confirmed disease, add drug, preview, and the 7 and 14 posts shortcuts.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131493643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_CommonStatement, "method 'onViewClicked'");
    view2131493458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_confirmed_disease, "method 'onViewClicked'");
    view2131493457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_drug, "method 'onViewClicked'");
    view2131493456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPreview, "method 'onViewClicked'");
    view2131493452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The 7 and 14 shortcuts go to the same onViewClicked as every other click here, so that
    // method has to separate them by view id.
    view = Utils.findRequiredView(source, R.id.tv_cm_posts_7, "method 'onViewClicked'");
    view2131493454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cm_posts_14, "method 'onViewClicked'");
    view2131493453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RpEditActivity target = this.target;
    // Throws on a second unbind rather than touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 38 fields are nulled in the order they were bound, so the activity stops holding its
    // views after unbinding.
    target.vBtnSubmit = null;
    target.vTvTitleAllergies = null;
    target.vLineAllergies = null;
    target.vEtRemark = null;
    target.vTvCmCount = null;
    target.vEtCmPostsCount = null;
    target.vRvConfirmedDisease = null;
    target.vNoticeDisease = null;
    target.vDiseaseNoticeWrapper = null;
    target.vRvRpDrug = null;
    target.vEtName = null;
    target.vTvSex = null;
    target.vEtAge = null;
    target.vTvCmStat = null;
    target.vTvCmTip = null;
    target.vTvModifyMed = null;
    target.vRvCmMed = null;
    target.vClTakeWay = null;
    target.vVBlankTakeWay = null;
    target.vClRp = null;
    target.vRgAllergiesGroup = null;
    target.vRbAllergiesWith = null;
    target.vRbAllergiesWithout = null;
    target.vEtAllergies = null;
    target.vRgCmUsageGroup = null;
    target.vRbCmUsageOral = null;
    target.vRbCmUsageExternal = null;
    target.vTvCmWay = null;
    target.vTvCmTime = null;
    target.vClCm = null;
    target.vClCmAmount = null;
    target.vTvCmAmount = null;
    target.noticeDrug = null;
    target.drugNoticeWrapper = null;
    target.topTipTv = null;
    target.vTvCmTitle = null;
    target.vTvTitleCmTip = null;
    target.vTvTitlebarTitle = null;

    // Each of the 12 listeners is removed before its reference is dropped. The anonymous listeners
    // hold the activity, so leaving them set would keep it reachable from the views.
    view2131493423.setOnClickListener(null);
    view2131493423 = null;
    view2131493408.setOnClickListener(null);
    view2131493408 = null;
    view2131493429.setOnClickListener(null);
    view2131493429 = null;
    view2131493432.setOnClickListener(null);
    view2131493432 = null;
    view2131493433.setOnClickListener(null);
    view2131493433 = null;
    view2131493643.setOnClickListener(null);
    view2131493643 = null;
    view2131493458.setOnClickListener(null);
    view2131493458 = null;
    view2131493457.setOnClickListener(null);
    view2131493457 = null;
    view2131493456.setOnClickListener(null);
    view2131493456 = null;
    view2131493452.setOnClickListener(null);
    view2131493452 = null;
    view2131493454.setOnClickListener(null);
    view2131493454 = null;
    view2131493453.setOnClickListener(null);
    view2131493453 = null;
  }
}
