/*
 * Holds one patient row of a chronic consult list, and un_read_msg_num is a var so the unread
 * count can be updated after loading.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

class ChronicConsultPatient(
    val consult_id:Int,
    val consult_no:String,
    val disease_labels: ArrayList<String>?,//疾病标签
    val disease_label_manage_levels:ArrayList<SingleDiseaseLabel>?,//标签详情
    val last_msg_time:String?,
    val last_update_time:String?,
    val new_patient:Boolean,
    val patient_age:Int,
    val patient_head_img:String?,
    val patient_id:Int,
    val patient_name:String?,
    val patient_no:String?,
    val patient_sex:Int,
    var un_read_msg_num:Int
){
}
