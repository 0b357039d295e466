/*
 * Serves the consultation history screen with a single network call that fetches a ListData of
 * history entries through CommonService. The injected Gson and Application fields are set by the
 * generated injector and cleared in onDestroy; no method here reads them.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultHistoryReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ConsultHistoryModel extends BaseModel implements ConsultHistoryContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConsultHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    /**
     * The request object is turned into parameters with getParams before the call, so req must not
     * be null. The consultation id travels as its own argument beside those parameters.
     */
    @Override
    public Observable<BaseResp<ListData<ConsultHistory>>> getConsultInfo(int consultId,ConsultHistoryReq req) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getConsultationHistory(consultId,req.getParams());
    }
}
