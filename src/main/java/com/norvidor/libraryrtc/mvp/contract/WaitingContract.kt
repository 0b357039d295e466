/*
 * Contract pairing a presenter that closes a room by id, user and role with a view that gets
 * progress, the close outcome or an error.
 */
package com.norvidor.libraryrtc.mvp.contract

import com.norvidor.libraryrtc.mvp.base.BasePresenter

interface WaitingContract {

    interface View {
        fun showProgress(loadText: String)
        fun hideProgress()
        fun closeRoomSuccess(isSuccess: Boolean)
        fun error()
    }

    interface Presenter : BasePresenter {
        fun closeRoom(room_id: String, user_id: String, user_role: Int)
    }
}
