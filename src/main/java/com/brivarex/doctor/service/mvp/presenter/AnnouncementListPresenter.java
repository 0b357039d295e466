/*
 * Loads the announcement list in pages of 20 for an activity-scoped view. Refresh starts again at
 * page 1, and loadMore asks for the page after the last one loaded. Both requests run on the IO
 * scheduler, deliver on the main thread, are tied to the view's lifecycle and route stream errors
 * to the injected RxErrorHandler. The page field is the only state the two calls share: refresh
 * resets it, and loadMore advances it only after a successful response.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AnnouncementListPresenter extends BasePresenter<AnnouncementListContract.Model, AnnouncementListContract.View> {
    /**
     * Field-injected after construction, so it is still null while the constructor runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Holds 1 after refresh, or the last page a successful loadMore brought in; loadMore asks for
     * one past it.
     */
    private int page = 1;

    @Inject
    public AnnouncementListPresenter(AnnouncementListContract.Model model, AnnouncementListContract.View rootView) {
        super(model, rootView);
    }

    public void refresh() {
        // Reset happens before the request is sent, so page stays 1 even if this request fails.
        page = 1;
        // doFinally runs on completion, error or disposal, so the refresh indicator is stopped in
        // each case.
        mModel.getAnnounceList(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endRefresh())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<Announcement>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<Announcement>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onRefreshData(resp.getData());
                        } else {
                            // A response that does not report success passes no data to the view;
                            // only its message is shown.
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    public void loadMore() {
        // The requested page is computed here, but the field itself is not touched until a success
        // comes back.
        mModel.getAnnounceList(page + 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadLoadMore())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<Announcement>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<Announcement>> resp) {
                        if (resp.isSuccess()) {
                            // Advances only on success. For example, page 1 plus a successful
                            // loadMore of page 2 gives 2; a failure leaves 1, so a retry asks for
                            // page 2 again.
                            ++page;
                            mRootView.onLoadMoreData(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so these fields are null from here on.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
