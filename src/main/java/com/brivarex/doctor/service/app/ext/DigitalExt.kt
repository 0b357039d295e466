package com.brivarex.doctor.service.app.ext

import java.math.BigDecimal

/**
 * 带人民币单位格式化
 */
fun BigDecimal.formatMoneyRMB(): String = String.format("¥%s", formatMoney(this))
@JvmName("formatMoneyRMBOf")
fun formatMoneyRMB(money: BigDecimal?): String = String.format("¥%s", formatMoney(money))

/**
 * 金额 BigDecimal 格式化
 * @param bigDecimal BigDecimal
 * @return String
 */
private fun formatMoney(bigDecimal: BigDecimal?): String {
    // Null gives "0", without the two decimals.
    if(bigDecimal==null) return "0"
    val bd = bigDecimal
        .setScale(2, BigDecimal.ROUND_HALF_UP)
    return bd.toPlainString()
}

/**
 * 金额 Double 格式化
 * @receiver Double
 * @return String
 */
fun Double.formatMoney(): String {
    // valueOf goes through the double's decimal string, so 1.005 rounds up to "1.01".
    val bigDecimal = BigDecimal.valueOf(this)
    return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
}
