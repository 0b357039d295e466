/*
 * Backs the label-detail screen with two remote calls through CommonService. One lists a
 * department's labels using query parameters taken from a GetLabelDetailRequest, and the other
 * attaches a label to a patient within a consultation. setPatientLabel builds the request body
 * from its arguments before sending it, and onDestroy releases the injected Gson and Application.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetLabelDetailRequest;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SetPatientLabelReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SelectLabelDetailModel extends BaseModel implements SelectLabelDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectLabelDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<UserLabel>>> getDeptsLabels(int deptId, GetLabelDetailRequest getLabelDetailRequest) {
        // The request object is passed as whatever getParams returns, with the department id as a
        // separate argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDeptsLabels(deptId, getLabelDetailRequest.getParams());
    }

    @Override
    public Observable<BaseResp<UserLabel>> setPatientLabel(int deptId, String deptName, String labelName, int labelId, int patientId, int consultationId) {
        // Each call builds a new request in which department id and name, label name, patient and
        // consultation are always set.
        SetPatientLabelReq setPatientLabelReq = new SetPatientLabelReq();
        setPatientLabelReq.setDept_id(deptId);
        setPatientLabelReq.setDept_name(deptName);
        setPatientLabelReq.setLabel_name(labelName);
        setPatientLabelReq.setPatient_id(patientId);
        setPatientLabelReq.setConsultation_id(consultationId);
        // A negative labelId such as -1 leaves the label id unset in the request; 0 and above are
        // sent as text, so labelId 7 becomes "7".
        if (labelId > -1) {
            setPatientLabelReq.setLabel_id(String.valueOf(labelId));
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setPatientLabels(setPatientLabelReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so neither injected reference is usable once the model
        // is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
