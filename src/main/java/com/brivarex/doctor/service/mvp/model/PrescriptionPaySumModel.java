/*
 * Model for a fragment-scoped screen that submits a consultation summary. putConsultSummary gets
 * the CommonService Retrofit interface from the repository manager and returns its Observable
 * unchanged, so subscribing, threading and error handling are up to the caller. Gson and
 * Application are set by field injection after the constructor runs, and onDestroy clears them.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.PrescriptionPaySumContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PrescriptionPaySumModel extends BaseModel implements PrescriptionPaySumContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PrescriptionPaySumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops the two injected references. Nothing in this class
     * reads them, so clearing them only releases the objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes consultId and req straight through without checks. The request runs when the returned
     * Observable is subscribed.
     */
    @Override
    public Observable<BaseResp> putConsultSummary(int consultId, ConsultSummaryReq req) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).putConsultSummary(consultId, req);
    }
}
