/*
 * Model for a fragment-scoped screen that saves a consultation summary. putConsultSummary fetches
 * the CommonService Retrofit interface from the repository manager and hands back its Observable,
 * leaving subscription and error handling to the presenter side. Gson and Application arrive by
 * field injection after the constructor runs and are cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.PrescriptionSumContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PrescriptionSumModel extends BaseModel implements PrescriptionSumContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PrescriptionSumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown and then releases both injected references. This class never reads
     * them, so clearing them has no effect on putConsultSummary.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * No validation of consultId or req; both go to the service unchanged, and nothing is sent
     * until the Observable is subscribed.
     */
    @Override
    public Observable<BaseResp> putConsultSummary(int consultId, ConsultSummaryReq req) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).putConsultSummary(consultId, req);
    }
}
