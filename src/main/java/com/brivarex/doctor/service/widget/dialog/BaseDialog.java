/*
 * Provides an abstract dialog base that inflates a layout chosen by the subclass and then runs the
 * subclass's setup hooks, plus helpers that resize or move the dialog window. Both constructors
 * call init, which inflates getLayoutId(), sets it as content, and then calls initView before
 * initData, so subclasses can look up views with find in initView and use them in initData. Each
 * window helper reads the window's current attributes, changes width, height or gravity, and
 * writes them back.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jess.arms.utils.DeviceUtils;

public abstract class BaseDialog extends Dialog {
    private View mRootView;
    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Runs inside the BaseDialog constructor, before subclass field initializers and constructor
     * bodies run, so a subclass field with an initializer would overwrite whatever initView or
     * initData stored in it.
     */
    private void init(Context context) {
        // Inflating with a null parent drops the layout params of the layout's root element, so
        // the dialog's size is set through the window helpers below.
        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(mRootView);
        initView();
        initData();
    }

    public abstract int getLayoutId();
    public abstract void initView();
    public abstract void initData();

    public View getRootView() {
        return mRootView;
    }

    /**
     * Searches only the inflated root, and the generic return type lets callers assign the result
     * without a cast.
     */
    public <T extends View> T find(int id) {
        return mRootView.findViewById(id);
    }

    public void setWidth(int width) {
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = width;
        win.setAttributes(layoutParams);
    }

    public void setHeight(int height) {
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.height = height;
        win.setAttributes(layoutParams);
    }

    /**
     * Takes height first and then width, the reverse of the usual width-then-height order.
     */
    public void setSize(int height, int width) {
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.height = height;
        layoutParams.width = width;
        win.setAttributes(layoutParams);
    }

    /**
     * Also sets horizontal-centre gravity, which replaces any gravity set earlier, such as the
     * bottom gravity from setGravityBottom.
     */
    protected void setFullWidth() {
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(layoutParams);
    }

    protected void setFullHeight() {
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(layoutParams);
    }

    protected void setGravityBottom() {
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(layoutParams);
    }

    /**
     * Subtracts the converted margin once from the screen width, so the margin is the total for
     * both sides. For example, if the conversion returns 120 on a 1080-pixel screen, the width
     * becomes 960.
     */
    protected void setHorzMargin(int horzMargin) {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        this.setWidth((int)(screenWidth -  DeviceUtils.dpToPixel(getContext(), horzMargin)));
    }
}
