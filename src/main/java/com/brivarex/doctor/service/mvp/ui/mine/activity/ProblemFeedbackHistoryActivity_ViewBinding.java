/*
 * Fills the two view fields of ProblemFeedbackHistoryActivity from views found by id, and sends
 * clicks on tv_back to onTvBack. unbind clears the fields and the listener once; a second call
 * throws.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class ProblemFeedbackHistoryActivity_ViewBinding implements Unbinder {
  private ProblemFeedbackHistoryActivity target;

  private View mTvBackView;

  @UiThread
  public ProblemFeedbackHistoryActivity_ViewBinding(ProblemFeedbackHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackHistoryActivity_ViewBinding(final ProblemFeedbackHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mRvFeedbackHistory = Utils.findRequiredViewAsType(source, R.id.rv_feedback_history, "field 'mRvFeedbackHistory'", RecyclerView.class);
    // tv_back has a method binding but no field, so only the view is saved, for unbind to detach
    // its listener; onTvBack takes no argument, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onTvBack'");
    mTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFeedbackHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mRvFeedbackHistory = null;

    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
  }
}
