/*
 * Connects MyIncomeActivity to its nine views and routes clicks from four of them to
 * onViewClicked: the back view, the income title, the get-cash row and the cash-history view. The
 * constructor looks up each view under a root and writes it into the activity's fields. It also
 * keeps the four clickable views in its own fields so unbind can remove their listeners. unbind
 * clears all of this and can run only once for a binding.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  /**
   * The four view fields hold the back, income-title, get-cash and cash-history views in that
   * order, kept only so unbind can detach their listeners.
   */
  private View view2131297716;

  private View view2131297800;

  private View view2131297370;

  private View view2131297790;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // Uses the window's decor view as the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // that required it; castView then checks the view's type before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    view2131297716 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income_title, "field 'mTvIncomeTitle' and method 'onViewClicked'");
    target.mTvIncomeTitle = Utils.castView(view, R.id.tv_income_title, "field 'mTvIncomeTitle'", TextDrawableView.class);
    view2131297800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_income_value, "field 'mTvIncomeValue'", TextView.class);
    // The get-cash row and the cash-history view are wired to onViewClicked the same way as the
    // back and title views.
    view = Utils.findRequiredView(source, R.id.rl_get_cash, "field 'mRlGetCash' and method 'onViewClicked'");
    target.mRlGetCash = Utils.castView(view, R.id.rl_get_cash, "field 'mRlGetCash'", RelativeLayout.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'mTvTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getcash_history, "field 'mTvGetcashHistory' and method 'onViewClicked'");
    target.mTvGetcashHistory = Utils.castView(view, R.id.tv_getcash_history, "field 'mTvGetcashHistory'", TextDrawableView.class);
    view2131297790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvIncomeList = Utils.findRequiredViewAsType(source, R.id.rv_income_list, "field 'mRvIncomeList'", RecyclerView.class);
    // The list and refresh layout get no listeners here; the activity attaches its own adapter and
    // refresh callbacks in initData.
    target.msrlIncomeDetail = Utils.findRequiredViewAsType(source, R.id.srl_income_detail, "field 'msrlIncomeDetail'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws rather than touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvIncomeTitle = null;
    target.mTvIncomeValue = null;
    target.mRlGetCash = null;
    target.mTvTotalIncome = null;
    target.mTvGetcashHistory = null;
    target.mRvIncomeList = null;
    target.msrlIncomeDetail = null;

    // Each stored view's listener is removed before its reference is dropped, so a view still on
    // screen no longer calls back into the activity.
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
  }
}
