/*
 * Activity-scoped model for the Q&A pricing screen. confirmPrice fetches the CommonService
 * Retrofit interface from the repository manager and returns the Observable of a BaseResp for the
 * price sent. Gson and Application come in through the constructor, are never read here, and are
 * cleared in onDestroy after the base teardown.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class QnAPriceModel extends BaseModel implements QnAPriceContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Constructor injection means both fields are set before any other method can run.
     */
    @Inject
    public QnAPriceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * No rounding or range check happens here, so 0, a negative value, or a value like 19.999
     * reaches the service unchanged.
     */
    @Override
    public Observable<BaseResp> confirmPrice(double price) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).confirmPrice(price);
    }
}
