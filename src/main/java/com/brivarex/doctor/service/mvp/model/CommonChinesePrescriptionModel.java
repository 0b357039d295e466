/*
 * Backs the common Chinese prescription screen with two remote operations, a keyword search and a
 * delete by id. Both are forwarded to CommonService, obtained from the repository manager. The
 * repository manager comes in through the constructor, Gson and Application through fields, and
 * onDestroy clears those fields.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CommonChinesePrescriptionModel extends BaseModel implements
        CommonChinesePrescriptionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommonChinesePrescriptionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<List<CommonChinesePrescription>>> searchCommonChinesePrescriptions(String keyword) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchCommonUsePrescriptions(keyword);
    }

    @Override
    public Observable<BaseResp<Boolean>> deleteCommonChinesePrescriptions(Integer id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteCommonPrescriptions(id);
    }
}
