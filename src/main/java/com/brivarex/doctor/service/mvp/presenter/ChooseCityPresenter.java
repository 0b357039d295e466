/*
 * Fetches the areas for a given parent id and hands them to a city-picker view together with the
 * area the user picked. Each call to chooseNextLevel makes one model request and shows a loading
 * indicator once it is subscribed. The indicator is hidden when the stream ends for any reason.
 * The four injected collaborators are released in onDestroy.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChooseCityPresenter extends BasePresenter<ChooseCityContract.Model, ChooseCityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ChooseCityPresenter(ChooseCityContract.Model model, ChooseCityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only parentId goes to the model. chosenArea is never sent; it goes back to the view
     * unchanged with the fetched list.
     */
    public void chooseNextLevel(Long parentId, Area chosenArea) {
        mModel.getAreaList(parentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<Area>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<Area>> baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.refreshData(chosenArea, baseResp.getData());
                        } else {
                            // A failed response shows this fixed message and skips refreshData.
                            // Transport errors reach only the error handler, because onError is
                            // not overridden here.
                            mRootView.showMessage("加载地址信息失败");
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the destroyed presenter holds none of its
        // collaborators.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
