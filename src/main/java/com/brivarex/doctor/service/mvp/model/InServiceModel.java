/*
 * Fragment-scoped model for a doctor's in-service work. Each of its four calls gets CommonService
 * from the repository manager and returns that service's Observable. They load the consultations
 * in service, set the server state to the NORMAL rest state, extend a consultation's end time, and
 * report a finished video. onDestroy releases the Gson and Application that were injected into its
 * fields.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.InServiceContract;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class InServiceModel extends BaseModel implements InServiceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<List<ConsultInService>>> getConsultInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getConsultInService();
    }

    @Override
    public Observable<BaseResp> startService() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setServerState(RestStateConstant.NORMAL.getRestState());
    }

    @Override
    public Observable<BaseResp> delayConsultEndTime(int id, int minutes) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).delayConsultEndTime(id, minutes);
    }

    @Override
    public Observable<BaseResp> watchVideoComplete() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).watchDoctorVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
