/*
 * Looks up the fragment's views by id in the given root and stores them in the fragment's fields,
 * and routes clicks on the sort label to updateSortType. unbind reverses this and may run only
 * once: a second call throws IllegalStateException.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PendingReplyFragment_ViewBinding implements Unbinder {
  private PendingReplyFragment target;

  private View view2131297920;

  @UiThread
  public PendingReplyFragment_ViewBinding(final PendingReplyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so each of these ids must exist
    // in fragment_pending_reply.
    target.mFlSortType = Utils.findRequiredView(source, R.id.fl_sort_type, "field 'mFlSortType'");
    view = Utils.findRequiredView(source, R.id.tv_sort_type, "field 'mTvSortType' and method 'updateSortType'");
    target.mTvSortType = Utils.castView(view, R.id.tv_sort_type, "field 'mTvSortType'", TextView.class);
    // The sort label is also kept in this field so that unbind can detach its click listener.
    view2131297920 = view;
    // The debouncing listener drops repeated taps in quick succession before calling
    // updateSortType.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateSortType();
      }
    });
    target.mRvPendingReply = Utils.findRequiredViewAsType(source, R.id.rv_pending_replay, "field 'mRvPendingReply'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_pending_reply, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PendingReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail at the check above.
    this.target = null;

    target.mFlSortType = null;
    target.mTvSortType = null;
    target.mRvPendingReply = null;
    target.mSmartRefreshLayout = null;

    // Detaching the listener stops the view from keeping a reference to the fragment.
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
  }
}
