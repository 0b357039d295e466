/*
 * An activity-scoped Model for problem feedback. It holds only the repository manager, which it
 * passes to BaseModel, and sends a complaints request to CommonService as a Retrofit call that
 * returns an Observable.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.CommitComplainsReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProblemFeedbackModel extends BaseModel implements ProblemFeedbackContract.Model {
    @Inject
    public ProblemFeedbackModel(IRepositoryManager iRepositoryManager) {
        super(iRepositoryManager);
    }

    //commit the complains to server.
    @Override
    public Observable<BaseResp<String>> commitComplains(CommitComplainsReq req) {
        // The service is fetched from the repository manager on each call, and the request is
        // passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commitComplains(req);
    }
}
