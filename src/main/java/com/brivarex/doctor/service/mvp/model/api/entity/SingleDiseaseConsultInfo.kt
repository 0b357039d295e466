package com.brivarex.doctor.service.mvp.model.api.entity

/**
 * 重疾互动 会话记录
 */
data class SingleDiseaseConsultInfo(
        val consult_id: Int,
        val consult_no: String,
        val disease_labels: ArrayList<String>?,
        val disease_label_manage_levels: List<SingleDiseaseLabel>?,
        val has_history_msg: Boolean,
        val last_update_time: String?,
        val msg_list: List<SingleDiseaseConsultMsg>?,
        val new_patient: Boolean,
        val patient_age: Int?,
        val patient_head_img: String?,
        val patient_id: Int,
        val patient_name: String?,
        val patient_no: String?,
        val patient_sex: Int?,
        val state: Int?,
        val yyb_user_id: String?
)
