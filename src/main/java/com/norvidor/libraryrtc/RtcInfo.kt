/*
 * Carries the parameters of an RTC session, such as ids, dialog and rule types, user details and
 * float size, as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order. A ChannelInfo is nested inline behind an int flag.
 */
package com.norvidor.libraryrtc

import android.os.Parcel
import android.os.Parcelable
import com.norvidor.libraryrtc.data.entity.ChannelInfo

data class RtcInfo(
        var inquiry_id: String?,
        var dialog_type: Int,
        var rule_type: Int,
        var user_id: String,
        var user_name: String,
        var birthday: String,
        var room_id: String?,
        var float_width: Int,
        var float_height: Int,
        var channelInfo: ChannelInfo?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtcInfo> = object : Parcelable.Creator<RtcInfo> {
            // Reads fields in exactly the order writeToParcel writes them. The !! on user_id,
            // user_name and birthday throws if the parcel yields null there.
            override fun createFromParcel(parcel: Parcel) = RtcInfo(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else ChannelInfo.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<RtcInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inquiry_id)
        parcel.writeInt(dialog_type)
        parcel.writeInt(rule_type)
        parcel.writeString(user_id)
        parcel.writeString(user_name)
        parcel.writeString(birthday)
        parcel.writeString(room_id)
        parcel.writeInt(float_width)
        parcel.writeInt(float_height)
        // A leading flag marks whether channel info follows
        channelInfo?.let {
            parcel.writeInt(1)
            // ChannelInfo writes its fields inline with no class name, so the reader must call
            // ChannelInfo.CREATOR directly after seeing the flag 1.
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
