/*
 * Loads one product's details for the product-detail screen: getProductDetail asks the model for a
 * BaseResp<WestMed>, runs the request on the IO scheduler and delivers it on the Android main
 * thread, showing the loading indicator while it runs. The view then gets either the data or the
 * server's message. The four helper fields arrive by field injection after the constructor
 * returns, so they are still null inside the constructor, and onDestroy clears them after the base
 * class cleanup.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.ProductDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.Model, ProductDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ProductDetailPresenter(ProductDetailContract.Model model, ProductDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * showLoading runs when the subscription starts, and hideLoading runs in doFinally whether the
     * stream completes, fails or is disposed. Transport and parsing errors never reach onNext;
     * ErrorHandleSubscriber routes them to mErrorHandler.
     */
    public void getProductDetail(Integer id){
        mModel.getProductDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<WestMed>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<WestMed> resp) {
                        // A response with isSuccess false still arrives here; its message is shown
                        // and getData is not read.
                        if (resp.isSuccess()) {
                            mRootView.onShowProductDetail(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }

                    }
                });
    }
}
