/*
 * Holds one medicine line as a parcelable value and builds a readable usage text from its dose
 * fields. The usage getter returns a stored ready-made text if there is one, and otherwise
 * assembles one from route, dose, frequency and days. Equality and hashing use out_medicine_id
 * alone, so collections treat two beans with the same id as the same medicine. writeToParcel and
 * CREATOR must handle the same fields in the same order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.math.BigDecimal

/**
 * origin_sale_num defaults to the sale_num passed at construction, so it keeps the starting count
 * unless given its own value; later changes to sale_num do not touch it.
 */
data class MedicinesBean(
    var id: String? = null,
    var dosage_unit: String? = null,
    var manu_facturer: String? = null,
    var med_freq: String? = null,
    var med_license: String? = null,
    var med_name: String? = null,
    var med_spec: String? = null,
    var med_unit: String? = null,
    var med_usage: String? = null,
    var out_medicine_id: String? = null,
    var sale_num: Int = 0,
    var origin_sale_num: Int = sale_num,
    var single_dose: String? = null,
    var medicine_desc: String? = null,
    var medicine_usage: String? = null,    //拼接后的药品使用方案
    var single_dose_unit: String? = null,
    var single_dose_num: String? = null,
    var use_days: String? = null,
    var product_id: Int? = null,
    var shop_code: String? = null,
    var price: BigDecimal? = BigDecimal.ZERO
) : Parcelable {

    /**
     * Returns medicine_usage when it is non-empty; otherwise builds a fresh text on every call
     * without storing it.
     */
    val medicineUsage: String?
        get() {
            if (TextUtils.isEmpty(medicine_usage)) {
                val usage = StringBuilder()
                if (!TextUtils.isEmpty(med_usage)) {
                    usage.append(med_usage)
                }
                // The dose marker is appended even when every other part is empty, so an all-empty
                // bean yields " 一次". Example: med_usage "oral", single_dose_num "2",
                // single_dose_unit "tab", med_freq "tid", use_days "7" gives "oral 一次2tab/tid共7天".
                usage.append(" 一次")
                if (!TextUtils.isEmpty(single_dose_num)) {
                    usage.append(single_dose_num)
                }
                if (!TextUtils.isEmpty(single_dose_unit)) {
                    usage.append(single_dose_unit)
                }
                // The frequency gets a leading slash, and the day count gets its markers, only
                // when that value is present.
                if (!TextUtils.isEmpty(med_freq)) {
                    usage.append("/").append(med_freq)
                }
                if (!TextUtils.isEmpty(use_days)) {
                    usage.append("共").append(use_days).append("天")
                }
                return usage.toString()
            }
            return medicine_usage
        }

    /**
     * Only out_medicine_id is compared, replacing the data-class equality over all fields; two
     * beans whose ids are both null count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is MedicinesBean) {
            return this.out_medicine_id == other.out_medicine_id
        }
        return false
    }

    /**
     * Kept in step with equals: a null id hashes to 0, so beans that are equal share a hash.
     */
    override fun hashCode(): Int {
        return this.out_medicine_id?.hashCode() ?: 0
    }

    /**
     * The field order here is the parcel format. createFromParcel reads by position, so adding,
     * removing or reordering a field needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dosage_unit)
        parcel.writeString(manu_facturer)
        parcel.writeString(med_freq)
        parcel.writeString(med_license)
        parcel.writeString(med_name)
        parcel.writeString(med_spec)
        parcel.writeString(med_unit)
        parcel.writeString(med_usage)
        parcel.writeString(out_medicine_id)
        parcel.writeInt(sale_num)
        parcel.writeInt(origin_sale_num)
        parcel.writeString(single_dose)
        parcel.writeString(medicine_desc)
        parcel.writeString(medicine_usage)
        parcel.writeString(single_dose_unit)
        parcel.writeString(single_dose_num)
        parcel.writeString(use_days)
        // Presence flag followed by the value
        val productId = product_id
        // A 0 flag marks null and no value follows; a 1 flag is followed by the id.
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeString(shop_code)
        // Written as a Serializable object, so a null price reads back as null.
        parcel.writeSerializable(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedicinesBean> {
            override fun createFromParcel(parcel: Parcel): MedicinesBean {
                // Arguments follow the constructor order, which matches the write order. The
                // product_id flag is read before its value, so one int is consumed when the id is
                // null and two otherwise.
                return MedicinesBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?
                )
            }

            // Every slot starts as null.
            override fun newArray(size: Int): Array<MedicinesBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
