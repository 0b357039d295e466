/*
 * Holds the Gson and Application it receives through the constructor for the QR-code screen, and
 * declares no request methods of its own. onDestroy runs base cleanup and then clears both
 * references.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;

import javax.inject.Inject;

@ActivityScope
public class MyQRcodeModel extends BaseModel implements MyQRcodeContract.Model {
    private Gson mGson;
    private Application mApplication;
    /**
     * Constructor injection sets both fields before any other method can run.
     */
    @Inject
    public MyQRcodeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // After this call the model holds neither reference.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
