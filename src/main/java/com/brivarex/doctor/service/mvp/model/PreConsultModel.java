/*
 * Data layer for the pre-consultation screen. One request loads a consultation's detail by id, and
 * another sends an added number of minutes for that consultation's end time. Both go through
 * CommonService and return the Observable unchanged. Gson and Application are field-injected after
 * construction and cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.PreConsultContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PreConsultModel extends BaseModel implements PreConsultContract.Model {

    /**
     * Set by member injection after the constructor, so null during construction and after
     * onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PreConsultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ConsultInfo>> getConsultDetail(int consultationId) {
        // consultationId is a primitive int, so a caller cannot pass null here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getConsultInfoDetail(consultationId);
    }

    @Override
    public Observable<BaseResp> delayConsultEndTime(int consultationId, int addMinute) {
        // consultationId and addMinute are forwarded as-is; no range check is made here, so zero
        // or negative minutes are sent unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .delayConsultEndTime(consultationId, addMinute);
    }
}
