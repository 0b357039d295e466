/*
 * Loads a page of a doctor's consultation orders by forwarding type, status, service type, page
 * and year to CommonService.getInquiryDoctorList. It returns the Observable unchanged. Gson and
 * Application are set by field injection after the constructor and nulled in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MyOrderContract;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyOrderModel extends BaseModel implements MyOrderContract.Model {
    /**
     * Package-visible so MyOrderModel_MembersInjector can assign it. It stays null until injection
     * runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ListData<OrderInfo>>> getDoctorConsultations(Integer type, Integer status, Integer service_type,int pageNum,int year) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getInquiryDoctorList(type,status,service_type,pageNum,year);
    }


}
