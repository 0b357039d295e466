/*
 * Loads the list of ComplainInfo records for a feedback history screen. getComplainList calls the
 * model's getComplains on io, shows a loader until the stream ends, and delivers on the main
 * thread, bound to the view's lifecycle. A successful ListData goes to the view, a failed response
 * shows its message, and thrown errors go to the field-injected RxErrorHandler. That handler is
 * the only injected field, so it has to be set before getComplainList is called.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProblemFeedbackHistoryPresenter extends BasePresenter<ProblemFeedbackHistoryContract.Model, ProblemFeedbackHistoryContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public ProblemFeedbackHistoryPresenter(ProblemFeedbackHistoryContract.Model model, ProblemFeedbackHistoryContract.View rootView) {
        super(model, rootView);
    }

    public void getComplainList() {
        mModel.getComplains()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<ComplainInfo>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<ComplainInfo>> resp) {
                        if (resp.isSuccess()) {
                            // The whole ListData wrapper is passed on unchanged; this presenter
                            // does no paging or filtering.
                            mRootView.onLoadComplainInfoSuccess(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }
}
