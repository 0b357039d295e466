/*
 * Asks the model for the chronic tab's counts and passes two of them to the view. The request runs
 * on the io scheduler and delivers on the main thread. It is bound to the view's lifecycle and
 * shows no loading indicator. The four injected fields are set after construction, and only
 * mErrorHandler is read here.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.ChronicPatientsContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Counts for the chronic tab's badges: new patients and unread messages.
 */
@FragmentScope
class ChronicPatientsPresenter
@Inject
constructor(model: ChronicPatientsContract.Model, rootView: ChronicPatientsContract.View) :
        BasePresenter<ChronicPatientsContract.Model, ChronicPatientsContract.View>(model, rootView) {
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

    // On success the view gets add_patient_num and un_read_msg_num, in that order. An unsuccessful
    // response is dropped without any message, and thrown errors go to mErrorHandler.
    fun getChronicMessageNum() {
        mModel.getChronicMessageNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<ChronicMessageNum>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResp<ChronicMessageNum>>(mErrorHandler) {
                    override fun onNext(resp: BaseResp<ChronicMessageNum>) {
                        // Only this branch reaches the view, so on failure it keeps whatever
                        // counts it showed before.
                        if (resp.isSuccess) {
                            mRootView.onUnreadChronicMessageNum(resp.data.add_patient_num, resp.data.un_read_msg_num)
                        }
                    }
                })
    }
}
