package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class ConsultationDetailActivity_ViewBinding implements Unbinder {
  private ConsultationDetailActivity target;

  private View view7f0c017c;

  private View view7f0c01bf;

  private View view7f0c01dd;

  private View view7f0c026c;

  private View view7f0c026d;

  private View view7f0c026e;

  private View view7f0c026f;

  private View view7f0c0270;

  private View view7f0c01b7;

  private View view7f0c0271;

  private View view7f0902fb;

  @UiThread
  public ConsultationDetailActivity_ViewBinding(ConsultationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationDetailActivity_ViewBinding(final ConsultationDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRightMenu' and method 'onClick'");
    target.mTvRightMenu = Utils.castView(view, R.id.tv_right, "field 'mTvRightMenu'", TextView.class);
    view7f0c017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLlAddition = Utils.findRequiredViewAsType(source, R.id.ll_addition, "field 'mLlAddition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view7f0c01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    view7f0c01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditReply = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'mEditReply'", EditText.class);
    target.mRvMedicalChat = Utils.findRequiredViewAsType(source, R.id.rv_medical_chat, "field 'mRvMedicalChat'", RecyclerView.class);
    target.mLlMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'mLlMsg'", LinearLayout.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mViewSepReply = Utils.findRequiredView(source, R.id.view_sep_reply, "field 'mViewSepReply'");
    target.mViewSepAdd = Utils.findRequiredView(source, R.id.view_sep_add, "field 'mViewSepAdd'");
    target.mLlOrderStateInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_state_info, "field 'mLlOrderStateInfo'", LinearLayout.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mLlStateAccept = Utils.findRequiredViewAsType(source, R.id.ll_state_init, "field 'mLlStateAccept'", LinearLayout.class);
    target.mLlStateReplying = Utils.findRequiredViewAsType(source, R.id.ll_state_replying, "field 'mLlStateReplying'", LinearLayout.class);
    target.mllStateFinish = Utils.findRequiredViewAsType(source, R.id.ll_state_finish, "field 'mllStateFinish'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'mTvQuestionTime'", TextView.class);
    target.mTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    target.mTvIsPublish = Utils.findRequiredViewAsType(source, R.id.tv_is_publish, "field 'mTvIsPublish'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat_quick_reply, "method 'onClick'");
    view7f0c026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_pic, "method 'onClick'");
    view7f0c026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patient_info, "method 'onClick'");
    view7f0c026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_history, "method 'onClick'");
    view7f0c026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_labels, "method 'onClick'");
    view7f0c0270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0c01b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept_order, "method 'onClick'");
    view7f0c0271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297019, "method 'onClick'");
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRightMenu = null;
    target.mNestedScrollView = null;
    target.mLlAddition = null;
    target.mIvAdd = null;
    target.mBtnSend = null;
    target.mEditReply = null;
    target.mRvMedicalChat = null;
    target.mLlMsg = null;
    target.mTvTitleBar = null;
    target.mViewSepReply = null;
    target.mViewSepAdd = null;
    target.mLlOrderStateInfo = null;
    target.mTvOrderState = null;
    target.mLlStateAccept = null;
    target.mLlStateReplying = null;
    target.mllStateFinish = null;
    target.mTvMoney = null;
    target.mTvDescription = null;
    target.mTvQuestionTime = null;
    target.mTvPatientInfo = null;
    target.mRvPic = null;
    target.mTvEvaluation = null;
    target.mTvIsPublish = null;
    target.mIvAvatar = null;

    view7f0c017c.setOnClickListener(null);
    view7f0c017c = null;
    view7f0c01bf.setOnClickListener(null);
    view7f0c01bf = null;
    view7f0c01dd.setOnClickListener(null);
    view7f0c01dd = null;
    view7f0c026c.setOnClickListener(null);
    view7f0c026c = null;
    view7f0c026d.setOnClickListener(null);
    view7f0c026d = null;
    view7f0c026e.setOnClickListener(null);
    view7f0c026e = null;
    view7f0c026f.setOnClickListener(null);
    view7f0c026f = null;
    view7f0c0270.setOnClickListener(null);
    view7f0c0270 = null;
    view7f0c01b7.setOnClickListener(null);
    view7f0c01b7 = null;
    view7f0c0271.setOnClickListener(null);
    view7f0c0271 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
