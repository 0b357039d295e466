/*
 * Records each search key in a stored history and runs a remote patient search for it. search
 * reads the history from the model, moves the key to the front, trims the list, writes it back and
 * shows it, then asks the model for the first page of matches. The view gets either the result
 * list or the response's code and message. readHistory and clearHistory read and reset the same
 * stored list. Of the four injected fields, only mErrorHandler is used here, and it must be set
 * before search subscribes.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.ChronicPatientSearchContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Searches chronic patients by name and keeps the last keys, newest first.
 */
@FragmentScope
class ChronicPatientSearchPresenter
@Inject
constructor(model: ChronicPatientSearchContract.Model, rootView: ChronicPatientSearchContract.View) :
        BasePresenter<ChronicPatientSearchContract.Model, ChronicPatientSearchContract.View>(model, rootView) {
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

    // Shows the stored list exactly as the model returns it, with no trimming or reordering.
    fun readHistory() {
        mRootView.showHistory(mModel.readHistory())
    }

    // Clears the store first, then shows a new empty list instead of reading the store back.
    fun clearHistory() {
        mModel.clearHistory()
        mRootView.showHistory(ArrayList())
    }

    // Example: history [a, b, c] and key b gives [a, c] after the removal, then [b, a, c]; a new
    // key d gives [d, a, b, c]. remove drops only the first equal entry.
    fun search(key: String) {
        // The list is changed in place below, so the model must hand back a mutable list.
        val history = mModel.readHistory()
        history.remove(key)
        history.add(0, key)
        // A loop rather than a single removal, so a stored list already longer than HISTORY_SIZE
        // is also cut down. An eleventh entry is dropped from the end, the oldest one.
        while (history.size > HISTORY_SIZE) {
            history.removeAt(history.size - 1)
        }
        mModel.putHistory(history)
        mRootView.showHistory(history)
        // The search always requests page 1 with PAGE_SIZE rows, so at most 100 matches are shown
        // and there is no paging. Loading is shown on subscribe and hidden in doFinally, which
        // also runs when the lifecycle binding disposes the stream. Thrown errors go to
        // mErrorHandler, not to loadFailed.
        mModel.search(1, PAGE_SIZE, key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<ListData<ChronicConsultPatient>>>(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResp<ListData<ChronicConsultPatient>>>(mErrorHandler) {
                    override fun onNext(resp: BaseResp<ListData<ChronicConsultPatient>>) {
                        // A response that arrives but is not successful is reported with its own
                        // code and message, not as an error.
                        if (resp.isSuccess) {
                            mRootView.showSearchResult(resp.data)
                        } else {
                            mRootView.loadFailed(resp.rc, resp.msg)
                        }
                    }
                })
    }

    companion object {
        const val PAGE_SIZE = 100
        const val HISTORY_SIZE = 10
    }
}
