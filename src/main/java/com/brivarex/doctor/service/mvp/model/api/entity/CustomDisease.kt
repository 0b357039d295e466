/*
 * Carries a custom disease name and a medicine name through Android Parcels, writing and reading
 * both strings in the same fixed order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 自定义病种
 */
data class CustomDisease(
        /** 病种名称 */
        var disease_name: String,
        //药名
        var med_name: String) : Parcelable {


    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(disease_name)
        out.writeString(med_name)

    }

    class Creator : Parcelable.Creator<CustomDisease> {
        /**
         * Reads the strings in the order writeToParcel wrote them. The !! throws if either string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): CustomDisease {
            return CustomDisease(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomDisease?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDisease> = Creator()
    }
}
