/*
 * Network access for in-service orders, where each method returns a CommonService Retrofit call
 * obtained from the repository manager. The calls list in-service consults by order state and
 * type, set the service state to the NORMAL rest state, extend a consult's end time and report a
 * watched video. No method subscribes, so each request runs only when a caller subscribes to the
 * returned Observable. Gson and Application are field injected and cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.YBInServiceContract;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Description: 服务中订单
 */
@FragmentScope
public class YBInServiceModel extends BaseModel implements YBInServiceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public YBInServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResp<List<ConsultInService>>> getConsultInfo(int orderState, int orderType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getYBConsultInService(orderState, orderType);
    }

    @Override
    public Observable<BaseResp> startService() {
        // Sends the state value held by RestStateConstant.NORMAL, the same call that
        // YBOrderPoolModel.startService makes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .setServerState(RestStateConstant.NORMAL.getRestState());
    }

    @Override
    public Observable<BaseResp> delayConsultEndTime(int orderId, int delayTime) {
        // Both arguments are forwarded unchanged, with no range check in this model.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).delayConsultEndTime(orderId, delayTime);
    }

    @Override
    public Observable<BaseResp> watchVideoComplete() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .watchDoctorVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
