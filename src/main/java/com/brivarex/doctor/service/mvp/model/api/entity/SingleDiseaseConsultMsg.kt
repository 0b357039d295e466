/*
 * Holds one message within a consult, tied to its consult by consult_id, with optional text,
 * images and voice content.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

/**
 * Only duration is a var, defaulting to 0, so it can be set after the message is built.
 */
data class SingleDiseaseConsultMsg(
        val consult_id: Int,
        val content: String?,
        val created_at: String,
        val from_user_id: Int,
        val id: Int,
        val image_str: List<String>?,
        val initiator: Int,
        val is_read: Boolean,
        val msg_type: Int,
        val to_user_id: Int,
        val voice_content: String?,
        val head_img: String?,
        var duration: Int = 0
)
