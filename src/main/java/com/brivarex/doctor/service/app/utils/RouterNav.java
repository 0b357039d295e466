/*
 * Static shortcuts for ARouter navigation by route path. Each method builds a request from the
 * path and may attach a Bundle of extras, launch flags, and enter and exit animations. It then
 * starts the request from a given Context, from an Activity with a request code, or with no
 * context at all. No state is kept, and the class cannot be instantiated.
 */
package com.brivarex.doctor.service.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterNav {

    private RouterNav() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * Builds the same request as go(String). With no context, ARouter starts the target from its
     * own application context.
     */
    public static void navigation(String path) {
        ARouter.getInstance()
                .build(path).navigation();
    }

    /**
     * Builds the same request as go(Context, String); the given context is the one used to start
     * the target.
     */
    public static void navigation(Context context, String path) {
        ARouter.getInstance()
                .build(path)
                .navigation(context);
    }

    /**
     * 基础：路径中转
     *
     * @param path
     */
    public static void go(String path) {
        // Starts the route with no extras, flags or animation.
        ARouter.getInstance()
                .build(path)
                .navigation();
    }

    /**
     * 基础：路径带参数中转
     *
     * @param path
     * @param bundle
     */
    public static void go(String path, Bundle bundle) {
        // The bundle's entries become extras that the target receives.
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation();
    }

    /**
     * 基础：路径带参数中转
     *
     * @param path
     * @param flag
     */
    public static void go(String path, int flag) {
        // withFlags sets the Intent flags for this launch; combine several with bitwise or.
        ARouter.getInstance()
                .build(path)
                .withFlags(flag)
                .navigation();
    }

    /**
     * 基础：路径带参数中转
     *
     * @param path
     * @param bundle
     */
    public static void go(String path, Bundle bundle, int flag) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withFlags(flag)
                .navigation();
    }

    /**
     * 基础：路径带参数中转
     *
     * @param context
     * @param path
     */
    public static void go(Context context, String path) {
        ARouter.getInstance()
                .build(path)
                .navigation(context);
    }

    /**
     * 基础：路径带参数中转
     *
     * @param context
     * @param path
     * @param bundle
     */
    public static void go(Context context, String path, Bundle bundle) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation(context);
    }

    /**
     * Passing requestCode starts the target for a result, which comes back to this activity's
     * onActivityResult.
     */
    public static void goForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation(activity, requestCode);
    }

    /**
     * Same for-result launch without extras.
     */
    public static void goForResult(Activity activity, String path, int requestCode) {
        ARouter.getInstance()
                .build(path)
                .navigation(activity, requestCode);

    }

    /**
     * 基础：路径带参数中转
     *
     * @param context
     * @param path
     * @param flag
     */
    public static void go(Context context, String path, int flag) {
        ARouter.getInstance()
                .build(path)
                .withFlags(flag)
                .navigation(context);
    }

    /**
     * 基础：路径带参数中转
     *
     * @param context
     * @param path
     * @param bundle
     */
    public static void go(Context context, String path, Bundle bundle, int flag) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withFlags(flag)
                .navigation(context);
    }

    /**
     * 基础：路径带参数中转，并设置进入和退出的动画
     *
     * @param context
     * @param path
     * @param enterAnim
     * @param exitAnim
     */
    public static void go(Context context, String path, int enterAnim, int exitAnim) {
        // Both values are animation resource ids, applied as the target opens and the caller
        // leaves.
        ARouter.getInstance()
                .build(path)
                .withTransition(enterAnim, exitAnim)
                .navigation(context);
    }

    /**
     * 基础：路径带参数中转，并设置进入和退出的动画
     *
     * @param context
     * @param path
     * @param bundle
     * @param enterAnim
     * @param exitAnim
     */
    public static void go(Context context, String path, Bundle bundle, int enterAnim, int exitAnim) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withTransition(enterAnim, exitAnim)
                .navigation(context);
    }

    /**
     * 基础：路径带参数中转，并设置进入和退出的动画
     *
     * @param context
     * @param path
     * @param flag
     * @param enterAnim
     * @param exitAnim
     */
    public static void go(Context context, String path, int flag, int enterAnim, int exitAnim) {
        ARouter.getInstance()
                .build(path)
                .withFlags(flag)
                .withTransition(enterAnim, exitAnim)
                .navigation(context);
    }

    /**
     * 基础：路径带参数中转，并设置进入和退出的动画
     *
     * @param context
     * @param path
     * @param bundle
     * @param enterAnim
     * @param exitAnim
     */
    public static void go(Context context, String path, Bundle bundle, int flag, int enterAnim, int exitAnim) {
        // The fullest form: extras, flags and animations are all attached before the launch from
        // the given context.
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withFlags(flag)
                .withTransition(enterAnim, exitAnim)
                .navigation(context);
    }
}
