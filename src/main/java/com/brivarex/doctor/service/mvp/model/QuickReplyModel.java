/*
 * Gives the quick-reply screen two network operations: a paged, filtered fetch of a doctor's quick
 * replies and deletion of one by id. Both obtain the UserService Retrofit interface from the
 * repository manager and return its Observable unchanged, so paging, filtering and error handling
 * are left to the caller and the service. onDestroy releases the injected Gson and Application.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class QuickReplyModel extends BaseModel implements QuickReplyContract.Model {

    /**
     * Set by QuickReplyModel_MembersInjector after the constructor has run.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public QuickReplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class's cleanup runs first; afterwards the model holds no injected references.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ListData<QuickReply>>> getDoctorQuickReplys(int currentPage, int pageSize, int isPublic, String tagName) {
        // All four arguments are passed through in order; isPublic is an int flag rather than a
        // boolean, and tagName is passed through as given.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDoctorQuickReplys(currentPage, pageSize, isPublic, tagName);
    }

    @Override
    public Observable<BaseResp<String>> deleteDoctorQuickReply(String id) {
        // The id is a String and goes to the service as it is; the result is returned without
        // being checked here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).deleteDoctorQuickReply(id);
    }
}
