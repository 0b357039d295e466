/*
 * Loads one page of consultations for a fragment screen and passes the result to its view.
 * getConsultations builds a request, runs the model call on the io scheduler and delivers the
 * response on the main thread. It ends the view's loading state once the stream finishes. The four
 * @Inject fields are set after the constructor returns, so they are still null inside it.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;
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
public class PendingReplyPresenter extends BasePresenter<PendingReplyContract.Model, PendingReplyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public PendingReplyPresenter(PendingReplyContract.Model model, PendingReplyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view's page index is zero-based and the request page is one-based: curPage 0 sends page
     * 1, and the view gets 0 back. The lock covers only building the request and subscribing; the
     * response arrives later on the main thread, outside it.
     */
    public synchronized void getConsultations(int sort, final int curPage, int per) {
        GetConsultInfoReq req = new GetConsultInfoReq();
        req.setPage(curPage + 1);
        req.setPer(per);
        req.setSort(sort);

        mModel.getConsultInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<ConsultInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<ConsultInfo>> listDataBaseResp) {
                        // A response that arrives but reports failure shows its message; transport
                        // errors go to mErrorHandler through ErrorHandleSubscriber instead.
                        if (listDataBaseResp.isSuccess()) {
                            mRootView.onConsultInfoList(listDataBaseResp.getData(), curPage);
                        } else {
                            mRootView.showMessage(listDataBaseResp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
