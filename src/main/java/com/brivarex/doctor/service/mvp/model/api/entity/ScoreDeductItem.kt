/*
 * Describes one score deduction from JSON, optionally carrying a nested complaint record.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import com.google.gson.annotations.SerializedName

/**
 * With no defaults, keys missing from the JSON leave fields null.
 */
data class ScoreDeductItem(
    @SerializedName("complain_dto")
    val complainDto: Complain?,
    @SerializedName("complain_flag")
    val complainFlag: Int?,
    @SerializedName("consultation_id")
    val consultationId: Int?,
    @SerializedName("deduct_remark")
    val deductRemark: String?,
    @SerializedName("deduct_score")
    val deductScore: Int?,
    @SerializedName("deduct_source")
    val deductSource: Int?,
    @SerializedName("deduct_time")
    val deductTime: String?
) {
    companion object {
        /**
         * Named values 1 and 0 for complaint flags; complainFlag may still hold null.
         */
        const val COMPLAIN_YES = 1
        const val COMPLAIN_NO = 0
    }
}
