/*
 * Binds the prescription-edit screen's views to ConsultRpEditActivity fields and connects thirteen
 * clickable controls, all to the single onViewClicked method. The constructor fills the fields and
 * keeps every clicked view in its own field. unbind later nulls the activity's fields, detaches
 * each listener and drops those views, and it can run only once.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class ConsultRpEditActivity_ViewBinding implements Unbinder {
  private ConsultRpEditActivity target;

  /**
   * Each of the thirteen fields below keeps one view that got a click listener, so unbind can
   * detach it; this one is the tv_sex view, also stored as vTvSex.
   */
  private View view2131297916;

  /**
   * The tv_modify_med view, also stored as modifyChineseMedBtn.
   */
  private View view2131297823;

  /**
   * The btnSubmit view, also stored as vBtnSubmit.
   */
  private View view2131296487;

  /**
   * The tv_cm_way view, also stored as vTvCmWay.
   */
  private View view2131297735;

  /**
   * The tv_cm_time view, also stored as vTvCmTime.
   */
  private View view2131297732;

  /**
   * The v_back view, which has no activity field.
   */
  private View view2131297716;

  /**
   * The tv_add_confirmed_disease view, bound for its click only.
   */
  private View view2131297701;

  /**
   * The tv_add_drug view, bound for its click only.
   */
  private View view2131297702;

  /**
   * The tv_cm_posts_7 view, bound for its click only.
   */
  private View view2131297729;

  /**
   * The tv_cm_posts_14 view, bound for its click only.
   */
  private View view2131297728;

  /**
   * The btnPreview view, bound for its click only.
   */
  private View view2131296486;

  /**
   * The tv_add_CommonStatement view, bound for its click only.
   */
  private View view2131297700;

  /**
   * The tv_common_prescription view, bound for its click only.
   */
  private View view2131297737;

  public ConsultRpEditActivity_ViewBinding(ConsultRpEditActivity target) {
    // Looks up views from the decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing view or a wrong type fails at bind time, so a layout
   * change that drops or retypes an id breaks this constructor at once.
   */
  public ConsultRpEditActivity_ViewBinding(final ConsultRpEditActivity target, View source) {
    this.target = target;

    View view;
    target.vTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'vTvTitlebarTitle'", TextView.class);
    target.vEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'vEtName'", EditText.class);
    // One lookup serves both the vTvSex field and its listener; castView checks that the found
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'vTvSex' and method 'onViewClicked'");
    target.vTvSex = Utils.castView(view, R.id.tv_sex, "field 'vTvSex'", TextView.class);
    view2131297916 = view;
    // Each listener in this binding forwards the tapped view to onViewClicked, which is all that
    // method gets to tell the thirteen controls apart; the debouncing listener drops taps that
    // come too fast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'vEtAge'", EditText.class);
    // The allergy radio buttons and their group get no listener here, so any reaction to their
    // checks must be set up by the activity itself.
    target.vRbAllergiesWith = Utils.findRequiredViewAsType(source, R.id.rb_allergies_with, "field 'vRbAllergiesWith'", RadioButton.class);
    target.vRbAllergiesWithout = Utils.findRequiredViewAsType(source, R.id.rb_allergies_without, "field 'vRbAllergiesWithout'", RadioButton.class);
    target.vRgAllergiesGroup = Utils.findRequiredViewAsType(source, R.id.rg_allergies_group, "field 'vRgAllergiesGroup'", RadioGroup.class);
    target.vTvTitleAllergies = Utils.findRequiredViewAsType(source, R.id.tv_title_allergies, "field 'vTvTitleAllergies'", TextView.class);
    target.vEtAllergies = Utils.findRequiredViewAsType(source, R.id.et_allergies, "field 'vEtAllergies'", EditText.class);
    // Layout-only views such as this line and the cl_rp and cl_cm containers are kept as plain
    // View, so no type check is made.
    target.vLineAllergies = Utils.findRequiredView(source, R.id.line_allergies, "field 'vLineAllergies'");
    target.vRvConfirmedDisease = Utils.findRequiredViewAsType(source, R.id.rv_confirmed_disease, "field 'vRvConfirmedDisease'", RecyclerView.class);
    target.vClRp = Utils.findRequiredView(source, R.id.cl_rp, "field 'vClRp'");
    target.vRvRpDrug = Utils.findRequiredViewAsType(source, R.id.rv_rp_drug, "field 'vRvRpDrug'", RecyclerView.class);
    target.vClCm = Utils.findRequiredView(source, R.id.cl_cm, "field 'vClCm'");
    // tv_modify_med is both a field and a click source, sharing this one lookup.
    view = Utils.findRequiredView(source, R.id.tv_modify_med, "field 'modifyChineseMedBtn' and method 'onViewClicked'");
    target.modifyChineseMedBtn = Utils.castView(view, R.id.tv_modify_med, "field 'modifyChineseMedBtn'", TextView.class);
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views must be AppCompatTextView or a subclass in the layout, or the typed lookup
    // fails.
    target.vTvCmTitle = Utils.findRequiredViewAsType(source, R.id.tv_cm_title, "field 'vTvCmTitle'", AppCompatTextView.class);
    target.vTvCmStat = Utils.findRequiredViewAsType(source, R.id.tv_cm_stat, "field 'vTvCmStat'", AppCompatTextView.class);
    target.vTvCmCount = Utils.findRequiredViewAsType(source, R.id.tv_cm_count, "field 'vTvCmCount'", AppCompatTextView.class);
    target.vRvCmMed = Utils.findRequiredViewAsType(source, R.id.rv_cm_med, "field 'vRvCmMed'", RecyclerView.class);
    target.vEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'vEtRemark'", EditText.class);
    // Submit is stored as a Button and also routes its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'vBtnSubmit' and method 'onViewClicked'");
    target.vBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'vBtnSubmit'", Button.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both take-way views are stored untyped and have no listener here.
    target.vVBlankTakeWay = Utils.findRequiredView(source, R.id.v_blank_take_way, "field 'vVBlankTakeWay'");
    target.vClTakeWay = Utils.findRequiredView(source, R.id.cl_take_way, "field 'vClTakeWay'");
    // As with allergies, the usage radio buttons and group are bound without listeners.
    target.vRbCmUsageOral = Utils.findRequiredViewAsType(source, R.id.rb_cm_usage_oral, "field 'vRbCmUsageOral'", RadioButton.class);
    target.vRbCmUsageExternal = Utils.findRequiredViewAsType(source, R.id.rb_cm_usage_external, "field 'vRbCmUsageExternal'", RadioButton.class);
    target.vRgCmUsageGroup = Utils.findRequiredViewAsType(source, R.id.rg_cm_usage_group, "field 'vRgCmUsageGroup'", RadioGroup.class);
    // tv_cm_way and tv_cm_time below each share one lookup between their field and their click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cm_way, "field 'vTvCmWay' and method 'onViewClicked'");
    target.vTvCmWay = Utils.castView(view, R.id.tv_cm_way, "field 'vTvCmWay'", TextView.class);
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cm_time, "field 'vTvCmTime' and method 'onViewClicked'");
    target.vTvCmTime = Utils.castView(view, R.id.tv_cm_time, "field 'vTvCmTime'", TextView.class);
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The posts-count field must be an AppCompatEditText in the layout.
    target.vEtCmPostsCount = Utils.findRequiredViewAsType(source, R.id.et_cm_posts_count, "field 'vEtCmPostsCount'", AppCompatEditText.class);
    target.vTvCmAmount = Utils.findRequiredViewAsType(source, R.id.tv_cm_amount, "field 'vTvCmAmount'", TextView.class);
    // From here on, the views are bound only for their clicks: no activity field receives them,
    // and each is kept solely in its view field for unbind.
    view = Utils.findRequiredView(source, R.id.v_back, "method 'onViewClicked'");
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_confirmed_disease, "method 'onViewClicked'");
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_drug, "method 'onViewClicked'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The 7 and 14 controls each get their own listener, yet both reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cm_posts_7, "method 'onViewClicked'");
    view2131297729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cm_posts_14, "method 'onViewClicked'");
    view2131297728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Preview, common statement and common prescription follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.btnPreview, "method 'onViewClicked'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_CommonStatement, "method 'onViewClicked'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_prescription, "method 'onViewClicked'");
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultRpEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor so the activity keeps no view references after
    // unbinding.
    target.vTvTitlebarTitle = null;
    target.vEtName = null;
    target.vTvSex = null;
    target.vEtAge = null;
    target.vRbAllergiesWith = null;
    target.vRbAllergiesWithout = null;
    target.vRgAllergiesGroup = null;
    target.vTvTitleAllergies = null;
    target.vEtAllergies = null;
    target.vLineAllergies = null;
    target.vRvConfirmedDisease = null;
    target.vClRp = null;
    target.vRvRpDrug = null;
    target.vClCm = null;
    target.modifyChineseMedBtn = null;
    target.vTvCmTitle = null;
    target.vTvCmStat = null;
    target.vTvCmCount = null;
    target.vRvCmMed = null;
    target.vEtRemark = null;
    target.vBtnSubmit = null;
    target.vVBlankTakeWay = null;
    target.vClTakeWay = null;
    target.vRbCmUsageOral = null;
    target.vRbCmUsageExternal = null;
    target.vRgCmUsageGroup = null;
    target.vTvCmWay = null;
    target.vTvCmTime = null;
    target.vEtCmPostsCount = null;
    target.vTvCmAmount = null;

    // Detaches the listener from each of the thirteen kept views before dropping it, so no view
    // keeps calling into the unbound activity.
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297729.setOnClickListener(null);
    view2131297729 = null;
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297737.setOnClickListener(null);
    view2131297737 = null;
  }
}
