/*
 * Pages through the disease library search for a fragment. loadList moves the page counter, then
 * asks the model for 20 rows of that page off the main thread. A success goes to the view's
 * showList and a failed reply's message to showMessage. The counter is kept between calls, so a
 * failed load-more steps it back and the next try asks for the same page again.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class AddConfirmedDiseasePresenter extends BasePresenter<AddConfirmedDiseaseContract.Model, AddConfirmedDiseaseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * 1-based number of the page most recently asked for, shared by every loadList call.
     */
    private int page = 1;

    @Inject
    public AddConfirmedDiseasePresenter(AddConfirmedDiseaseContract.Model model, AddConfirmedDiseaseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 疾病库搜索，下拉时从第一页开始
     */
    public void loadList(boolean isPull, String searchKey) {
        // A pull resets to page 1; a load-more moves ahead first, for example from 3 to 4, before
        // the request is sent.
        if (isPull) {
            page = 1;
        } else {
            ++page;
        }

        // The request runs on the io scheduler, results arrive on the main thread, and the stream
        // is tied to the view's lifecycle; doFinally calls endLoadList after success, error or
        // disposal.
        mModel.getDiseasesList(searchKey, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList(isPull))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<DiseaseEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<DiseaseEntity>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.showList(resp.getData(), isPull);
                        } else {
                            // Only a load-more steps back, for example from 4 to 3; a pull stays
                            // at page 1.
                            if (!isPull) {
                                --page;
                            }
                            mRootView.showMessage(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super hands the error to mErrorHandler, and then the same page rollback
                        // as for a failed reply is applied.
                        super.onError(t);
                        if (!isPull) {
                            --page;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, and then the injected references are set to null so the
        // presenter stops holding them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
