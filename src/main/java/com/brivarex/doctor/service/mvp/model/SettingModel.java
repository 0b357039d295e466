/*
 * Backs the settings screen with four network actions: registering a push id, logging out,
 * fetching app version data and setting a maximum order count. Gson and Application come in
 * through the constructor and are kept in private fields, which onDestroy clears. Each method gets
 * a Retrofit service from the repository manager and returns its Observable untouched.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.SettingContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.request.UploadPushIdRequest;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    /**
     * Held only for the model's lifetime. None of the request methods below reads either field.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Object>> uploadPushId(UploadPushIdRequest request) {
        // The request object builds both the endpoint path and the body, so the URL is chosen per
        // request and not fixed on the service interface. This call returns the older
        // net.BaseResponse type, not netv2.BaseResp.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .uploadPushId(request.getRequestUrl(), request.createRequestBody());
    }

    @Override
    public Observable<BaseResp> logout() {
        // Takes no arguments, so whatever identifies the session is supplied outside this model.
        // The result is a raw BaseResp with no typed payload.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .logout();
    }

    @Override
    public Observable<BaseResp<AppVersionEntity>> getAppVer() {
        CommonService commonService = mRepositoryManager.obtainRetrofitService(CommonService.class);
        // The platform string is a fixed constant, so this model only asks for the android version
        // record.
        return commonService.getAppVer("android");
    }

    @Override
    public Observable<BaseResp<Object>> setCanMaxOrder(Integer oderCount) {
        UserService userService = mRepositoryManager.obtainRetrofitService(UserService.class);
        // The boxed count is passed through unchanged, so a null value reaches the service without
        // a check here.
        return userService.setCanMaxOrder(oderCount);
    }
}
