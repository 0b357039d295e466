/*
 * Activity-scoped model behind AuthenticationUnderReviewContract that holds Gson and Application
 * passed in with the repository manager and offers no data methods. onDestroy delegates to the
 * base class first, then nulls both references so the model no longer holds them.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;

import javax.inject.Inject;

@ActivityScope
public class AuthenticationUnderReviewModel extends BaseModel implements AuthenticationUnderReviewContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AuthenticationUnderReviewModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
