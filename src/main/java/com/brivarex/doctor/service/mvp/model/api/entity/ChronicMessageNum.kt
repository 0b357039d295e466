/*
 * Pairs the added patient count with the unread message count.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

data class ChronicMessageNum(
    val add_patient_num:Int,
    val un_read_msg_num:Int
)
