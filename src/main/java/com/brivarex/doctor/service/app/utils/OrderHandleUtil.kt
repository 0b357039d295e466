/*
 * Maps pay state codes to labels; null or unmatched codes give an empty string.
 */
package com.brivarex.doctor.service.app.utils

fun transOrderPayStateStr(state: Int?) : String {
    return when (state) {
        1, 2 -> "待支付"
        3, 4, 5 -> "已支付"
        10 -> "支付超时"
        else -> ""
    }
}
