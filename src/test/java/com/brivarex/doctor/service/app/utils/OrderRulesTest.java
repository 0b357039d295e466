/*
 * Pins the plain JVM rules of BigDecimalUtil, OrderStateUtils and OrderHandleUtilKt with no
 * Android runtime. Null money counts as zero, amounts round half up to two places, and order state
 * codes map to fixed labels and groups.
 */
package com.brivarex.doctor.service.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/** The money and order-state rules the order lists, income and prescriptions rest on. */
public class OrderRulesTest {

    @Test
    public void moneyTreatsNullAsZeroAndRoundsHalfUp() {
        // Null operands drop out of sums and differences: null + 1.5 + null is 1.5, and 10 - null
        // - 3 is 7.
        assertEquals(new BigDecimal("1.5"), BigDecimalUtil.safeAdd(null, new BigDecimal("1.5"), null));
        assertEquals(new BigDecimal("7"), BigDecimalUtil.safeSubtract(new BigDecimal("10"), null, new BigDecimal("3")));
        // Division keeps two places and rounds half up: 1/3 = 0.333… gives 0.33, and 2/3 = 0.666…
        // gives 0.67.
        assertEquals(new BigDecimal("0.33"), BigDecimalUtil.safeDivide(1, 3));
        assertEquals(new BigDecimal("0.67"), BigDecimalUtil.safeDivide(2, 3));
        // A zero divisor returns the given fallback instead of throwing.
        assertEquals(BigDecimal.ONE, BigDecimalUtil.safeDivide(1, 0, BigDecimal.ONE));
        // 2.5 × 1.25 = 3.125 rounds half up to 3.13, and a null factor gives zero.
        assertEquals(new BigDecimal("3.13"), BigDecimalUtil.safeMultiply(2.5, 1.25));
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.safeMultiply(null, 2));
        assertEquals("0.00", BigDecimalUtil.getShowMoney((BigDecimal) null));
        assertEquals("3.01", BigDecimalUtil.getShowMoney(new BigDecimal("3.005")));
        // As a double, 2.675 lies just below 2.675 in binary, yet it shows as 2.68, so the value
        // is rounded from its decimal form.
        assertEquals("2.68", BigDecimalUtil.getShowMoney(2.675));
        // Text that does not parse, such as a comma decimal, yields zero, while convertFromInt
        // keeps null as null.
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.parse("12,5"));
        assertNull(BigDecimalUtil.convertFromInt(null));
    }

    @Test
    public void stateLabelsAndCodes() {
        assertNull(OrderStateUtils.getCurrentStatus("全部"));
        assertEquals(Integer.valueOf(2), OrderStateUtils.getCurrentStatus("待接单"));
        assertEquals(Integer.valueOf(30), OrderStateUtils.getCurrentStatus("服务中"));
        assertEquals(Integer.valueOf(4), OrderStateUtils.getCurrentStatus("订单取消"));
        assertNull(OrderStateUtils.getCurrentStatus("unknown"));
        assertEquals("超时未接", OrderStateUtils.getCurrentStateStr(2));
        // Label-to-code and code-to-label are not inverses: 30 comes from the in-service label but
        // has no label of its own, so it falls back to the all-states text, as null does.
        assertEquals("全部状态", OrderStateUtils.getCurrentStateStr(30));
        assertEquals("全部状态", OrderStateUtils.getCurrentStateStr(null));
        assertEquals("语音问诊开方", OrderStateUtils.getOrderTypeStr(2, 3));
        assertEquals("图文问诊", OrderStateUtils.getOrderTypeStr(1, 9));
        // With a first argument of 1, the second one picks between two evaluated labels; a first
        // argument of 2 gives the not-evaluated label.
        assertEquals("已好评", OrderStateUtils.getEvaluation(1, 6));
        assertEquals("已评价", OrderStateUtils.getEvaluation(1, 5));
        assertEquals("未评价", OrderStateUtils.getEvaluation(2, 10));
    }

    @Test
    public void stateGroups() {
        // 29 and 30 both count as in service; 50 does not.
        assertTrue(OrderStateUtils.isOnService(29));
        assertTrue(OrderStateUtils.isOnService(30));
        assertFalse(OrderStateUtils.isOnService(50));
        assertTrue(OrderStateUtils.isCompleted(81));
        assertTrue(OrderStateUtils.isClosed(41));
        assertFalse(OrderStateUtils.isClosed(30));
        assertTrue(OrderStateUtils.isDeleted(60));
        // Of the two values tried, only 0 passes isCanReviewTime.
        assertTrue(OrderStateUtils.isCanReviewTime(0));
        assertFalse(OrderStateUtils.isCanReviewTime(1));
    }

    @Test
    public void reviewTimeByDaysLeft() {
        String date = "2026-03-05 10:00:00";
        // A second argument above 30 or below 0 shows the date itself; 5 shows a count of days,
        // and 0 shows today.
        assertEquals("2026-03-05复诊", OrderStateUtils.getReviewTimeDesc(1, 31, date));
        assertEquals("5天后复诊", OrderStateUtils.getReviewTimeDesc(1, 5, date));
        assertEquals("今日复诊", OrderStateUtils.getReviewTimeDesc(1, 0, date));
        assertEquals("2026-03-05复诊", OrderStateUtils.getReviewTimeDesc(1, -1, date));
        // With the trailing flag, 2 reads as past its date and 3 as a reminder; without the flag,
        // 3 offers to set a date.
        assertEquals("已过复诊日期", OrderStateUtils.getReviewTimeDesc(2, 5, date, true));
        assertEquals("提醒复诊", OrderStateUtils.getReviewTimeDesc(3, 5, date, true));
        assertEquals("设置复诊", OrderStateUtils.getReviewTimeDesc(3, 5, date));
    }

    @Test
    public void payStateText() {
        // Only 2, 5 and 10 have pay-state text; null and 0 give the empty string.
        assertEquals("待支付", OrderHandleUtilKt.transOrderPayStateStr(2));
        assertEquals("已支付", OrderHandleUtilKt.transOrderPayStateStr(5));
        assertEquals("支付超时", OrderHandleUtilKt.transOrderPayStateStr(10));
        assertEquals("", OrderHandleUtilKt.transOrderPayStateStr(null));
        assertEquals("", OrderHandleUtilKt.transOrderPayStateStr(0));
    }
}
