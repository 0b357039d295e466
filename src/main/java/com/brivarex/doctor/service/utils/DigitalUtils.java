/*
 * Formats numbers and money amounts as short strings: values are rounded to two decimals, then
 * subZeroAndDot trims trailing zeros.
 */
package com.brivarex.doctor.service.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DigitalUtils {
    private DigitalUtils() {
        throw new IllegalStateException("can not be init");
    }

    public static String subZeroAndDot(String sDouble) {
        String strDou = sDouble;
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros.
        // Trailing zeros go first, then a dot left at the end: "12.50" becomes "12.5" and "3.00"
        // becomes "3".
        if (strDou.indexOf(".") > 0) {
            strDou = strDou.replaceAll("0+?$", "");//去掉多余的0
            strDou = strDou.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return strDou;
    }


    public static String formatMoneyRMB(BigDecimal money) {
        return String.format("¥%s", formatMoney(money));
    }


    private static String formatMoney(BigDecimal old) {
        if (old == null) {
            return "0";
        }
        // Rounds half up to cents before trimming, so 3.005 becomes "3.01"; null gives "0".
        old = old.setScale(2, BigDecimal.ROUND_HALF_UP);
        String newStr = old.toPlainString();
        return subZeroAndDot(newStr);
    }

    public static String formatMoney(Double money) {
        BigDecimal bigDecimal = new BigDecimal(money);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return subZeroAndDot(bigDecimal.toPlainString());
    }

    public static String formatMoney2(Double money) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Always prints two decimals and never trims, so 3 gives "3.00".
        return decimalFormat.format(money);
    }
}
