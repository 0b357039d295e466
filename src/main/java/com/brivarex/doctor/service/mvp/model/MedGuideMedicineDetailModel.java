/*
 * Supports the medicine detail screen of the medication guide with one call. It posts firewatch
 * data through the CommonService interface from the repository manager and returns the Observable
 * for the caller to subscribe to. The injected Gson and Application are released in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MedGuideMedicineDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MedGuideMedicineDetailModel extends BaseModel implements MedGuideMedicineDetailContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MedGuideMedicineDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp> medicineFireWatch(FirewatchReqData firewatchReqData) {
        // This is the same firewatch endpoint that MedGuideAddMedicineModel uses, and the request
        // data is forwarded without change.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).firewatch(firewatchReqData);
    }
}
