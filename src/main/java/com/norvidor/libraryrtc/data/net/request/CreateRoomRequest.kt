/*
 * Parcelable request holding an inquiry id, an integer type and a UserInfo, so it can travel
 * inside a Parcel.
 */
package com.norvidor.libraryrtc.data.net.request

import android.os.Parcel
import android.os.Parcelable
import com.norvidor.libraryrtc.data.entity.UserInfo

data class CreateRoomRequest(
    val inquiry_id: String?,
    val type: Int,
    val user_info: UserInfo
) : Parcelable {

    /**
     * Write order is the contract: createFromParcel must read a string, then an int, then
     * UserInfo, in that same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inquiry_id)
        parcel.writeInt(type)
        user_info.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateRoomRequest> {
        /**
         * UserInfo.CREATOR reads from the parcel's current position, so UserInfo's own write and
         * read order must agree as well.
         */
        override fun createFromParcel(parcel: Parcel): CreateRoomRequest {
            return CreateRoomRequest(
                parcel.readString(),
                parcel.readInt(),
                UserInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreateRoomRequest?> {
            return arrayOfNulls(size)
        }
    }
}
