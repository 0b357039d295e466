/*
 * Supplies the income screen with a balance and paged income detail through CommonService, and
 * with the current doctor's profile and yearly income list through UserService. All collaborators
 * arrive through the constructor, and no field injection is involved. Every method asks the
 * repository manager for the service and returns its Observable without mapping or caching.
 * onDestroy releases the held Gson and Application after base cleanup.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorBalance;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfoRespose;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.IncomeDetailResponse;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Bound to the activity scope, so one model instance serves the whole activity component.
 */
@ActivityScope
public class MyIncomeModel extends BaseModel implements MyIncomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MyIncomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResp<IncomeDetailResponse>> getInconmeDetail(int pageNum, int year, byte type) {
        // pageNum and year go to the service as given; no bounds are checked on this side.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getInconmeDetail(pageNum, year);
    }

    @Override
    public Observable<BaseResp<DoctorBalance>> getDoctorBalance() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDoctorBalance();
    }

    @Override
    public Observable<BaseResp<DoctorInfo>> getDoctorInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getCurrentDoctor();
    }

    @Override
    public Observable<BaseResp<IncomeInfoRespose>> getDoctorIncomeList(int pageNum, int year) {
        // Forwards the page and year unchanged. Paging and year filtering are done by the server.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDoctorIncomeDetail( pageNum, year);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
