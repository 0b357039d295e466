/*
 * Gives the label-selection screen its department data by passing each contract call to a
 * CommonService obtained from the repository manager. The returned Observables go back to the
 * caller unchanged; this class adds no threading, retry or mapping. Gson and Application are set
 * by field injection after construction and cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetLabelRequest;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SelectLabelModel extends BaseModel implements SelectLabelContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectLabelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<UserLabel>>> getRootDepts(GetLabelRequest request) {
        // The request object builds its own parameter map through getParams, so the model passes
        // it on without looking inside; GetLabelRequest decides which keys it holds.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDepartment(request.getParams());
    }

    @Override
    public Observable<BaseResp<ListData<UserLabel>>> getDepts(String type, String parentDeptId,int pageNum,int pageSize) {
        // The four arguments reach the service in the order they arrive. pageNum and pageSize are
        // not checked here, so a zero or negative page is sent as given.
        return  mRepositoryManager.obtainRetrofitService(CommonService.class).getDepts(type,parentDeptId,pageNum,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references after the base cleanup drops this model's hold on Gson
        // and Application. Neither service method above reads these fields.
        this.mGson = null;
        this.mApplication = null;
    }
}
