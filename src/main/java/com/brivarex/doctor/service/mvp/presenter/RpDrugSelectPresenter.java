/*
 * Loads the standard drug list for a consultation page by page, optionally filtered by a search
 * key, and hands each page to the view. loadList first moves or resets the page counter, then
 * calls the model. The request runs on an I/O thread, results arrive on the main thread, and the
 * subscription is tied to the view's lifecycle. The view is told the load ended whether it
 * succeeded or not. The four injected helpers are released in onDestroy.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RpDrugSelectPresenter extends BasePresenter<RpDrugSelectContract.Model, RpDrugSelectContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Page most recently requested. A load-more moves it before the request and moves it back when
     * that request fails.
     */
    private int page = 1;

    @Inject
    public RpDrugSelectPresenter(RpDrugSelectContract.Model model, RpDrugSelectContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 标准药品库搜索，刷新时从第一页开始
     */
    public void loadList(boolean isRefresh, int consultId, String searchKey) {
        if (isRefresh) {
            page = 1;
        } else {
            // A load-more asks for the next page before the request, with a fixed size of 20. For
            // example, after page 3 the request asks for page 4.
            ++page;
        }

        mModel.getMedicineList(consultId, searchKey, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList(isRefresh))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<MedicineEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<MedicineEntity>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.showList(resp.getData(), isRefresh);
                        } else {
                            // A failed load-more undoes the advance, so the next attempt asks for
                            // the same page again: 3 → 4 fails → back to 3, and the retry asks for
                            // 4. A failed refresh leaves the counter at 1.
                            if (!isRefresh) --page;
                            mRootView.showMessage(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error also rolls back the page, before super.onError passes
                        // the error to RxErrorHandler.
                        if (!isRefresh) --page;
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helpers are cleared after the base teardown. From here on the presenter's injected
        // fields are null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
