/*
 * Holds one medicine line of a prescription and makes it Parcelable. Nullable Int fields are
 * written as a presence flag and then the value, and BigDecimal fields go through serialization.
 * createFromParcel must read in exactly the order writeToParcel writes.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class ChineseMed(
        val product_id:Int?,// 药品id
        val med_name:String?,//药品名
        val price:BigDecimal?,//价格
        val med_unit :String?,//单位
        var count:String?,//处方开具数量
        var normal_dose:BigDecimal?,//建议剂量
        val max_dose:BigDecimal?,//最大建议剂量
        val min_dose:BigDecimal?,//最小建议剂量
        val state:Int?

):Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChineseMed> {
            override fun createFromParcel(parcel: Parcel): ChineseMed {
                // A leading 0 flag yields null and skips the value read. Otherwise the next int is
                // the value.
                return ChineseMed(

                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    if (parcel.readInt()==0) null else parcel.readInt()

                )
            }

            override fun newArray(size: Int): Array<ChineseMed?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 and then the id when it is present, or a single 0 when it is null. For example,
        // id 5 writes 1 and 5.
        product_id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        }?:dest.writeInt(0)

       dest.writeString(med_name)
        // Serializable writes also carry null, so the four decimal fields need no presence flag.
        dest.writeSerializable(price)
        dest.writeString(med_unit)
        dest.writeString(count)
        dest.writeSerializable(normal_dose)
        dest.writeSerializable(max_dose)
        dest.writeSerializable(min_dose)

        state?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        }?:dest.writeInt(0)


    }
}
