/*
 * Activity-scoped model for AddO2OPatientContract that submits patient details. savePatientInfo
 * packs the names and identity numbers into an O2OAddPatientReq and sends it, together with pid,
 * through CommonService's addO2OPatient call, returning a BaseResp<String> Observable. onDestroy
 * drops the injected Gson and Application.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OAddPatientReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddO2OPatientModel extends BaseModel implements AddO2OPatientContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddO2OPatientModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<String>> savePatientInfo(Integer pid, String patient_name, String identity_no, String guardian_name, String guardian_identity_no) {

        // pid does not go into the request object; it is passed to addO2OPatient as a separate
        // argument.
        O2OAddPatientReq req = new O2OAddPatientReq();

        // Each value is copied as given, so null or empty strings reach the request unchanged.
        req.setPatient_name(patient_name);
        req.setIdentity_no(identity_no);
        req.setGuardian_name(guardian_name);
        req.setGuardian_identity_no(guardian_identity_no);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).addO2OPatient(pid, req);
    }
}
