/*
 * Model for a fragment that posts a consultation summary for a user id through CommonService.
 * Construction takes the repository manager, while Gson and Application are set as fields
 * afterwards and released again in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ConsultSumPayContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ConsultSumPayModel extends BaseModel implements ConsultSumPayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConsultSumPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both injected references; they are null after this call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Hands back the service's Observable untouched, so the caller decides scheduling and handles
     * failures.
     */
    @Override
    public Observable<BaseResp> sendInquiryConsultSummary(int userId, ConsultSummaryReq req) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendInquiryConsultSummary(userId, req);
    }
}
