/*
 * Base activity for the MVP screens, adding to the framework BaseActivity a full-screen loading
 * overlay, status bar tinting, MobclickAgent resume and pause calls and a holder for RxJava
 * subscriptions. The overlay is built lazily on the first showLoading and then reused; hideLoading
 * only hides it. Subscriptions added through addObservable are disposed in onDestroy before the
 * framework teardown runs. Subclasses can switch off status bar styling or switch on keyboard
 * dismissal on outside touches by overriding the two protected boolean hooks. YBaseDialogFragment
 * calls this activity's showLoading and hideLoading for its own loading state.
 */
package com.brivarex.doctor.service.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.widget.SystemBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class YBaseActivity<P extends IPresenter> extends BaseActivity<P> implements IView {


    /**
     * Created on the first addObservable; stays null if nothing is ever added.
     */
    private CompositeDisposable mCompositeDisposable;

    private View mLoadingView;
    private AVLoadingIndicatorView mAVLoadingIndicatorView;


    /**
     * Inflated with a null parent, so the layout's own root size is ignored and the MATCH_PARENT
     * params below make the overlay cover the whole content area.
     */
    private void initLoadingView() {
        //加载视图覆盖在内容之上，并拦截所有触摸事件
        mLoadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
        mAVLoadingIndicatorView = mLoadingView.findViewById(R.id.pbLoading);


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Returning true consumes every touch, so views under the visible overlay cannot be tapped
        // while loading.
        mLoadingView.setOnTouchListener((v, event) -> true);

        mAVLoadingIndicatorView.show();
        addContentView(mLoadingView, params);
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        if (mLoadingView == null) {
            initLoadingView();
        }
        // Brought to the front on each call because views added to the content after the overlay
        // would otherwise draw above it.
        mLoadingView.bringToFront();
        mLoadingView.setVisibility(View.VISIBLE);
        mAVLoadingIndicatorView.setVisibility(View.VISIBLE);

    }


    /**
     * 隐藏加载
     */
    public void hideLoading() {
        // Does nothing if showLoading was never called, since the overlay does not exist yet.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            mAVLoadingIndicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // The toast uses the application instance from MainApp as its context, not this activity.
        ArmsUtils.makeText(MainApp.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }


    /**
     * 是否需要设置 SystemBar
     */
    protected boolean isNeedSetStatusBar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass override of isNeedSetStatusBar is consulted
        // once per creation.
        if (isNeedSetStatusBar()) {
            setStatusBar();
        }
    }


    /**
     * 设置SystemBar
     */
    protected void setStatusBar() {
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so subscriptions stop before the framework tears the
        // activity down.
        clearObservable();
        super.onDestroy();
    }

    public void addObservable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * After dispose the composite stays disposed; any later addObservable disposes the new item at
     * once instead of holding it.
     */
    public void clearObservable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only active when a subclass returns true from canHideKeyBoardOutSide; then, if a view
        // has focus, the touch is consumed by returning whether the keyboard was hidden and
        // super.onTouchEvent is skipped.
        if (canHideKeyBoardOutSide()) {
            if (getCurrentFocus() != null) {
                InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                return manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        0);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 是否需要可以点击外部-返回键盘
     */
    protected boolean canHideKeyBoardOutSide() {
        return false;
    }
}
