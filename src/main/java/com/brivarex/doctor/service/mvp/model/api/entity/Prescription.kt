/*
 * Maps a prescription from JSON through its Gson field names and also lets it travel in an Android
 * Parcel. writeToParcel writes four strings, a flagged order state, four more strings and then the
 * medicine list. CREATOR reads that exact sequence back and hands each medicine to
 * PrescriptionMedicine's own creator. Any change to field order must be mirrored on both sides, or
 * every later read shifts onto the wrong field.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prescription(
    @SerializedName("doctor_dept_name")
    val doctorDeptName: String?,
    @SerializedName("doctor_name")
    val doctorName: String?,
    @SerializedName("order_no")
    val orderNo: String?,
    @SerializedName("patient_name")
    val patientName: String?,
    @SerializedName("order_state")
    val orderState: Int?,
    @SerializedName("prescription_date")/*处方开始时间*/
    val prescriptionDate:String?,
    @SerializedName("prescription_end_time")
    val prescriptionEndTime: String?,
    @SerializedName("prescription_id")
    val prescriptionId: String?,
    @SerializedName("prescription_time")/*处方创建时间*/
    val prescriptionTime: String?,
    @SerializedName("medicines")
    val medicines: List<PrescriptionMedicine>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(doctorDeptName)
        writeString(doctorName)
        writeString(orderNo)
        writeString(patientName)
        // nullable values are preceded by a presence flag
        val state = orderState
        if (state == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(state)
        }
        writeString(prescriptionDate)
        writeString(prescriptionEndTime)
        writeString(prescriptionId)
        writeString(prescriptionTime)
        // The list is written as a flag, then a count, then each item, so an empty list (flag 1,
        // size 0) stays distinct from null (flag 0).
        val list = medicines
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            list.forEach {
                // Each medicine writes into this same Parcel, so its data sits between the count
                // and the next item, and the reader must consume it with the matching creator.
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prescription> = object : Parcelable.Creator<Prescription> {
            override fun createFromParcel(source: Parcel): Prescription = Prescription(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) {
                    // With flag 1 and size 2, two medicines are read one after another from the
                    // current position.
                    val size = source.readInt()
                    ArrayList<PrescriptionMedicine>(size).apply {
                        repeat(size) { add(PrescriptionMedicine.CREATOR.createFromParcel(source)) }
                    }
                } else null
            )
            override fun newArray(size: Int): Array<Prescription?> = arrayOfNulls(size)
        }
    }
}
