/*
 * Holds one prescription's patient, diagnosis, medicine and dosage data and sends it between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel rebuilds them by passing reads, in that same order, as positional
 * constructor arguments. The two methods share one wire layout, so adding, removing or reordering
 * a property means changing both in step. Nested lists are written through each element type's own
 * writeToParcel and read back through that type's CREATOR. Gender helpers convert between the
 * integer code and display strings.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能：处方信息对象
 *
 */
data class PrescriptionInfo(
    var operate_type: Int = 0,

    var patient_age: Int = 0,

    //1：男，2：女，其他：保密
    var patient_gender: Int = 0,

    var prescription_no: String? = null,

    var patient_name: String? = null,

    var remark: String? = null,

    var dept_name: String? = null,

    var patient_mobile_no: String? = null,

    var medicines: List<MedicinesBean>? = null,

    var patient_allergies: String? = null,

    var patient_disease: List<String>? = null,

    var disease_dtos: List<PatientDisease>? = null,

    var pair_num: Int? = null,

    //服用方式
    var med_usage: String? = null,

    //每次几片
    var med_dosage: String? = null,

    //每天几次
    var dose_time: String? = null,

    // 中药处方药品列表
    var chineseMeds: List<ChineseMed>? = null,

    // 自定义诊断
    var custom_diseases: List<CustomDisease>? = null,

    var order_no: String? = null

) : Parcelable, Cloneable {

    /**
     * Object.clone makes a shallow copy, so the clone shares the same list instances as the
     * original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents() = 0

    /**
     * Each nullable list or Int is written as a flag int (0 for null, 1 for present), then, if
     * present, the list size and each element. For example, two medicines give 1, 2, then both
     * records. createFromParcel reads the flag first and treats any non-zero value as present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(operate_type)
            writeInt(patient_age)
            writeInt(patient_gender)
            writeString(prescription_no)
            writeString(patient_name)
            writeString(remark)
            writeString(dept_name)
            writeString(patient_mobile_no)
            if (medicines == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(medicines!!.size)
                medicines!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(patient_allergies)
            // This list has no flag of its own; the Parcel string-list calls record null
            // themselves, and createStringArrayList returns it as null.
            writeStringList(patient_disease)
            if (disease_dtos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(disease_dtos!!.size)
                disease_dtos!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // pair_num uses the same flag scheme as the lists, so 0 and null stay distinct. Null
            // writes just 0, while a value of 0 writes 1 then 0.
            if (pair_num == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pair_num!!)
            }
            writeString(med_usage)
            writeString(med_dosage)
            writeString(dose_time)
            if (chineseMeds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(chineseMeds!!.size)
                chineseMeds!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (custom_diseases == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(custom_diseases!!.size)
                custom_diseases!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(order_no)
        }
    }

    /**
     * Codes 1 and 2 get their own labels; every other code, including the default 0, falls to the
     * else label.
     */
    fun getPatient_genderStr(): String = when (patient_gender) {
        1 -> "男士"
        2 -> "女士"
        else -> "保密"
    }

    /**
     * This is the same mapping as getPatient_genderStr, but it yields the shorter labels.
     */
    val patient_genderStr2: String get() = when (patient_gender) {
        1 -> "男"
        2 -> "女"
        else -> "保密"
    }

    companion object {
        /**
         * This is the inverse of getPatient_genderStr for codes 1 and 2 only. The shorter labels
         * from patient_genderStr2, or any other string, map to 0, so a stored code of 3 comes back
         * as 0.
         */
        @JvmStatic
        fun getPatient_genderInt(patient_gender: String) = when (patient_gender) {
            "男士" -> 1
            "女士" -> 2
            else -> 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PrescriptionInfo> = object : Parcelable.Creator<PrescriptionInfo> {
            override fun newArray(size: Int) = arrayOfNulls<PrescriptionInfo?>(size)

            // Kotlin evaluates arguments left to right, so each flag read comes before its size
            // read, and the total order matches writeToParcel. A mismatched read shifts every
            // later field.
            override fun createFromParcel(source: Parcel): PrescriptionInfo {
                return PrescriptionInfo(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else MutableList(source.readInt(), init = {
                        MedicinesBean.CREATOR.createFromParcel(source)
                    }),
                    source.readString(),
                    source.createStringArrayList(),
                    if (source.readInt() == 0) null else MutableList(source.readInt(), init = {
                        PatientDisease.CREATOR.createFromParcel(source)
                    }),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else MutableList(source.readInt(), init = {
                        ChineseMed.CREATOR.createFromParcel(source)
                    }),
                    if (source.readInt() == 0) null else MutableList(source.readInt(), init = {
                        CustomDisease.CREATOR.createFromParcel(source)
                    }),
                    source.readString()
                )
            }
        }
    }

}
