/*
 * Fetches the detail rows of a patient's recent prescriptions in a single request and hands them
 * to the view. loadList runs the model call on the io scheduler, delivers on the main thread and
 * ties the stream to the view's lifecycle. It always ends the view's loading state. Unsuccessful
 * responses are shown as messages, and thrown errors go to the injected RxErrorHandler. The four
 * lateinit fields are filled by field injection after construction.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.RecentlyRpDrugContract
import com.brivarex.doctor.service.mvp.model.api.entity.RecentPrescriptionDetailEntity
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class RecentlyRpDrugPresenter @Inject constructor(model: RecentlyRpDrugContract.Model, rootView: RecentlyRpDrugContract.View) :
    BasePresenter<RecentlyRpDrugContract.Model, RecentlyRpDrugContract.View>(model, rootView) {
    /**
     * Reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException, so the constructor and init blocks must not touch
     * them.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 患者近七天开方药品，一次返回全部
     */
    fun loadList(patientIdentityNo: String?, pullToRefresh: Boolean) {
        // A null identity number becomes an empty string instead of failing. There is no page
        // argument, so pullToRefresh is only passed on to the view.
        mModel.getPrescriptionsRecentDetails(patientIdentityNo.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<MutableList<RecentPrescriptionDetailEntity>>>(mRootView))
            .doFinally { mRootView.endLoadList(pullToRefresh) }
            .subscribe(object : ErrorHandleSubscriber<BaseResp<MutableList<RecentPrescriptionDetailEntity>>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<MutableList<RecentPrescriptionDetailEntity>>) {
                    if (resp.isSuccess) {
                        // The whole list replaces or extends the view's content as the view
                        // decides from pullToRefresh.
                        mRootView.showList(resp.data, pullToRefresh)
                    } else {
                        mRootView.showMessage(resp.msg)
                    }
                }
            })
    }

    /**
     * Adds nothing to the base teardown; unlike QuickReplyPresenter, the injected fields are left
     * set.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
