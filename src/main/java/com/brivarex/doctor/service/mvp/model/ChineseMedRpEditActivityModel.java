/*
 * Activity-scoped model for ChineseMedRpEditActivityContract that declares no data calls and only
 * carries Gson and Application. Both fields are filled by field injection after the constructor
 * returns, so they are null during construction. onDestroy nulls them again after the base
 * cleanup.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ChineseMedRpEditActivityContract;

import javax.inject.Inject;

@ActivityScope
public class ChineseMedRpEditActivityModel extends BaseModel implements ChineseMedRpEditActivityContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChineseMedRpEditActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
