/*
 * Fetches pages of the user's messages using the request-object style. getMsgList builds a
 * GetMsgListRequest, stores the page number in it, and then passes both the URL and the body that
 * the request produces to CommonService. The endpoint and the payload therefore both come from the
 * request class, not from this model. Gson and Application are held from construction and released
 * on destroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.request.GetMsgListRequest;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetMsgListResponse;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyMessagesModel extends BaseModel implements MyMessagesContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MyMessagesModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResponse<GetMsgListResponse>> getMsgList(int pageNo) {
        // A new request per call keeps page numbers from separate calls out of one another's way.
        GetMsgListRequest request = new GetMsgListRequest();
        request.setPage_no(pageNo);
        // The URL and the body are both derived after the page number is set, so both reflect the
        // requested page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMsgList(request.getRequestUrl(), request.createRequestBody());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
