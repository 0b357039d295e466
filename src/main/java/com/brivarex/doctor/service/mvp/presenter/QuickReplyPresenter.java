/*
 * Loads a doctor's quick replies page by page and deletes single replies, pushing each outcome to
 * the view. Both requests subscribe on the io scheduler, deliver on the main thread and are bound
 * to the view's lifecycle. Thrown errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber, while unsuccessful responses are shown as messages. The page field
 * carries state between getQuickReplyList calls: a refresh resets it, a load-more advances it, and
 * a failed load-more rolls it back. onDestroy drops the injected references after the base
 * teardown.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class QuickReplyPresenter extends BasePresenter<QuickReplyContract.Model, QuickReplyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Last page number requested. Only a refresh sets it to 1 before a request, so a first call
     * made as a load-more asks for page 2.
     */
    private int page = 1;

    @Inject
    public QuickReplyPresenter(QuickReplyContract.Model model, QuickReplyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the destroyed presenter no longer refers to the
        // Application or the shared managers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests 20 replies per page, filtered by content. Example: after pages 1 to 3 are shown, a
     * load-more sets page to 4; if that request fails, page goes back to 3, so the next load-more
     * asks for page 4 again.
     */
    public void getQuickReplyList(int doctorId, boolean isRefresh, String content) {
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
        mModel.getDoctorQuickReplys(doctorId, page, 20, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList(isRefresh))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<QuickReply>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<QuickReply>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.showQuickReplyList(resp.getData(), isRefresh);
                        } else {
                            // A refresh leaves page at 1; only a load-more's increment is undone.
                            if (!isRefresh) {
                                --page;
                            }
                            mRootView.showMessage(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!isRefresh) {
                            --page;
                        }
                        // The parent is called after the rollback, so the RxErrorHandler still
                        // handles the failure.
                        super.onError(t);
                    }
                });
    }

    /**
     * item comes from the raw adapter of the long-press listener.
     */
    public void deleteQuickReply(Object item, int position) {
        // The cast throws ClassCastException before any request starts if the adapter item is not
        // a QuickReply.
        QuickReply quickReply = (QuickReply) item;
        mModel.deleteDoctorQuickReply(String.valueOf(quickReply.getId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            // The view removes the row only after the server reports success, and
                            // it gets back the same item and position this method received.
                            mRootView.deleteQuickReply(quickReply, position);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }
}
