package com.brivarex.doctor.service.mvp.model.api.entity

/**
 * 优医配置(在线开药和帮您开方开关)
 */
data class DoctorSetQuickType(
        /**是否支持中国医生开药*/
        var support_cndoc_consult: Int? = null,
        //是否支持在线开药
        var support_online_consult: Int? = null,
        //是否支持快速问诊
        var support_quick_consult: Int? = null)
