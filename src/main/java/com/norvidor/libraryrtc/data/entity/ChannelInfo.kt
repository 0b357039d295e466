/*
 * Holds an RTC channel's ids, gslb, nonce, timestamp and token, plus room id, type, state and a
 * creation flag, as a Parcelable. RtcInfo nests it behind a presence flag. writeToParcel and
 * CREATOR.createFromParcel must stay in step field by field.
 */
package com.norvidor.libraryrtc.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *rtc通道信息
 */
data class ChannelInfo(
        val ali_app_id: String,
        val ali_channel_id: String,
        val ali_gslb: String,
        val ali_nonce: String,
        val ali_timestamp: Long,
        val ali_token: String,
        val ali_user_id: String,
        val room_id: String,
        val type: Int,
        val state: Int,
        var is_create: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelInfo> = object : Parcelable.Creator<ChannelInfo> {
            // Arguments follow the write order. Any reordering or type change shifts every later
            // field. The !! on each string throws if a null arrives there.
            override fun createFromParcel(parcel: Parcel) = ChannelInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ChannelInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ali_app_id)
        parcel.writeString(ali_channel_id)
        parcel.writeString(ali_gslb)
        parcel.writeString(ali_nonce)
        // This long is the fifth value written, so it must be read by readLong at the same
        // position, or every later field shifts.
        parcel.writeLong(ali_timestamp)
        parcel.writeString(ali_token)
        parcel.writeString(ali_user_id)
        parcel.writeString(room_id)
        parcel.writeInt(type)
        parcel.writeInt(state)
        // Stores is_create as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (is_create) 1 else 0)
    }
}
