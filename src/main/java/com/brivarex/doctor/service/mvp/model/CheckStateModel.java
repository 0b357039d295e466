/*
 * Exposes two UserService requests, the last audit record and the current doctor's info, each
 * wrapped in BaseResp and returned as an Observable. Each method obtains the Retrofit service from
 * the repository manager at call time. The model has no fields of its own, so onDestroy only
 * defers to the base class.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.CheckStateContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CheckStateModel extends BaseModel implements CheckStateContract.Model {
    /**
     * Needs only the repository manager; neither Gson nor Application is injected into this model.
     */
    @Inject
    public CheckStateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResp<AuditInfo>> getLastAudit() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getLastAudit();
    }

    @Override
    public Observable<BaseResp<DoctorInfo>> getCurrentDoctor() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getCurrentDoctor();
    }
}
