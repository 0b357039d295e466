/*
 * Base for the app's popup windows. The constructor inflates the subclass layout and sets it as
 * the content. It then calls initView and initData, in that order, before it enables outside touch
 * and focus. These hooks run inside the super constructor, so fields that a subclass assigns in
 * its own constructor are not yet set when they run. show places the popup below an anchor view.
 */
package com.brivarex.doctor.service.widget.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;

public abstract class BasePop extends PopupWindow {
    private View mRootView;
    private Context mContext;

    public BasePop(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the layout root's own layout params, so the popup
        // size comes only from setWidth and setHeight.
        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(mRootView);
        // initView must assign the views that initData then reads.
        initView();
        initData();
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    protected void setFullWidth() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void setFullHeight() {
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected View getRootView() {
        return mRootView;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected <T extends View> T find(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    public void show(View anchorView, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchorView.getGlobalVisibleRect(rect);
            // On API 24 and up, the height becomes the space from the anchor's visible bottom to
            // the bottom of the screen. For example, a 1920 px display with rect.bottom 400 gives
            // 1520. This replaces any full-height setting a subclass made.
            int h = anchorView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
            showAsDropDown(anchorView, xOff, yOff);
        } else {
            showAsDropDown(anchorView, xOff, yOff);
        }
    }
}
