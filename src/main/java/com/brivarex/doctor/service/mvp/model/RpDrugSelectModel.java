/*
 * Provides the drug-selection screen with a single paged medicine search, which goes through the
 * CommonService Retrofit interface obtained from the repository manager. The service's Observable
 * is returned unchanged, so paging state and error handling belong to the caller. onDestroy
 * releases the injected Gson and Application after the base class cleanup.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RpDrugSelectModel extends BaseModel implements RpDrugSelectContract.Model {

    /**
     * Filled in by RpDrugSelectModel_MembersInjector once construction is done.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RpDrugSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ListData<MedicineEntity>>> getMedicineList(int currentPage, String keywords, int pageSize, int categoryId) {
        // The four arguments are forwarded in the order given here, and keywords and categoryId
        // are passed through exactly as received.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMedicineList(currentPage, keywords, pageSize, categoryId);
    }

}
