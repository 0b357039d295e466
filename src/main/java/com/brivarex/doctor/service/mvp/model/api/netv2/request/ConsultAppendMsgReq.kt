package com.brivarex.doctor.service.mvp.model.api.netv2.request

/**
 *请求参数
 * @Param consult_id
 *  会话ID
 * @Param content_type
 *  内容类型
 * @Param content_value
 *  内容
 */
class ConsultAppendMsgReq {
    /**
     * All three fields start as null; the caller assigns each one.
     */
    var consult_id: Int? = null
    var content_type: Int? = null
    var content_value: String? = null
}
