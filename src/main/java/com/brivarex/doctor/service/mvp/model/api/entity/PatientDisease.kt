/*
 * Carries a patient's disease name and a standard flag between Android components by writing both
 * to a Parcel and rebuilding them in the same order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable

data class PatientDisease(var disease_name: String? = null,var standard:Boolean = false) :Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(disease_name)
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (standard) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PatientDisease> = object : Parcelable.Creator<PatientDisease> {
            override fun createFromParcel(source: Parcel): PatientDisease = PatientDisease(
                source.readString(),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<PatientDisease?> = arrayOfNulls(size)
        }
    }
}
