/*
 * Immutable record of twelve non-null fields named in snake_case. With no SerializedName
 * annotations, a serializer that maps by field name needs keys spelled the same way.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

data class FinishedOrder(
    val consult_no: String,
    val consult_type: Int,
    val consultation_title: String,
    val created_at: String,
    val id: Int,
    val order_source: Int,
    val order_source_name: String,
    val out_type: Int,
    val patient_name: String,
    val patient_sex: Int,
    val special_flag: Int,
    val type_name: String
)
