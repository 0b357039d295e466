/*
 * Supplies the client-label selection screen with two remote calls: fetching a consultation's
 * labels and deleting one label by name. Each call goes through a CommonService obtained from the
 * repository manager at call time. The injected Gson and Application references are released in
 * onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SelectClientLabelModel extends BaseModel implements SelectClientLabelContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectClientLabelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<UserLabel>>> getUserLabels(int consultId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLabels(consultId);
    }

    @Override
    public Observable<BaseResp<String>> deleteUserLabels(int consultId, String labelName) {
        // The label is identified by its name within the consultation, not by a numeric id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteUserLabels(consultId, labelName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base teardown, so neither reference can be read once the model is
        // destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
