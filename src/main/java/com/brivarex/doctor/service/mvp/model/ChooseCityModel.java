/*
 * Supplies the city-choosing screen with area lists by forwarding requests to CommonService,
 * obtained from the repository manager. The repository manager arrives through the constructor,
 * while Gson and Application are set on fields afterwards, so they are still null while the
 * constructor runs.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ChooseCityModel extends BaseModel implements ChooseCityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChooseCityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping both references after destroy releases them from this model; any later use of
        // them here would see null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<List<Area>>> getAreaList(Long parentId) {
        // parentId is passed through unchanged, including null. The service's Observable is
        // returned as is, leaving threading and error handling to the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAreasList(parentId);
    }
}
