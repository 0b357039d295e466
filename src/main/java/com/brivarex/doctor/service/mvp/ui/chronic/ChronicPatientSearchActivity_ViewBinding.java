/*
 * Wires the chronic patient search screen: it finds the flow layout, its Flow helper, the search
 * input, the result list and the history container, and attaches debounced click listeners to four
 * buttons that all forward to the activity's onViewClicked. Views that get listeners are also kept
 * in fields here so unbind can detach them; unbind clears everything and is allowed only once.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public final class ChronicPatientSearchActivity_ViewBinding implements Unbinder {
  private ChronicPatientSearchActivity target;

  private View deleteBtnView;

  private View closeBtnView;

  private View deleteHistoryBtnView;

  private View searchBtnView;

  /**
   * Uses the window's decor view as the search root, so this form only works after the activity's
   * content view has been set.
   */
  public ChronicPatientSearchActivity_ViewBinding(ChronicPatientSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChronicPatientSearchActivity_ViewBinding(final ChronicPatientSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", ConstraintLayout.class);
    target.flowController = Utils.findRequiredViewAsType(source, R.id.constrain_flows, "field 'flowController'", Flow.class);
    target.searchKeyInput = Utils.findRequiredViewAsType(source, R.id.search_key_input, "field 'searchKeyInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'historyView'", RelativeLayout.class);
    // The delete button is the only clickable view also stored on the activity, so it is assigned
    // to target.deleteBtn and also remembered here for listener removal.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = view;
    deleteBtnView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share this handler, so onViewClicked has to tell them apart by the
        // clicked view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The close button has no field on the activity; only the reference kept here lets unbind
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_history_btn, "method 'onViewClicked'");
    deleteHistoryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChronicPatientSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.flowController = null;
    target.searchKeyInput = null;
    target.recyclerView = null;
    target.historyView = null;
    target.deleteBtn = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    deleteHistoryBtnView.setOnClickListener(null);
    deleteHistoryBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
