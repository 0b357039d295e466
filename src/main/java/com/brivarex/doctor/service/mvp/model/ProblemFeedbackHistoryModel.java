/*
 * Activity-scoped model for the complaint feedback history. getComplains fetches the CommonService
 * Retrofit interface from the repository manager and returns its Observable of a BaseResp wrapping
 * a ListData of ComplainInfo. The model keeps no state of its own beyond the inherited repository
 * manager.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProblemFeedbackHistoryModel extends BaseModel implements ProblemFeedbackHistoryContract.Model {

    @Inject
    public ProblemFeedbackHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes no paging or filter arguments, so every call asks the service for the same list.
     */
    @Override
    public Observable<BaseResp<ListData<ComplainInfo>>> getComplains() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getComplains();
    }
}
