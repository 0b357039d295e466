/*
 * Submits a completed medication guide for a consult. The single call passes the submit data to
 * CommonService from the repository manager and returns an Observable of the string result for the
 * caller to subscribe to. Gson and Application are field-injected after construction and cleared
 * in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit.MedGuideSubmitData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MedGuideSubmitModel extends BaseModel implements MedGuideSubmitContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MedGuideSubmitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<String>> submitMedGuide(MedGuideSubmitData medGuideSubmitData) {
        // The consult id is read from the submit data and sent as its own argument next to the
        // whole object. It must therefore be set on medGuideSubmitData before this call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitMedGuide(medGuideSubmitData.getConsult_id(), medGuideSubmitData);
    }
}
