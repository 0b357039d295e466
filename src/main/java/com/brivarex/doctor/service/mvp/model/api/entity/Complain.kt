/*
 * Holds one complaint record as Gson reads it from JSON, with each snake_case key mapped onto a
 * camelCase property by its SerializedName annotation.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and
 * callers must null-check complainResult before comparing it with the codes below.
 */
data class Complain(
        @SerializedName("audit_operator") val auditOperator: String?,
        @SerializedName("audit_time") val auditTime: String?,
        @SerializedName("comments_content") val commentsContent: String?,
        @SerializedName("comments_time") val commentsTime: String?,
        @SerializedName("complain_content") val complainContent: String?,
        @SerializedName("complain_id") val complainId: Int?,
        @SerializedName("complain_refuse_remark") val complainRefuseRemark: String?,
        @SerializedName("complain_result") val complainResult: Int?,
        @SerializedName("complain_time") val complainTime: String?,
        @SerializedName("doctor_id") val doctorId: Int?,
        @SerializedName("img_src") val imgSrc: String?
) {
        /**
         * These are compile-time Int constants 0, 1 and 2, inlined at each use, for comparing
         * against an integer status such as complainResult.
         */
        companion object {

                /**
                 * 申诉中
                 */
                const val COMPLAINING = 0
                /**
                 * 申诉成功
                 */
                const val COMPLAIN_SUCCESS = 1
                /**
                 * 申诉失败
                 */
                const val COMPLAIN_FAIL = 2
        }
}
