/*
 * Requests one page of diseases for a department from the model and shows it, with a loading
 * indicator around the request. Paging is left to the caller: page size and page number pass
 * straight through, and nothing about earlier pages is kept. Only the error handler is injected as
 * a field.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.DiseaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SpecialtyPresenter extends BasePresenter<SpecialtyContract.Model, SpecialtyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SpecialtyPresenter(SpecialtyContract.Model model, SpecialtyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends per, page and deptId to the model unchanged; no bounds are checked here.
     */
    public void getDiseases(int per, int page, String deptId) {
        mModel.getDiseases(per, page, deptId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<DiseaseResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<DiseaseResponse> resp) {
                        // A failure reply shows its message; transport errors go to mErrorHandler
                        // and never reach onNext.
                        if (resp.isSuccess()) {
                            mRootView.showDiseases(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getDiseases must not run after this, because it passes mErrorHandler to its subscriber.
        this.mErrorHandler = null;
    }
}
