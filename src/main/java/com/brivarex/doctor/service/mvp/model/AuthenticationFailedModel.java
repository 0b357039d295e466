/*
 * Activity-scoped model behind AuthenticationFailedContract that takes the repository manager,
 * Gson and Application through its constructor and declares no data calls of its own. onDestroy
 * runs the base cleanup first and then drops both held references.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;

import javax.inject.Inject;

@ActivityScope
public class AuthenticationFailedModel extends BaseModel implements AuthenticationFailedContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AuthenticationFailedModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
