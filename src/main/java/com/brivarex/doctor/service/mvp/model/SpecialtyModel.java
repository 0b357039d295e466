/*
 * Fetches a page of diseases for a department through the CommonService Retrofit interface, which
 * it gets from the repository manager. Gson and Application arrive through the constructor rather
 * than by field injection. onDestroy drops both references after the base class cleanup.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.DiseaseResponse;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SpecialtyModel extends BaseModel implements SpecialtyContract.Model {
    /**
     * Set only in the constructor; getDiseases uses neither this field nor mApplication.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SpecialtyModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<DiseaseResponse>> getDiseases(int departmentId, int pageNum, String diseaseName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDisease(departmentId, pageNum, diseaseName);
    }

}
