/*
 * Loads the doctor's consultation orders 20 at a time, filtered by three category ids, and passes
 * each page to the view together with whether it was a refresh. The page counter is shared state
 * between calls. A refresh resets it to 1, a load-more increments it before the request, and a
 * failed load-more undoes the increment. The constructor takes only model and view; the other four
 * dependencies are written into fields afterwards and cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.MyOrderContract;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyOrderPresenter extends BasePresenter<MyOrderContract.Model, MyOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Holds the number of the most recently requested page. It starts at 1 and only
     * loadMyOrderList changes it.
     */
    private int page = 1;
    @Inject
    public MyOrderPresenter(MyOrderContract.Model model, MyOrderContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    public void loadMyOrderList(boolean isRefresh, Integer cid, Integer second, Integer three) {

        // Example: a refresh requests page 1, and two load-mores then request pages 2 and 3. If
        // page 3 fails, the counter returns to 2, so the next load-more asks for page 3 again.
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }

        // cid, second and three reach the model exactly as given, including null. The last
        // argument is the page size of 20.
        mModel.getDoctorConsultations(cid,second,three, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // Runs on success, on error and on lifecycle disposal, telling the view which
                    // kind of load has finished.
                    mRootView.endLoadList(isRefresh);
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<OrderInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<OrderInfo>> listDataBaseResp) {
                        if (listDataBaseResp.isSuccess()) {
                            mRootView.showMyOrderList(listDataBaseResp.getData(), isRefresh);
                        } else {
                            // A failed refresh keeps page at 1, because that is already the first
                            // page. Only a load-more rolls back its increment.
                            if (!isRefresh) {
                                --page;
                            }
                            mRootView.showMessage(listDataBaseResp.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The same rollback applies to transport errors. It happens before the
                        // base subscriber passes the error to the RxErrorHandler.
                        if (!isRefresh) {
                            --page;
                        }
                        super.onError(t);
                    }
                });

    }

}
