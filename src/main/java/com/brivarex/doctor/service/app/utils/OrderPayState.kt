package com.brivarex.doctor.service.app.utils

/**
 * Codes are mutable vars, so a reassignment changes them for every reader.
 */
object OrderPayState {

    var WAIT_TO_PAY = 0  // 待支付
    var PAY_HALF_SUCCESS = 1  // 预付款
    var PAY_SUCCESS = 2  // 全额支付
    var PAY_FAILURE = 9 // 支付失败
    var REFUND = 11 // 申请退款

}
