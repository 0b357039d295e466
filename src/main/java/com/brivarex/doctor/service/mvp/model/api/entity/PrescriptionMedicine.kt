/*
 * Holds one medicine entry parsed by Gson from snake_case JSON keys and passes it between Android
 * components as a Parcelable, writing and reading its four nullable strings in one fixed order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrescriptionMedicine(
    @SerializedName("manu_facturer")
    val manufacturer: String?,
    @SerializedName("med_name")
    val medName: String?,
    @SerializedName("med_spec")
    val medSpec: String?,
    @SerializedName("out_product_id")
    val outProductId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields after unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(manufacturer)
        parcel.writeString(medName)
        parcel.writeString(medSpec)
        parcel.writeString(outProductId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrescriptionMedicine> {
            override fun createFromParcel(source: Parcel): PrescriptionMedicine =
                PrescriptionMedicine(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<PrescriptionMedicine?> {
                return arrayOfNulls(size)
            }
        }
    }
}
