/*
 * Gives the home screen the number of consultations in one state. getConsultCount builds a paged
 * request and runs it on the io scheduler. On the main thread it hands the list total to the view,
 * or passes the server message when the reply is not a success. The injected helpers are released
 * in onDestroy.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.HomeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetConsultInfoReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown, so the fragment-scoped presenter stops
        // pointing at the application and the helpers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Counts the consultations in service (state 30) for the badge of the in-service tab.
     */
    public void getConsultCount() {
        // Page 1 with one row per page keeps the reply small. Only the total from getCount() is
        // read, and the single row is ignored.
        GetConsultInfoReq req = new GetConsultInfoReq();
        req.setPage(1);
        req.setPer(1);
        req.setState(30);
        mModel.getConsultInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<ConsultInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<ConsultInfo>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onGetConsulCountSuccess(resp.getData().getCount());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }
}
