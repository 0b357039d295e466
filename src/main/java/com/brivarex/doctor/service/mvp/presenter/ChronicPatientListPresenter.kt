/*
 * Loads chronic-consult patients one page at a time. The tab index picks the model call, and the
 * flag picks refresh or load-more. getPatientList works out the target page from mPage, subscribes
 * on IO, delivers on the main thread, binds to the view's lifecycle and sends errors to the
 * injected RxErrorHandler. mPage is the only state carried between calls, and it moves only when a
 * response reports success.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.ChronicPatientListContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Pages one of the chronic lists: index 0 the patients in consultation, any other index all of
 * them.
 */
@FragmentScope
class ChronicPatientListPresenter
/**
 * Only model and view come through the constructor. The four lateinit fields are set right after
 * construction, and reading one before that throws UninitializedPropertyAccessException.
 */
@Inject
constructor(model: ChronicPatientListContract.Model, rootView: ChronicPatientListContract.View) :
        BasePresenter<ChronicPatientListContract.Model, ChronicPatientListContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    // Last page that loaded successfully; starts at 1.
    private var mPage = 1

    // Only runs the base cleanup; the lateinit fields have non-null types and are not cleared.
    override fun onDestroy() {
        super.onDestroy()
    }

    fun getPatientList(index: Int, isRefresh: Boolean) {
        // For example, with mPage at 3, a refresh asks for page 1 and a load-more asks for page 4.
        val page = if (isRefresh) 1 else mPage + 1
        val request = if (index == 0) mModel.getConsultingPatientList(page, PAGE_SIZE) else mModel.getPatientList(page, PAGE_SIZE)
        // doFinally calls loadEnd after success, error or disposal, so the view leaves its loading
        // state in each of these cases.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<ListData<ChronicConsultPatient>>>(mRootView))
                .doFinally { mRootView.loadEnd() }
                .subscribe(object : ErrorHandleSubscriber<BaseResp<ListData<ChronicConsultPatient>>>(mErrorHandler) {
                    override fun onNext(resp: BaseResp<ListData<ChronicConsultPatient>>) {
                        if (resp.isSuccess) {
                            // page is the value captured when the request was built. A failed
                            // refresh therefore keeps the old mPage, and the next load-more
                            // continues from it.
                            mPage = page
                            mRootView.showPatientList(resp.data)
                        } else {
                            // Passes the response code and message on and leaves mPage unchanged.
                            mRootView.loadFailed(resp.rc, resp.msg)
                        }
                    }
                })
    }

    companion object {
        /**
         * One page size shared by both list requests.
         */
        const val PAGE_SIZE = 20
    }
}
