/*
 * Base fragment for MVP screens in this app that routes loading indicators to its host activity,
 * shows toasts and starts activities through ArmsUtils, and reports page start and end to Umeng
 * analytics on resume and pause. It also keeps a lazily created CompositeDisposable that
 * subclasses fill with addDisposable and that onDestroy disposes, so Rx subscriptions tied to the
 * fragment end when it is destroyed. onAttach must run before showLoading or hideLoading, since
 * both use the host activity it stores.
 */
package com.brivarex.doctor.service.app.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.brivarex.doctor.service.app.MainApp;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public abstract class YBaseFragment<P extends IPresenter> extends BaseFragment<P> implements IView {
    private YBaseActivity mActivity;
    private CompositeDisposable mCompositeDisposable;

    public YBaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a YBaseActivity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (YBaseActivity) context;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        mActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        mActivity.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(MainApp.getInstance(), message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    protected void setViewsClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public void showView(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            // Created on first use, so a fragment that never adds a disposable never allocates the
            // container.
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // The container stays assigned after dispose, and RxJava disposes anything later added
            // to a disposed CompositeDisposable right away.
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The page name is the runtime subclass's simple name, so each concrete fragment is
            // tracked under its own name; any exception is only logged and does not interrupt
            // onResume.
            MobclickAgent.onPageStart(this.getClass().getSimpleName());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onDestroy() {
        clearDisposable();
        super.onDestroy();
    }
}
