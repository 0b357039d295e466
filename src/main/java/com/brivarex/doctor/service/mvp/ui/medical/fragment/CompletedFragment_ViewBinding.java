/*
 * Finds the refresh layout and list view by id in the fragment's inflated view and assigns them to
 * its fields; unbind clears them again. The fragment must not use those fields before binding or
 * after unbind.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompletedFragment_ViewBinding implements Unbinder {
    private CompletedFragment target;

    public CompletedFragment_ViewBinding(CompletedFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is missing from the layout or the view
        // has the wrong type.
        target.mRefreshCompleted = Utils.findRequiredViewAsType(source, R.id.refresh_completed, "field 'mRefreshCompleted'", SmartRefreshLayout.class);
        target.mRvCompleted = Utils.findRequiredViewAsType(source, R.id.rv_completed, "field 'mRvCompleted'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CompletedFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshCompleted = null;
        target.mRvCompleted = null;
    }
}
