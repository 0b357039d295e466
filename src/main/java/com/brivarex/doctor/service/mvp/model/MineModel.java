/*
 * Serves the account screen by turning each contract call into a request on a Retrofit service
 * interface, which it gets from the repository manager on every call. Each method returns the
 * service's Observable unchanged, so the caller decides threading, subscription and error
 * handling. Audit lookups go through UserService. Rest state, video completion, unread counts and
 * service-time changes go through CommonService. Gson and Application are set by field injection
 * after construction and are cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MineContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Bound to the fragment scope, so one instance is shared for the lifetime of that fragment
 * component.
 */
@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    /**
     * Package-visible so MineModel_MembersInjector can set it. It is set only after the
     * constructor returns, so it is still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first. After that the injected references are dropped, so any later
        // use of mGson or mApplication sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<AuditInfo>> getLastAudit() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getLastAudit();
    }

    @Override
    public Observable<BaseResp> setRestState(int status) {
        // The status value goes to the service without any range check here. Valid values are
        // decided by the server side.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setServerState( status);
    }

    @Override
    public Observable<BaseResp> watchVideoComplete() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).watchDoctorVideo();
    }

    @Override
    public Observable<BaseResp<Integer>> getUnreadAnnounceCount() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUnreadAnnounceCount();

    }

    @Override
    public Observable<BaseResp<Integer>> getUnreadComplainCount() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUnreadComplainCount();
    }

    @Override
    public Observable<BaseResp<Boolean>> modifyServiceTime(String range) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyDoctorOnlineTime(range);
    }
}
