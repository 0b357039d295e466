/*
 * An activity-scoped Model for identity authentication that turns each request into a Retrofit
 * call through the repository manager. Job titles come from CommonService, and the doctor
 * submission goes to UserService. Gson and Application are stored by the constructor and cleared
 * on destroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.IdAuthenticateContract;
import com.brivarex.doctor.service.mvp.model.api.entity.JobTitle;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.PostDoctorReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IdAuthenticateModel extends BaseModel implements IdAuthenticateContract.Model {
    private com.google.gson.Gson mGson;
    private android.app.Application mApplication;

    @Inject
    public IdAuthenticateModel(IRepositoryManager iRepositoryManager, Gson gson, Application application) {
        super(iRepositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting these to null after super.onDestroy() drops this model's references to the Gson
        // and Application instances.
        this.mGson = null;
        this.mApplication = null;
    }

    // Get job title.
    @Override
    public Observable<BaseResp<List<JobTitle>>> getJobTitles() {
        // Each call asks the repository manager for the service, so this model keeps no service
        // instance of its own.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDoctorJobTitles();
    }

    // Post the needed user information to server for authentication.
    @Override
    public Observable<BaseResp<Object>> postDoctor(PostDoctorReq postDoctorReq) {
        // The request object is passed to UserService unchanged, and the result is returned
        // without any mapping.
        return mRepositoryManager.obtainRetrofitService(UserService.class).postDoctors(postDoctorReq);
    }
}
