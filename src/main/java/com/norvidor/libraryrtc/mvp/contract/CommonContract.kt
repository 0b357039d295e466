/*
 * Contract pairing a view that shows or hides progress and can be killed with a presenter that
 * closes a room from a RoomRequest.
 */
package com.norvidor.libraryrtc.mvp.contract

import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.base.BasePresenter

interface CommonContract {

    interface View {
        fun showProgress(loadText: String)
        fun hideProgress()
        fun kill()
    }

    interface Presenter : BasePresenter {
        fun closeRoom(roomRequest: RoomRequest)
    }
}
