/*
 * Pairs a consultation id and patient name with an integer state.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

data class DoctorDidNotSeeEntity(
        val consult_id:Int,
        val patient_name:String,
        val state: Int
)
