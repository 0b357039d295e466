/*
 * Binds ConsultHistoryActivity's views: the constructor looks up the title, list and refresh
 * layout and stores them in the activity, and it routes taps on v_back to onClick. unbind undoes
 * the binding, so the activity holds no views and the back view holds no listener afterwards.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultHistoryActivity_ViewBinding implements Unbinder {
  private ConsultHistoryActivity target;

  /**
   * Holds the v_back view only so unbind can remove its click listener.
   */
  private View view2131297716;

  /**
   * Searches the whole window's decor view, so the content view must already be set, or the
   * required lookups fail.
   */
  public ConsultHistoryActivity_ViewBinding(ConsultHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultHistoryActivity_ViewBinding(final ConsultHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the view or it has the wrong type,
    // instead of leaving a null field.
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mRvConsultHistory = Utils.findRequiredViewAsType(source, R.id.rv_consult_history, "field 'mRvConsultHistory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_consult_history, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.v_back, "method 'onClick'");
    view2131297716 = view;
    // The debouncing listener drops repeat taps that arrive too quickly before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultHistoryActivity target = this.target;
    // A second unbind call throws; clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mRvConsultHistory = null;
    target.refreshLayout = null;

    view2131297716.setOnClickListener(null);
    view2131297716 = null;
  }
}
