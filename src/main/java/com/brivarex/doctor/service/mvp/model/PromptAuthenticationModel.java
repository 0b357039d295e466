/*
 * Activity-scoped model for the authentication prompt that makes no requests. It receives Gson and
 * Application through its constructor instead of field injection, keeps them in private fields,
 * and clears both in onDestroy after the base teardown.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;

import javax.inject.Inject;

@ActivityScope
public class PromptAuthenticationModel extends BaseModel implements PromptAuthenticationContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Because injection happens through the constructor, the fields are set before any method
     * runs, and the factory needs no separate injection step.
     */
    @Inject
    public PromptAuthenticationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Releases the references once the screen is torn down; the base teardown runs first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
