package com.brivarex.doctor.service.mvp.model.api.entity

//消息共用model层
//消息实体  会诊使用
data class MsgInConsultInService(
    val id: Int?,
    val consultation_id: Int?,
    val created_at: String?,
    val from_user_id: Int?,
    val image_str: MutableList<String>?,
    val is_read: Boolean?,
    val to_user_id: Int?,
    val txt_content: String?
)
