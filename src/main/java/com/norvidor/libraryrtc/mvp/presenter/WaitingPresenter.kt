/*
 * Closes a room from the waiting screen: builds a RoomRequest from the three ids, runs the call on
 * an IO thread and reports back on the main thread. A non-null Boolean in the result goes to the
 * view's closeRoomSuccess, and a failure with a message shows a short toast. Subscriptions are
 * collected so dispose() can cancel pending calls.
 */
package com.norvidor.libraryrtc.mvp.presenter

import com.norvidor.libraryrtc.data.net.BaseResult
import com.norvidor.libraryrtc.data.net.RetrofitManager
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.contract.WaitingContract
import com.norvidor.libraryrtc.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class WaitingPresenter : WaitingContract.Presenter {
    private val mCompositeDisposable = CompositeDisposable()

    private val mView: WaitingContract.View

    constructor(mView: WaitingContract.View) {
        this.mView = mView
    }

    override fun closeRoom(room_id: String, user_id: String, user_role: Int) {
        val disposable = RetrofitManager.getRtcApi().closeRoom(
            RoomRequest(
                room_id,
                user_id,
                user_role
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResult: BaseResult<Boolean> ->
                (baseResult.data as Boolean?)?.let { mView.closeRoomSuccess(it) }

            }) {
                // A failure whose message is null shows nothing.
                it.message?.let { it1 ->
                    ToastUtils.showShort(it1)
                }

            }
        mCompositeDisposable.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable.dispose()
    }
}
