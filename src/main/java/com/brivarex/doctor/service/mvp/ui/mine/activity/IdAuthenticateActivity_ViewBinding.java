/*
 * Connects IdAuthenticateActivity to its layout: the constructor looks up each view by id, stores
 * most of them in the activity's fields, and attaches a debouncing click listener that forwards
 * every click to the single onViewClicked method. Views that only receive clicks are still kept in
 * this object's own fields so that unbind can detach their listeners. unbind reverses the work
 * once, clearing the activity's view fields and each stored listener, and the binding cannot be
 * unbound again afterwards. The activity-only constructor binds against the window's decor view.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.ImageViewWithDelLayout;
import com.kyleduo.switchbutton.SwitchButton;

public class IdAuthenticateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private IdAuthenticateActivity target;

  /**
   * These hold each clicked view only so unbind can remove its listener; nothing else in this
   * class reads them.
   */
  private View view2131296512;

  private View view2131296517;

  private View view2131296513;

  private View view2131296508;

  private View view2131296497;

  private View view2131297505;

  private View view2131296515;

  private View view2131296506;

  private View view2131296505;

  private View view2131296507;

  private View view2131296509;

  private View view2131296503;

  private View view2131296504;

  private View view2131296510;

  private View view2131296494;

  private View view2131297747;

  private View view2131296516;

  private View viewIvBack;

  private View view2131296511;

  public IdAuthenticateActivity_ViewBinding(IdAuthenticateActivity target) {
    // Lookups search the decor view, so the layout must already be attached to the window or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public IdAuthenticateActivity_ViewBinding(final IdAuthenticateActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clicked view before it is stored and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not the expected type; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatarThumb = Utils.findRequiredViewAsType(source, R.id.iv_avatar_thumb, "field 'mIvAvatarThumb'", ImageView.class);
    target.mTvEditName = Utils.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'mTvEditName'", TextView.class);
    target.mTvEditHospital = Utils.findRequiredViewAsType(source, R.id.tv_edit_hospital, "field 'mTvEditHospital'", TextView.class);
    target.mTvIdentityNo = Utils.findRequiredViewAsType(source, R.id.tv_identity_no, "field 'mTvIdentityNo'", TextView.class);
    // Views that are both a field and a click source are found once, cast for the activity field,
    // and the same uncast View is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_idcard, "field 'mIvIdCard' and method 'onViewClicked'");
    target.mIvIdCard = Utils.castView(view, R.id.iv_idcard, "field 'mIvIdCard'", AppCompatImageView.class);
    view2131296512 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicks after
    // this one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'mIvIdCardBack' and method 'onViewClicked'");
    target.mIvIdCardBack = Utils.castView(view, R.id.iv_idcard_back, "field 'mIvIdCardBack'", AppCompatImageView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    // The certificate entries are cast to ImageViewWithDelLayout; a layout view of another type
    // makes the cast fail here at bind time.
    view = Utils.findRequiredView(source, R.id.idl_practice_certificate_number, "field 'mIdlPracticeCertificateNo' and method 'onViewClicked'");
    target.mIdlPracticeCertificateNo = Utils.castView(view, R.id.idl_practice_certificate_number, "field 'mIdlPracticeCertificateNo'", ImageViewWithDelLayout.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idl_practice_certificate_register, "field 'mIdlPracticeCertificateRegister' and method 'onViewClicked'");
    target.mIdlPracticeCertificateRegister = Utils.castView(view, R.id.idl_practice_certificate_register, "field 'mIdlPracticeCertificateRegister'", ImageViewWithDelLayout.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mTvAuditRemark = Utils.findRequiredViewAsType(source, R.id.tv_audit_remark, "field 'mTvAuditRemark'", TextView.class);
    // The two edit texts are bound for reading only and get no listener in this binding.
    target.mEdtIntro = Utils.findRequiredViewAsType(source, R.id.edt_intro, "field 'mEdtIntro'", AppCompatEditText.class);
    target.mTvPracticeNo = Utils.findRequiredViewAsType(source, R.id.tv_practice_no, "field 'mTvPracticeNo'", TextView.class);
    target.mEdtSpecial = Utils.findRequiredViewAsType(source, R.id.edt_special, "field 'mEdtSpecial'", AppCompatEditText.class);
    // This view is stored as a plain View with no castView step, so any view type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.rl_edit_job_address, "field 'mEditJobAddress' and method 'onViewClicked'");
    target.mEditJobAddress = view;
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJobPoint = Utils.findRequiredViewAsType(source, R.id.tv_edit_job_point, "field 'mJobPoint'", TextView.class);
    // The two SwitchButton fields get no listener in this binding.
    target.mConsultServiceButton = Utils.findRequiredViewAsType(source, R.id.consult_service_switch_btn, "field 'mConsultServiceButton'", SwitchButton.class);
    target.mPrescriptionServiceBtn = Utils.findRequiredViewAsType(source, R.id.prescription_service_switch_btn, "field 'mPrescriptionServiceBtn'", SwitchButton.class);
    target.mTvEditInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_edit_invite_code, "field 'mTvEditInviteCode'", TextView.class);
    // From here on the clicked views have no activity field; the description text says only
    // 'method', and the View survives only in this binding's own field.
    view = Utils.findRequiredView(source, R.id.rl_edit_jobnumber, "method 'onViewClicked'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_avatar, "method 'onViewClicked'");
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_name, "method 'onViewClicked'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_hospital, "method 'onViewClicked'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_invite_code, "method 'onViewClicked'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idcard_help, "method 'onViewClicked'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dept, "method 'onViewClicked'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice_help, "method 'onViewClicked'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button goes through the same debounced path, so a quick second tap is dropped
    // rather than calling onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.btn_edit_submit, "method 'onViewClicked'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocal, "method 'onViewClicked'");
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identity_no, "method 'onViewClicked'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_practice_certifcate, "method 'onViewClicked'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If this lookup throws, the fields and listeners set above stay on the activity and its
    // views, since no binding object is returned to unbind them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of unbind work on the
    // activity while a repeat call already sees null and throws.
    IdAuthenticateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view tree.
    target.mTvTitle = null;
    target.mIvAvatarThumb = null;
    target.mTvEditName = null;
    target.mTvEditHospital = null;
    target.mTvIdentityNo = null;
    target.mIvIdCard = null;
    target.mIvIdCardBack = null;
    target.mTvPosition = null;
    target.mIdlPracticeCertificateNo = null;
    target.mIdlPracticeCertificateRegister = null;
    target.mTvDept = null;
    target.mTvAuditRemark = null;
    target.mEdtIntro = null;
    target.mTvPracticeNo = null;
    target.mEdtSpecial = null;
    target.mEditJobAddress = null;
    target.mJobPoint = null;
    target.mConsultServiceButton = null;
    target.mPrescriptionServiceBtn = null;
    target.mTvEditInviteCode = null;

    // Each stored click view has its listener removed before the reference is dropped, so the view
    // no longer holds a listener that points back at the activity.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    // The back view is handled like the others; every stored click view is released by this point,
    // leaving nothing for a second unbind to clear.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
