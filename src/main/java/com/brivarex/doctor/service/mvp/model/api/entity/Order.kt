/*
 * Models a consultation order from the API, plus mutable local flags for UI state such as
 * description expansion and receive or cancel marks. orderTime turns created_at into a timestamp
 * through DateUtils. permitTakeOrderTime adds the current doctor's working-delay penalty, read
 * from the DoctorHelper singleton, to that timestamp. Both are recomputed on every read.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper
import com.brivarex.doctor.service.utils.DateUtils

/**
 * 订单实体
 *
 */
data class Order(
    val id: Int?,       // 订单id
    val consult_no: String?, //字符串订单号
    val consult_type: Int?,  // 订单类型（服务类型），1:图文咨询 2：视频咨询 3：语音咨询
    val consult_type_str: String?,   //订单类型
    val consultation_title: String?, //咨询内容
    val created_at: String?,
    val consult_end_time: String?,
    val drugs: String?,
    val images: List<String>?, // 上传图片
    val out_type: Int?,

    val is_pre_inquiry: Int?,            //是否是 预问诊 订单
    val out_type_name: String?,
    val dept_name: String?,              //科室
    val patient_age: Int?,
    val patient_allergies: String?,      //过敏史
    val patient_diseases: String?,       // 既往病史
    val patient_symptom: String?,        // 症状描述
    val patient_name: String?,
    val patient_sex: Int?,               // 1=男，2=女
    val patient_sex_str: String?,        // 性别
    val room_id: String?,            //消息列表对话房间id
    val special_flag: Int?,
    val source: Int,
    val products: List<MedProductBox>?, // 订单附带的商品
    val pharmacy_inquiry_drugs: List<PharmacyInquiryDrug>?, // 处方/检查单订单的处方内容

    // 本地自定义属性
    var isDescExpand: Boolean = false,

    var is_receive: Boolean = false, // 本地属性
    var is_cancel: Boolean = false,  // 本地属性
    var physical_flag: Boolean = false,
    var out_check_up_url: String?,
) {
    companion object {
        /**
         * Codes matching consult_type values.
         */
        const val SERVICE_TYPE_TEXT = 1   // 图文咨询
        const val SERVICE_TYPE_VIDEO = 2  // 视频咨询
        const val SERVICE_TYPE_AUDIO = 3  // 语音咨询

        /**
         * Codes matching patient_sex; 0 marks an unknown sex.
         */
        const val PATIENT_SEX_UNKNOW = 0
        const val PATIENT_SEX_MALE = 1
        const val PATIENT_SEX_FEMALE = 2
    }

    val orderTime: Long
        get() {
            return DateUtils.dateToStamp(created_at)
        }

    /**
     * 允许接诊的时间
     */
    val permitTakeOrderTime: Long
        get() {
            // Read on every access, so a changed doctor status changes the result.
            var doctorStatus = DoctorHelper.getInstance().doctorStatus
            var time = orderTime
            if (doctorStatus != null) {
                val workingDelayPunishment = doctorStatus.workingDelayPunishment
                if (workingDelayPunishment != null) {
                    // The delay is added without conversion, so it must share the stamp's unit;
                    // for example, a stamp of 1000 plus a delayTime of 300 gives 1300. A null
                    // delayTime throws here.
                    time += workingDelayPunishment.delayTime!!.toLong()
                }
            }
            // With no status or no penalty, this equals orderTime.
            return time
        }
}
