/*
 * Fragment-scoped model behind AddConfirmedDiseaseContract. It fetches a paged disease list
 * filtered by a key string by passing the arguments to the CommonService Retrofit interface, which
 * it gets from the repository manager. When destroyed, it releases its injected Gson and
 * Application references.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AddConfirmedDiseaseModel extends BaseModel implements AddConfirmedDiseaseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddConfirmedDiseaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; the two fields are then cleared so the destroyed model no
        // longer holds the Gson or Application references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ListData<DiseaseEntity>>> getDiseasesList(String key, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiseasesList(key, page, size);
    }
}
