/*
 * Holds one consultation prescription record that Gson fills from snake_case JSON keys through the
 * SerializedName annotations. Every field is nullable, so a key missing from the response leaves
 * that property null.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import com.google.gson.annotations.SerializedName

/**
 * payState keeps the raw numeric status, while payStateStr holds the matching display text sent
 * alongside it.
 */
data class ConsultPrescriptionResp(
        // 科室名
        @SerializedName("dept_name")
        val deptName: String?,
        // 医生名
        @SerializedName("doctor_name")
        val doctorName: String?,
        // 患者名
        @SerializedName("patient_name")
        val patientName: String?,
        // 支付状态
        @SerializedName("pay_state")
        val payState: Int?,
        // 支付状态文案
        @SerializedName("pay_state_str")
        val payStateStr: String?,
        // 订单号
        @SerializedName("order_no")
        val orderNo: String?,
        // 开药时间
        @SerializedName("prescription_time")
        val prescriptionTime: String?,
        // 处方id
        @SerializedName("prescription_ids")
        val prescriptionIds: String?
)
