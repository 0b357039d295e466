/*
 * Moves a drug record between Android components as a Parcel. writeToParcel emits three strings
 * and then the optional medicine id, and CREATOR reads the same fields back in that exact order,
 * so both sides must change together.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable

data class PharmacyInquiryDrug(
    val common_name: String?,
    val med_image: String?,
    val med_spec: String?,
    val out_medicine_id: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(common_name)
        writeString(med_image)
        writeString(med_spec)
        // presence flag first, then the value
        val outMedicineId = out_medicine_id
        if (outMedicineId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(outMedicineId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PharmacyInquiryDrug> = object : Parcelable.Creator<PharmacyInquiryDrug> {
            override fun createFromParcel(source: Parcel): PharmacyInquiryDrug = PharmacyInquiryDrug(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt()
            )
            override fun newArray(size: Int): Array<PharmacyInquiryDrug?> = arrayOfNulls(size)
        }
    }
}
