/*
 * Data layer for the workbench screen. Its one request gets the CommonService Retrofit interface
 * from the repository manager, posts a doctor rest request through it and returns the resulting
 * Observable with no mapping. Gson and Application come in through the constructor and are cleared
 * in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.DoctorRestReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyWorkbenchModel extends BaseModel implements MyWorkbenchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MyWorkbenchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both references lets this model stop holding the Application and Gson. Any
        // later read of these fields on this instance gives null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp> postDoctorRest(DoctorRestReq doctorRestReq) {
        // The service is looked up from the repository manager on every call and never cached
        // here. Whether the instance is reused is left to the repository manager.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .postDoctorRest(doctorRestReq);
    }
}
