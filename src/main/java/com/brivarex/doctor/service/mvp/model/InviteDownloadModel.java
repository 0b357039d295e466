/*
 * Fetches the doctor invite for the invite screen. The single call looks up the UserService
 * interface from the repository manager and returns its Observable unchanged, so the caller
 * subscribes and handles the response. The Gson and Application fields are set by field injection
 * after construction, and onDestroy clears them.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInvite;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InviteDownloadModel extends BaseModel implements InviteDownloadContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InviteDownloadModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<DoctorInvite>> getDoctorInvite() {
        // The service interface is requested from the repository manager on every call rather than
        // kept in a field of this class.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDoctorInvite();
    }
}
