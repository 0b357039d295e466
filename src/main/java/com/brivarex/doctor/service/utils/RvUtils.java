/*
 * Builds RecyclerView dividers and attaches empty-state views to quick adapters. Every empty view
 * comes from the same layout_empty layout. The overloads differ in whether they set tip text, hide
 * the view by default, and show an auth button that opens the check-state screen.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.choices.divider.Divider;
import com.choices.divider.DividerItemDecoration;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;

public class RvUtils {

    private RvUtils() {
        throw new IllegalStateException("can not be init");
    }

    /**
     * size is in dp and is converted to pixels. resId is a colour resource.
     */
    public static RecyclerView.ItemDecoration createItemDecoration(Context context, float
            size, int resId) {
        final DividerItemDecoration itemDecoration = new DividerItemDecoration();
        itemDecoration.setDividerLookup(new DividerItemDecoration.SimpleDividerLookup() {
            // The divider is built on first request and reused for every position, so all
            // horizontal dividers share one size and colour.
            Divider mDivider;

            @Override
            public Divider getHorizontalDivider(int position) {
                if (mDivider == null) {
                    mDivider = new Divider.Builder()
                            .size(DisplayUtil.dip2px(context, size))
                            .color(ContextCompat.getColor(context, resId))
                            .build();
                }
                return mDivider;
            }
        });
        return itemDecoration;
    }

    /**
     * The RecyclerView's parent is the container for the empty view. isUseEmpty(false) then keeps
     * the view hidden until a caller turns it back on.
     */
    public static void setEmptyView(RecyclerView rv, BaseQuickAdapter adapter) {
        adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) rv.getParent());
        adapter.isUseEmpty(false);
    }

    public static void setEmptyView(RecyclerView rv, BaseQuickAdapter adapter, String content) {
        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // adapter does the attaching.
        View emptyView = LayoutInflater.from(rv.getContext())
                .inflate(R.layout.layout_empty, (ViewGroup) rv.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_no_tips)).setText(content);
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(false);
    }

    /**
     * Unlike the other overloads, this one never calls isUseEmpty. The adapter's current setting
     * therefore decides whether the empty view appears.
     */
    public static void setEmptyView(RecyclerView rv, BaseQuickAdapter adapter, String content,
                                    boolean showAuth, String auditState) {
        View emptyView = LayoutInflater.from(rv.getContext())
                .inflate(R.layout.layout_empty, (ViewGroup) rv.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_no_tips)).setText(content);
        View gotoAuth = emptyView.findViewById(R.id.goto_auth);
        // GONE hides the auth entry without reserving space.
        gotoAuth.setVisibility(showAuth ? View.VISIBLE : View.GONE);
        // A click launches CheckStateActivity, using the RecyclerView's context and a fixed app
        // URI.
        gotoAuth.setOnClickListener(v -> rv.getContext().startActivity(
                CheckStateActivity.getLauncherIntent(rv.getContext(), "jbtapp://doctor.example/auditbutton")
        ));
        ((TextView) emptyView.findViewById(R.id.tv_audit_state)).setText(auditState);
        adapter.setEmptyView(emptyView);
    }
}
