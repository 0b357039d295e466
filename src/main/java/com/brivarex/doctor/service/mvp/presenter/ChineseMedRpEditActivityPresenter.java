/*
 * Holds the model, the view and four field-injected collaborators but defines no requests of its
 * own. Its only behavior is releasing those collaborators when the presenter is destroyed.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.brivarex.doctor.service.mvp.contract.ChineseMedRpEditActivityContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChineseMedRpEditActivityPresenter extends BasePresenter<ChineseMedRpEditActivityContract.Model, ChineseMedRpEditActivityContract.View> {
    /**
     * The four fields below are filled after construction, so all of them are null inside the
     * constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ChineseMedRpEditActivityPresenter(ChineseMedRpEditActivityContract.Model model, ChineseMedRpEditActivityContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All four references are cleared after the base cleanup, so the destroyed presenter keeps
        // no application-wide objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
