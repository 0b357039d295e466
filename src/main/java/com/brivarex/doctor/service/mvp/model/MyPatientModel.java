/*
 * Loads paged patient and client lists for the patient screen. Each call hands the page number and
 * the parameters taken from a request object to CommonService and returns the Observable
 * unchanged. Gson and Application are set by field injection after the constructor and released in
 * onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ClientInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetClientReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetPatientReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyPatientModel extends BaseModel implements MyPatientContract.Model {
    /**
     * Package-visible for MyPatientModel_MembersInjector, and null until that injection has run.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyPatientModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<Patient>>> getPatients(int page, GetPatientReq req) {
        // req must be non-null, because getParams is called on it before the service call. The
        // page goes to the service as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPatients(page, req.getParams());
    }

    @Override
    public Observable<BaseResp<ListData<ClientInfo>>> getClientList(int page, GetClientReq req) {
        // Same shape as getPatients: a null req throws a NullPointerException here, before any
        // request is built.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getClientList(page, req.getParams());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
