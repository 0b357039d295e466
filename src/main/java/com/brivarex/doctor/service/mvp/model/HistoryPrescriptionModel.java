/*
 * Activity-scoped model that fetches a patient's earlier prescriptions one page at a time through
 * CommonService. Gson and Application are injected into fields after construction rather than
 * passed to the constructor. onDestroy drops both references.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HistoryPrescriptionModel extends BaseModel implements HistoryPrescriptionContract.Model {

    /**
     * Filled by HistoryPrescriptionModel_MembersInjector only after the constructor has run, so it
     * is still null while the constructor body executes. No method here reads it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HistoryPrescriptionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ListData<HistoryChinesePrescription>>> getPatientHistoryPrescriptions(Integer patientId, Integer page, Integer size) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getHistoryChinesePrescriptions(patientId, page, size);
    }
}
