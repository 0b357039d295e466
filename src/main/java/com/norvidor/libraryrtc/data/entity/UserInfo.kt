/*
 * Holds a user's birthday, name and id and parcels them as three strings in declaration order.
 */
package com.norvidor.libraryrtc.data.entity

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
        val birthday: String,
        val name: String,
        val user_id: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            // Reads the strings back in write order. The !! throws if any of them comes back null.
            override fun createFromParcel(parcel: Parcel) = UserInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(name)
        parcel.writeString(user_id)
    }
}
