package com.brivarex.doctor.service.mvp.model.api.entity

/*平台支持的问诊类型*/
data class PlatSupportQuickType(
        var support_cndoc_consult:Int? = null,
        var support_online_consult:Int? = null,
        var support_quick_consult:Int? = null,
        var support_o2_omedicine_consult:Int? = null
)
