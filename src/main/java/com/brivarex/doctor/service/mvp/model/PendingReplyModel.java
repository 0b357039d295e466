/*
 * Data layer for the pending reply list. getConsultInfo turns its request object into parameters
 * with getParams() and asks CommonService for unconfirmed consultations, returning a
 * BaseResp-wrapped ListData of ConsultInfo. Gson and Application are field-injected after
 * construction and nulled in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetConsultInfoReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PendingReplyModel extends BaseModel implements PendingReplyContract.Model {
    /**
     * Injected after the constructor returns, so null during construction and after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PendingReplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ListData<ConsultInfo>>> getConsultInfo(GetConsultInfoReq getConsultInfoReq) {
        // getConsultInfoReq must not be null: getParams() is called on it directly, so a null
        // argument throws before any service call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUnConfirmConsultations(getConsultInfoReq.getParams());
    }

}
