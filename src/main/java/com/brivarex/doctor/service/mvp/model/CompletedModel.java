/*
 * Fetches the doctor's consultation list for a fragment by passing the request's parameters to
 * CommonService, obtained from the repository manager. Gson and Application are field-injected
 * after the constructor runs and cleared again in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.CompletedContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetConsultInfoReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CompletedModel extends BaseModel implements CompletedContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CompletedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<ConsultInfo>>> getConsultInfo(GetConsultInfoReq req) {
        // req must not be null, since getParams() is called on it at once. The Observable is
        // returned without subscribing or scheduling, leaving threading and errors to the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDoctorConsultations(req.getParams());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
