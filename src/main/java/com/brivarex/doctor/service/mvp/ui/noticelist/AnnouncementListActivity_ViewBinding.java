/*
 * Looks up the announcement screen's four views by ID and assigns them to the activity's fields,
 * then clears those fields again on unbind.
 */
package com.brivarex.doctor.service.mvp.ui.noticelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
  private AnnouncementListActivity target;

  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the ID is absent or of the
    // wrong type, rather than leaving the field null.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", TextView.class);
    target.vBack = Utils.findRequiredView(source, R.id.v_back, "field 'vBack'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_announce, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnnouncementListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vBack = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
