/*
 * Shows the saved medicine-box list and deletes single boxes. Each model request runs on the IO
 * scheduler, delivers its result on the Android main thread and is bound to the view's lifecycle.
 * loadList hands the fetched list to the view. delBox removes one box by id and reports the list
 * position back so the view can drop that row. In both methods, a response that arrives without
 * its success flag shows its message, while transport errors go to the injected RxErrorHandler.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.DrCommonMedContract
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class DrCommonMedPresenter @Inject constructor(model: DrCommonMedContract.Model, rootView: DrCommonMedContract.View) :
    BasePresenter<DrCommonMedContract.Model, DrCommonMedContract.View>(model, rootView) {
    /**
     * Each ErrorHandleSubscriber below is built with this handler. Because the field is lateinit,
     * reading it before injection throws, so loadList and delBox need an injected presenter.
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
     * 我的常用药箱
     */
    fun loadList() {
        mModel.getMedProductBox()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<MutableList<MedProductBox>>>(mRootView))
            .doFinally { mRootView.endLoadList() }
            .subscribe(object : ErrorHandleSubscriber<BaseResp<MutableList<MedProductBox>>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<MutableList<MedProductBox>>) {
                    if (resp.isSuccess) {
                        mRootView.showList(resp.data)
                    } else {
                        mRootView.showMessage(resp.msg)
                    }
                }
            })
    }

    /**
     * The position is never sent to the server. It is only carried through so that, on success,
     * the view knows which row to remove.
     */
    fun delBox(id: String, position: Int) {
        mModel.delBox(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mRootView.showLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<Any>>(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResp<Any>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<Any>) {
                    if (resp.isSuccess) {
                        mRootView.delBoxSuccess(position)
                    } else {
                        mRootView.showMessage(resp.msg)
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
