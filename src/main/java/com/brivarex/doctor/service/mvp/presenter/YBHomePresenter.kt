/*
 * Drives the home screen's two network loads: each public method asks the model for an observable,
 * runs it on the IO scheduler, delivers the result on the Android main thread and binds the stream
 * to the view's lifecycle, so it stops once the view is gone. Errors go to the injected
 * RxErrorHandler through ErrorHandleSubscriber. onNext passes data to the view only when the
 * response passes its success check. The two loads share no state and can be called in any order.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.YBHomeContract
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement
import com.brivarex.doctor.service.mvp.model.api.entity.YBHomeMessageCountModel
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class YBHomePresenter
@Inject
constructor(model: YBHomeContract.Model, rootView: YBHomeContract.View) :
        BasePresenter<YBHomeContract.Model, YBHomeContract.View>(model, rootView) {
    // Set by field injection after the constructor runs, and used by both subscribers, so it must
    // be in place before either load method is called.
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

    /*
* 获取咨询提示数
*/
    fun getConsultNoticeCount() {
        // Only replies where isSuccess is true reach the view. Any other reply is dropped without
        // a callback, and stream errors are handled by mErrorHandler, never by onNext.
        mModel.getMessageCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResp<YBHomeMessageCountModel>>(RxLifecycleUtils.bindToLifecycle<BaseResp<YBHomeMessageCountModel>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResp<YBHomeMessageCountModel>>(mErrorHandler) {
                    override fun onNext(listDataBaseResp: BaseResp<YBHomeMessageCountModel>) {
                        if (listDataBaseResp.isSuccess) {
                            mRootView.showMessageCounts(listDataBaseResp.data!!)
                        }
                    }
                })
    }

    fun getNotice() {
        mModel.getAnnouncement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResp<Announcement>>(RxLifecycleUtils.bindToLifecycle<BaseResp<Announcement>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResp<Announcement>>(mErrorHandler) {
                    override fun onNext(getMsgListResponseBaseResponse: BaseResp<Announcement>) {
                        // Here success is read from the rc field: only a code of 0 forwards the
                        // announcement, with data passed as it is and no non-null assertion. Any
                        // other code leaves the notice view unchanged.
                        if (getMsgListResponseBaseResponse.rc == 0) {
                            mRootView.showNotice(getMsgListResponseBaseResponse.data)
                        }
                    }
                })
    }
}
