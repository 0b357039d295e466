/*
 * Sends a close-room request to the RTC API on an IO thread, delivers the outcome on the Android
 * main thread, and collects each subscription in one CompositeDisposable so dispose() can cancel
 * requests still in flight. The success value is not used; only a failure's message is logged.
 */
package com.norvidor.libraryrtc.mvp.presenter

import com.norvidor.libraryrtc.data.net.BaseResult
import com.norvidor.libraryrtc.data.net.RetrofitManager
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.contract.CommonContract
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CommonPresenter : CommonContract.Presenter {
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mView: CommonContract.View? = null

    constructor(mView: CommonContract.View) {
        this.mView = mView
        mCompositeDisposable = CompositeDisposable()
    }

    override fun closeRoom(roomRequest: RoomRequest) {
        val result: Disposable = RetrofitManager.getRtcApi().closeRoom(roomRequest)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseResult: BaseResult<Boolean> ->

                }
            ) { e: Throwable ->
                Logger.d(e.message)
            }
        // Tracked so that a later dispose() call cancels this request if it has not finished yet.
        mCompositeDisposable?.add(result)
    }

    override fun dispose() {
        mCompositeDisposable?.dispose()
    }
}
