/*
 * Posts a reason together with a consult number through the model and reacts to the server's
 * answer on the main thread. The presenter is built per activity by constructor injection. Its
 * RxErrorHandler, Application, ImageLoader and AppManager are filled in as fields afterwards, and
 * only the error handler is used here. A successful response closes the view's page, and any other
 * response shows the server's message.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.AbandonOrderFeedbackContract
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class AbandonOrderFeedbackPresenter @Inject constructor(model: AbandonOrderFeedbackContract.Model, rootView: AbandonOrderFeedbackContract.View) : BasePresenter<AbandonOrderFeedbackContract.Model, AbandonOrderFeedbackContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    fun submitFeedback(reason:String,consultNo:String)
    {
        // The call runs on the io scheduler and delivers on the main thread. The lifecycle binding
        // stops delivery once the view is gone, and stream errors go to mErrorHandler instead of
        // onNext.
        mModel.submitFeedback(reason,consultNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { }
                .subscribe(object :ErrorHandleSubscriber<BaseResp<Boolean>>(mErrorHandler){
                    override fun onNext(resp: BaseResp<Boolean>) {
                        // A response with isSuccess false still arrives in onNext, so the page
                        // stays open and msg is shown.
                        if(resp.isSuccess){
                            mRootView.closePage()
                        }
                        else{
                            mRootView.showMessage(resp.msg)
                        }
                    }
                })
    }
}
