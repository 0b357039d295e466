/*
 * Null-tolerant helpers; division, multiplication and money display round to two places with
 * HALF_UP.
 */
package com.brivarex.doctor.service.app.utils;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * 实现 {@link BigDecimal} 四则运算
 */
public class BigDecimalUtil {

    /**
     * A null a and null operands count as zero. For example, safeAdd(null, 1.5, null) gives 1.5,
     * and the scale follows plain BigDecimal add.
     */
    public static BigDecimal safeAdd(BigDecimal a, BigDecimal... bigDecimals) {
        if (a == null) {
            a = BigDecimal.ZERO;
        }
        if (bigDecimals != null) {
            for (BigDecimal bigDecimal : bigDecimals) {
                if (bigDecimal == null) {
                    bigDecimal = BigDecimal.ZERO;
                }
                a = a.add(bigDecimal);
            }
        }

        return a;
    }

    /**
     * Same null handling as safeAdd, subtracting each operand from a in turn.
     */
    public static BigDecimal safeSubtract(BigDecimal a, BigDecimal... bigDecimals) {
        if (a == null) {
            a = BigDecimal.ZERO;
        }
        if (bigDecimals != null) {
            for (BigDecimal bigDecimal : bigDecimals) {
                if (bigDecimal == null) {
                    bigDecimal = BigDecimal.ZERO;
                }
                a = a.subtract(bigDecimal);
            }
        }

        return a;
    }

    public static <T extends Number> BigDecimal safeDivide(T a, T b) {
        return safeDivide(a, b, BigDecimal.ZERO);
    }

    /**
     * Operands go through doubleValue and BigDecimal.valueOf, then the quotient is given scale 2
     * with HALF_UP. For example, 1/3 gives 0.33 and 2/3 gives 0.67. A zero divisor throws inside
     * the try, so def is returned.
     */
    public static <T extends Number> BigDecimal safeDivide(T a, T b, BigDecimal def) {
        if (a == null || b == null) {
            return def;
        }

        try {
            return BigDecimal.valueOf(a.doubleValue()).divide(BigDecimal.valueOf(b.doubleValue()), 2, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
            // 除数为零等异常时返回默认值
        }
        return def;
    }

    public static <T extends Number> BigDecimal safeMultiply(T a, T b) {
        if (a == null || b == null) {
            return BigDecimal.ZERO;
        }

        // The product is rounded to scale 2 with HALF_UP: 2.345 × 1 gives 2.3450, then 2.35. Null
        // operands give ZERO.
        return BigDecimal.valueOf(a.doubleValue()).multiply(BigDecimal.valueOf(b.doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static String getShowMoney(BigDecimal money) {
        if (money == null) {
            return "0.00";
        }
        // Always two decimals, so 5 shows as 5.00 and 1.005 as 1.01.
        return money.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static <T extends Number> String getShowMoney(T money) {
        if (money == null) {
            return "0.00";
        }
        return BigDecimal.valueOf(money.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal parse(String money) {
        try {
            // A null or malformed string is logged and yields ZERO; for example, "12a" gives 0.
            return new BigDecimal(money);
        } catch (Exception e) {
            Timber.e(e);
        }
        return BigDecimal.ZERO;
    }

    public static BigDecimal convertFromInt(Integer number) {
        // Unlike the other helpers, null input returns null, not zero.
        if (number == null) {
            return null;
        }
        return BigDecimal.valueOf(number);
    }
}
