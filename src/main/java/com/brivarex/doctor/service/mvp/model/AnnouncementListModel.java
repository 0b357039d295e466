/*
 * Fetches a page of announcements through the repository manager's Retrofit CommonService and
 * returns it as an Observable for a caller to subscribe to. Gson and Application arrive by field
 * injection after construction, so they are still null inside the constructor. onDestroy runs the
 * base cleanup and then clears both fields.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AnnouncementListModel extends BaseModel implements AnnouncementListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AnnouncementListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ListData<Announcement>>> getAnnounceList(Integer page, Integer perPageCount) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAnnouncementList(page, perPageCount);
    }
}
