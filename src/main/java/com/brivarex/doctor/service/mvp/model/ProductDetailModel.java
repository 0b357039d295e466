/*
 * Activity-scoped model for the product detail screen. getProductDetail asks the repository
 * manager for the CommonService Retrofit interface and returns the Observable of a BaseResp
 * holding a WestMed. Gson and Application are field-injected after construction, never read here,
 * and cleared in onDestroy once the base teardown has run.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ProductDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProductDetailModel extends BaseModel implements ProductDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProductDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears only the two injected fields; the base teardown runs first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * productId is a boxed Integer passed through unchanged, so how a null id is sent depends on
     * how CommonService declares the parameter.
     */
    @Override
    public Observable<BaseResp<WestMed>> getProductDetail(Integer productId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductDetail(productId);
    }
}
