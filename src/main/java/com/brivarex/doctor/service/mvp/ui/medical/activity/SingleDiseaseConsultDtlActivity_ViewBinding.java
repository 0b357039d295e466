/*
 * Binds views of a consultation detail screen into fields of SingleDiseaseConsultDtlActivity and
 * wires five clickable views to its onViewClicked method. The constructors look every id up under
 * one root view, store each result in the activity's fields, and keep their own references to the
 * clickable views. unbind reverses this by nulling the activity fields and detaching each click
 * listener. It may be called only once per binding, since a second call throws.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.audio.RecordButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleDiseaseConsultDtlActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private SingleDiseaseConsultDtlActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the other click-view
   * fields below serve the same purpose.
   */
  private View addSingleClickView;

  private View btnSendClickView;

  private View toggleAudioClickView;

  private View unknownClickView;

  private View patientInfoHeaderClickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window can
   * be found. The content must already be inflated, or the required lookups throw.
   */
  public SingleDiseaseConsultDtlActivity_ViewBinding(
      SingleDiseaseConsultDtlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleDiseaseConsultDtlActivity_ViewBinding(
      final SingleDiseaseConsultDtlActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
    // source or the view has another type; the quoted text names the field in that message.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TextView.class);
    target.vPatientAvatar = Utils.findRequiredViewAsType(source, R.id.iv_patient_avatar, "field 'vPatientAvatar'", ImageView.class);
    target.vPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'vPatientName'", TextView.class);
    target.vPatientSexAndAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex_and_age, "field 'vPatientSexAndAge'", TextView.class);
    target.vDiseaseLabelWrapper = Utils.findRequiredViewAsType(source, R.id.disease_label_wrapper, "field 'vDiseaseLabelWrapper'", LinearLayout.class);
    target.vManageLevelLine1 = Utils.findRequiredViewAsType(source, R.id.tv_manage_level_line1, "field 'vManageLevelLine1'", TextView.class);
    target.vManageLevelLine2 = Utils.findRequiredViewAsType(source, R.id.tv_manage_level_line2, "field 'vManageLevelLine2'", TextView.class);
    target.vUpdateRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_update_record_time, "field 'vUpdateRecordTime'", TextView.class);
    target.vMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'vMsgList'", RecyclerView.class);
    target.vMsgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rv_msg_refresh_layout, "field 'vMsgRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.vReplyPanel = Utils.findRequiredView(source, R.id.ll_state_replying, "field 'vReplyPanel'");
    target.vEditReply = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'vEditReply'", EditText.class);
    target.vRecordAudioButton = Utils.findRequiredViewAsType(source, R.id.record_audio_button, "field 'vRecordAudioButton'", RecordButton.class);
    // One lookup serves both the vTogglePanel field and the click handler, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_add_single, "field 'vTogglePanel' and method 'onViewClicked'");
    target.vTogglePanel = Utils.castView(view, R.id.iv_add_single, "field 'vTogglePanel'", ImageView.class);
    addSingleClickView = view;
    // Each DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view to the
    // same onViewClicked. The activity must therefore tell the five sources apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'vBtnSend' and method 'onViewClicked'");
    // vBtnSend takes the view without a cast, so its type is not checked here.
    target.vBtnSend = view;
    btnSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vOperationPanel = Utils.findRequiredViewAsType(source, R.id.ll_addition, "field 'vOperationPanel'", LinearLayout.class);
    target.vOperationBtnList = Utils.findRequiredViewAsType(source, R.id.operation_btn_list, "field 'vOperationBtnList'", RecyclerView.class);
    target.vNoReply = Utils.findRequiredView(source, R.id.no_reply_panel, "field 'vNoReply'");
    target.vBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'vBottomLayout'");
    view = Utils.findRequiredView(source, R.id.toggle_audio_btn, "field 'vToggleAudioBtn' and method 'onViewClicked'");
    target.vToggleAudioBtn = Utils.castView(view, R.id.toggle_audio_btn, "field 'vToggleAudioBtn'", ImageView.class);
    toggleAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is wired for clicks only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    unknownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_info_header, "method 'onViewClicked'");
    patientInfoHeaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the method can still null the
    // activity's fields after marking the binding cleared.
    SingleDiseaseConsultDtlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to views of the torn-down layout.
    target.vTitle = null;
    target.vPatientAvatar = null;
    target.vPatientName = null;
    target.vPatientSexAndAge = null;
    target.vDiseaseLabelWrapper = null;
    target.vManageLevelLine1 = null;
    target.vManageLevelLine2 = null;
    target.vUpdateRecordTime = null;
    target.vMsgList = null;
    target.vMsgRefreshLayout = null;
    target.vReplyPanel = null;
    target.vEditReply = null;
    target.vRecordAudioButton = null;
    target.vTogglePanel = null;
    target.vBtnSend = null;
    target.vOperationPanel = null;
    target.vOperationBtnList = null;
    target.vNoReply = null;
    target.vBottomLayout = null;
    target.vToggleAudioBtn = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity as target.
    addSingleClickView.setOnClickListener(null);
    addSingleClickView = null;
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
    toggleAudioClickView.setOnClickListener(null);
    toggleAudioClickView = null;
    unknownClickView.setOnClickListener(null);
    unknownClickView = null;
    patientInfoHeaderClickView.setOnClickListener(null);
    patientInfoHeaderClickView = null;
  }
}
