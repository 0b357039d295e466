/*
 * Requests one page of the message list from the model and hands a successful body to the view.
 * getMsgList runs the request on an IO thread, delivers the result on the main thread and ties the
 * stream to the view's lifecycle. It calls endLoadList however the stream ends and sends transport
 * errors to the injected RxErrorHandler. onDestroy releases that handler, and getMsgList reads it
 * whenever a request starts.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetMsgListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyMessagesPresenter extends BasePresenter<MyMessagesContract.Model, MyMessagesContract.View> {
    /**
     * Received through the constructor rather than field injection. It is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    @Inject
    public MyMessagesPresenter(MyMessagesContract.Model model, MyMessagesContract.View rootView
            , RxErrorHandler handler
    ) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }


    public void getMsgList(int page){
        mModel.getMsgList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endLoadList())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetMsgListResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetMsgListResponse> getMsgListResponseBaseResponse) {
                        // Only code 0 counts as success. Any other code is dropped with nothing
                        // shown to the view, though endLoadList still runs.
                        if (getMsgListResponseBaseResponse.getCode()==0){
                            mRootView.getMsgListSuccess(getMsgListResponseBaseResponse.getBody());
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base cleanup. The subscriber in getMsgList captures this field when it
        // is built, so requests belong before destroy.
        this.mErrorHandler = null;
    }
}
