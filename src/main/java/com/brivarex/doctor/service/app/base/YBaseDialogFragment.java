package com.brivarex.doctor.service.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.brivarex.doctor.service.app.MainApp;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

/**
 * Base dialog fragment for MVP screens that builds its dialog from a layout, carries an injected
 * presenter, a lazily built fragment cache and a lifecycle subject, and sends loading requests to
 * its host activity. The host must be a YBaseActivity, since onAttach casts to it and showLoading
 * and hideLoading go through it. onCreateDialog inflates the layout into mRootView, then calls
 * initDialogView and initData, so find and getRootView work only after that point. On destroy the
 * presenter is released and held subscriptions are disposed; onDetach drops the host reference.
 * The setDialogSize and setCancel helpers change the live dialog window.
 */
public abstract class YBaseDialogFragment<P extends IPresenter> extends DialogFragment
        implements IFragment, FragmentLifecycleable, IView {
    /**
     * Taken from the runtime class, so each subclass gets its own simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    private YBaseActivity mActivity;
    @Inject
    protected P mPresenter;
    protected View mRootView;
    private Cache<String, Object> mCache;
    /**
     * A BehaviorSubject gives each new subscriber the latest event at once, then later ones.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    public YBaseActivity getBaseActivity() {
        return mActivity;
    }

    @NonNull
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @NonNull
    @Override
    public Cache<String, Object> provideCache() {
        // Built on first use from the host activity's app component, so this needs the fragment to
        // be attached.
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(getActivity())
                    .cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not a YBaseActivity.
        this.mActivity = (YBaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // DialogFragment creates the dialog via onCreateDialog before onCreateView when shown as a
        // dialog, so getDialog() is non-null here in that mode.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int customerTheme = getCustomerTheme();

        AlertDialog.Builder builder;
        // Zero or a negative value picks the builder's default theme; any positive value is used
        // as a style resource id.
        if (customerTheme > 0) {
            builder = new AlertDialog.Builder(getContext(), customerTheme);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }

        // Inflated with a null parent; the builder then hosts this view as the dialog content.
        mRootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);

        // The subclass sets up views first, so initData can rely on them.
        initDialogView(savedInstanceState);
        initData(savedInstanceState);
        builder.setView(mRootView);

        return builder.create();
    }


    protected abstract void initDialogView(@Nullable Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract int getCustomerTheme();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may be null when injection did not run; it is destroyed, cleared, and then
        // subscriptions are disposed.
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;

        clearDisposable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach mActivity is null, so showLoading and hideLoading then throw
        // NullPointerException.
        this.mActivity = null;
    }


    /**
     * 是否使用 EventBus，默认使用
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() {
        // Uses the host activity's overlay, which covers the activity content rather than this
        // dialog.
        mActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        mActivity.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(MainApp.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    public <V extends View> V find(int resId) {
        return mRootView.findViewById(resId);
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    protected void setDialogSize(int w, int h) {
        setDialogSize(w, h, Gravity.CENTER);
    }

    /**
     * w and h are window LayoutParams values, either pixels or MATCH_PARENT or WRAP_CONTENT; for
     * example setDialogSize(MATCH_PARENT, WRAP_CONTENT) gives a full-width dialog centred
     * vertically. The dialog must already exist, as it does from onStart on.
     */
    protected void setDialogSize(int w, int h, int gravity) {
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = gravity;
        p.width = w;
        p.height = h;
        dialogWindow.setAttributes(p);
    }

    /**
     * One flag controls both back-key cancel and cancel on touches outside the dialog.
     */
    protected void setCancel(boolean cancel) {
        getDialog().setCancelable(cancel);
        getDialog().setCanceledOnTouchOutside(cancel);
    }


    /**
     * Created on the first addDisposable; once disposed by clearDisposable, later additions are
     * disposed immediately.
     */
    private CompositeDisposable mCompositeDisposable;

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
