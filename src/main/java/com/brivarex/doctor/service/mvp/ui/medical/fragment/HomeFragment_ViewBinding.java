/*
 * Looks up the home screen's tab layout, container, empty view, two text views and auth button by
 * id and assigns them to the fragment. The auth button and the message icon also get click
 * listeners that forward to the fragment's single onClick method. unbind nulls the fields and
 * detaches both listeners, and may be called only once.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.brivarex.doctor.service.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept here so unbind can remove the click listeners; the message icon has no field on the
     * fragment itself.
     */
    private View view7f09026a;
    private View view7f0902dd;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.homeTabLayout, "field 'mHomeTabLayout'", SegmentTabLayout.class);
        target.mHomeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'mHomeContainer'", FrameLayout.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'mEmptyView'");
        target.mTvNoTips = Utils.findRequiredViewAsType(source, R.id.tv_no_tips, "field 'mTvNoTips'", TextView.class);
        target.mTvAuditState = Utils.findRequiredViewAsType(source, R.id.tv_audit_state, "field 'mTvAuditState'", TextView.class);
        view7f09026a = Utils.findRequiredView(source, R.id.goto_auth, "field 'mGotoAuth' and method 'onClick'");
        target.mGotoAuth = view7f09026a;
        // A debouncing listener drops a quick repeat click, so a double tap does not run onClick
        // twice.
        view7f09026a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same onClick, which has to tell them apart by the
                // view it receives.
                target.onClick(p0);
            }
        });
        // Looked up only to attach the click handler; nothing on the fragment holds this view.
        view7f0902dd = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
        view7f0902dd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeTabLayout = null;
        target.mHomeContainer = null;
        target.mEmptyView = null;
        target.mTvNoTips = null;
        target.mTvAuditState = null;
        target.mGotoAuth = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it reachable.
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
        view7f0902dd.setOnClickListener(null);
        view7f0902dd = null;
    }
}
