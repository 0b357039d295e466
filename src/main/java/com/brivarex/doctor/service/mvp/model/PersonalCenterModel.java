/*
 * Model for the personal center screen that makes no requests of its own. It passes the repository
 * manager to BaseModel, takes Gson and Application through the constructor and clears both in
 * onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;

import javax.inject.Inject;

@ActivityScope
public class PersonalCenterModel extends BaseModel implements PersonalCenterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PersonalCenterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // BaseModel's cleanup runs first, then this model's own references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
