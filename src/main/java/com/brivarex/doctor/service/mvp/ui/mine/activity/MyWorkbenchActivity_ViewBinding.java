/*
 * Fills MyWorkbenchActivity's view fields with views found by id under a root view, and sends
 * clicks on the back control, the price row and the notice row to the activity's one onViewClicked
 * handler. The constructor does every lookup and sets every listener in one pass. unbind undoes
 * that work: it nulls the activity's fields and detaches the three listeners, and it may run only
 * once per instance. A lookup that finds no view, or a view of the wrong type, throws from Utils
 * with the quoted field description.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;

public class MyWorkbenchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private MyWorkbenchActivity target;

  /**
   * The view reference is kept here so unbind can still clear the listener after the activity's
   * own field is nulled. The two fields below follow the same pattern.
   */
  private View mTvBackView;

  private View mRlQaPriceView;

  private View mRlStopNoticeView;

  @UiThread
  public MyWorkbenchActivity_ViewBinding(MyWorkbenchActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content; this has to run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkbenchActivity_ViewBinding(final MyWorkbenchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    mTvBackView = view;
    // Clicks on tv_back pass the clicked view to onViewClicked, which tells the controls apart by
    // id; the debouncing listener drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mIvHospitalThumb = Utils.findRequiredViewAsType(source, R.id.iv_hospital_thumb, "field 'mIvHospitalThumb'", AppCompatImageView.class);
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
    // Same as above: one lookup fills both the field and the click source, so rl_qa_price must be
    // a RelativeLayout or the cast throws.
    view = Utils.findRequiredView(source, R.id.rl_qa_price, "field 'mRlQaPrice' and method 'onViewClicked'");
    target.mRlQaPrice = Utils.castView(view, R.id.rl_qa_price, "field 'mRlQaPrice'", RelativeLayout.class);
    mRlQaPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stop_notice, "field 'mRlStopNotice' and method 'onViewClicked'");
    target.mRlStopNotice = Utils.castView(view, R.id.rl_stop_notice, "field 'mRlStopNotice'", RelativeLayout.class);
    mRlStopNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view that is only read and gets no listener, so no view reference for it is kept for
    // unbind.
    target.mTvPricePer = Utils.findRequiredViewAsType(source, R.id.tv_price_per, "field 'mTvPricePer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkbenchActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mIvHospitalThumb = null;
    target.mTvHospitalName = null;
    target.mRlQaPrice = null;
    target.mRlStopNotice = null;
    target.mTvPricePer = null;

    // Listeners are removed through the saved references, because the activity fields pointing at
    // the same views were nulled just above.
    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
    mRlQaPriceView.setOnClickListener(null);
    mRlQaPriceView = null;
    mRlStopNoticeView.setOnClickListener(null);
    mRlStopNoticeView = null;
  }
}
