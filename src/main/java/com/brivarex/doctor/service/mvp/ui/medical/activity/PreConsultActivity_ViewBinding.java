package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;

public class PreConsultActivity_ViewBinding implements Unbinder {
  private PreConsultActivity target;

  private View view7f0c0203;

  private View view7f0c02d5;

  private View view7f0c02d6;

  private View view7f0c02d7;

  private View view7f0c02da;

  private View view7f0c0172;

  private View view7f0c02dd;

  private View view7f0c02de;

  private View view7f0c02df;

  public PreConsultActivity_ViewBinding(PreConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreConsultActivity_ViewBinding(final PreConsultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_delay_time, "field 'viewBtnDelay' and method 'onViewClicked'");
    target.viewBtnDelay = Utils.castView(view, R.id.tv_delay_time, "field 'viewBtnDelay'", TextView.class);
    view7f0c0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_msg_tip, "field 'vTvNewMsgTip' and method 'onViewClicked'");
    target.vTvNewMsgTip = Utils.castView(view, R.id.tv_new_msg_tip, "field 'vTvNewMsgTip'", TextView.class);
    view7f0c02d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTvTitlebarTitle'", TextView.class);
    target.vTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'vTvRight'", TextDrawableView.class);
    target.vRvMedicalChat = Utils.findRequiredViewAsType(source, R.id.rv_medical_chat, "field 'vRvMedicalChat'", RecyclerView.class);
    target.vLayoutEnd = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'vLayoutEnd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'vBtnConfirm' and method 'onViewClicked'");
    target.vBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'vBtnConfirm'", Button.class);
    view7f0c02d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'vBtnCancel' and method 'onViewClicked'");
    target.vBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'vBtnCancel'", Button.class);
    view7f0c02d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTvCanPrescribe = Utils.findRequiredViewAsType(source, R.id.tv_can_prescribe, "field 'vTvCanPrescribe'", TextView.class);
    target.vLayoutEndVideo = Utils.findRequiredView(source, R.id.layout_end_video, "field 'vLayoutEndVideo'");
    view = Utils.findRequiredView(source, R.id.btn_confirm_video, "field 'vBtnConfirmVideo' and method 'onViewClicked'");
    target.vBtnConfirmVideo = Utils.castView(view, R.id.btn_confirm_video, "field 'vBtnConfirmVideo'", Button.class);
    view7f0c02da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTvCanPrescribeVideo = Utils.findRequiredViewAsType(source, R.id.tv_can_prescribe_video, "field 'vTvCanPrescribeVideo'", TextView.class);
    target.vLayoutPopMenu = Utils.findRequiredViewAsType(source, R.id.layout_pop_menu, "field 'vLayoutPopMenu'", LinearLayout.class);
    target.mLlOrderTimerInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_timer_info, "field 'mLlOrderTimerInfo'", LinearLayout.class);
    target.mTvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'mTvOrderEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f0c0172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_video, "method 'onViewClicked'");
    view7f0c02dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_continue_consult, "method 'onViewClicked'");
    view7f0c02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_end_consult, "method 'onViewClicked'");
    view7f0c02df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBtnDelay = null;
    target.vTvNewMsgTip = null;
    target.vTvTitlebarTitle = null;
    target.vTvRight = null;
    target.vRvMedicalChat = null;
    target.vLayoutEnd = null;
    target.vBtnConfirm = null;
    target.vBtnCancel = null;
    target.vTvCanPrescribe = null;
    target.vLayoutEndVideo = null;
    target.vBtnConfirmVideo = null;
    target.vTvCanPrescribeVideo = null;
    target.vLayoutPopMenu = null;
    target.mLlOrderTimerInfo = null;
    target.mTvOrderEndTime = null;

    view7f0c0203.setOnClickListener(null);
    view7f0c0203 = null;
    view7f0c02d5.setOnClickListener(null);
    view7f0c02d5 = null;
    view7f0c02d6.setOnClickListener(null);
    view7f0c02d6 = null;
    view7f0c02d7.setOnClickListener(null);
    view7f0c02d7 = null;
    view7f0c02da.setOnClickListener(null);
    view7f0c02da = null;
    view7f0c0172.setOnClickListener(null);
    view7f0c0172 = null;
    view7f0c02dd.setOnClickListener(null);
    view7f0c02dd = null;
    view7f0c02de.setOnClickListener(null);
    view7f0c02de = null;
    view7f0c02df.setOnClickListener(null);
    view7f0c02df = null;
  }
}
