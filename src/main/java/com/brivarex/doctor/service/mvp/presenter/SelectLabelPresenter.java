/*
 * Loads department lists one page at a time through the model and remembers the last page that
 * loaded. Each page goes to the view with a flag that says whether it replaces or extends the
 * list. The request runs on an io thread and results come back on the main thread, and the view's
 * endLoadList is called however the request ends.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Pages through the departments, filtered by name and by the invite code's hospital.
 */
@ActivityScope
public class SelectLabelPresenter extends BasePresenter<SelectLabelContract.Model, SelectLabelContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Page size sent with every request.
     */
    private static final int PER = 20;
    /**
     * Last page the server returned successfully; it starts at 1, so the first load-more asks for
     * page 2.
     */
    private int mPage = 1;

    @Inject
    public SelectLabelPresenter(SelectLabelContract.Model model, SelectLabelContract.View rootView) {
        super(model, rootView);
    }

    public void getDeptList(String inviteCode, String key, boolean isRefresh) {
        // A refresh always asks for page 1; otherwise the next page after mPage, e.g. mPage 3
        // gives page 4.
        int page = isRefresh ? 1 : mPage + 1;
        mModel.getDepts(inviteCode, key, page, PER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList(isRefresh))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<UserLabel>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<UserLabel>> resp) {
                        if (resp.isSuccess()) {
                            // mPage only advances on a successful reply, so a failed load-more
                            // asks for the same page again next time.
                            mPage = page;
                            mRootView.showRootDeptList(resp.getData(), isRefresh);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after the base teardown; getDeptList must not be called
        // after this, because it passes mErrorHandler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
