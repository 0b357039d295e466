/*
 * Splash screen model that requests the privacy protocol from CommonService, passing a fixed
 * literal argument. Gson and Application are field injected after the constructor runs, so they
 * are null inside the constructor. onDestroy clears them again.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.SplashContract;
import com.brivarex.doctor.service.mvp.model.api.entity.PrivacyProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description: 闪屏
 */
@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    /**
     * Package-visible rather than private, so the members injector in this package can assign it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<PrivacyProtocolEntity>> getProtocol() {
        // Returns an Observable; the request runs only when a caller subscribes to it.
        return this.mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getProtocol("jambo");
    }
}
