/*
 * Looks up the fragment's refresh layout and list inside the inflated view and stores them on the
 * fragment; unbind later clears both fields and may run only once.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChronicPatientListFragment_ViewBinding implements Unbinder {
  private ChronicPatientListFragment target;

  public ChronicPatientListFragment_ViewBinding(ChronicPatientListFragment target, View source) {
    this.target = target;

    // A lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChronicPatientListFragment target = this.target;
    // target is nulled right after this check, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
