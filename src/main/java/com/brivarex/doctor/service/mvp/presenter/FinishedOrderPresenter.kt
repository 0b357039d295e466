/*
 * Loads completed orders one page at a time for a list that supports both refresh and load-more.
 * The page field carries state between calls. A refresh resets it to 1, a load-more advances it
 * before the request, and a failed load-more moves it back so the same page is asked for again
 * next time. Results reach the view together with the refresh flag, and endLoadList runs when each
 * request ends.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class FinishedOrderPresenter @Inject constructor(model: FinishedOrderContract.Model, rootView: FinishedOrderContract.View) : BasePresenter<FinishedOrderContract.Model, FinishedOrderContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Holds the number of the page last requested. It starts at 1 and only loadOrderList changes
     * it.
     */
    private var page = 1

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A refresh asks for page 1, a load-more for the next page, 20 a page.
     */
    fun loadOrderList(isRefresh: Boolean, sort: Int, inquiryType: Int?) {
        if (isRefresh) {
            page = 1
        } else {
            // For example, once pages 1 and 2 have loaded, page is 2; the next load-more raises it
            // to 3 before the request is made.
            page++
        }
        // A null inquiryType is sent as 0, and the page size is fixed at 20 items.
        mModel.getFinishedOrder(sort, inquiryType ?: 0, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.endLoadList(isRefresh) }
                .subscribe(object : ErrorHandleSubscriber<BaseResp<ListData<FinishedOrder>>>(mErrorHandler) {
                    override fun onNext(resp: BaseResp<ListData<FinishedOrder>>) {
                        if (resp.isSuccess) {
                            mRootView.showMyOrderList(resp.data, isRefresh)
                        } else {
                            // The increment is undone so that a later load-more retries the same
                            // page. For example, if page 3 fails, page returns to 2 and the next
                            // attempt asks for 3 again. A refresh needs no undo because it always
                            // restarts at 1.
                            if (!isRefresh) page--
                            mRootView.showMessage(resp.msg)
                        }
                    }

                    // Transport errors get the same rollback as an unsuccessful response before
                    // super passes them to the error handler.
                    override fun onError(t: Throwable) {
                        if (!isRefresh) page--
                        super.onError(t)
                    }
                })
    }
}
