/*
 * Translates between numeric order and service state codes and the Chinese labels shown in lists.
 * It also builds review-date, consult-type and evaluation labels from numeric fields. Every method
 * is a pure lookup with no shared state, and the class cannot be instantiated.
 */
package com.brivarex.doctor.service.app.utils;

import com.brivarex.doctor.service.utils.DateUtils;

public class OrderStateUtils {
    private OrderStateUtils() {
        throw new IllegalStateException("can not be init");
    }

    /**
     * Two groups of labels share one code space. The first group yields 2, 30, 50, 24 and 25; of
     * these, 30, 50, 24 and 25 are also checked by isOnService, isCompleted and isClosed. The
     * second group yields 1, 2 and 4, so the pending and timed-out labels both give 2. The all
     * label, unknown labels and null give null.
     */
    public static Integer getCurrentStatus(String serviceState) {
        if ("全部".equals(serviceState)) {
            return null;
        } else if ("待接单".equals(serviceState)) {
            return 2;
        } else if ("服务中".equals(serviceState)) {
            return 30;
        } else if ("已完成".equals(serviceState)) {
            return 50;
        } else if ("已关闭".equals(serviceState)) {
            return 24;
        } else if ("已超时".equals(serviceState)) {
            return 25;
        }
        else if ("订单完成".equals(serviceState)) {
            return 1;
        } else if ("超时未接".equals(serviceState)) {
            return 2;
        } else if ("订单取消".equals(serviceState)) {
            return 4;
        }
        return null;
    }

    /**
     * Only 1, 2 and 4 get their own labels, taken from the second group. Null or any other code
     * falls back to the all-states label, so getCurrentStateStr(2) returns the timed-out label,
     * not the pending one.
     */
    public static String getCurrentStateStr(Integer state) {
        if (state == null)
            return "全部状态";
        if (state == 1) {
            return "订单完成";
        } else if (state == 2) {
            return "超时未接";
        } else if (state == 4) {
            return "订单取消";
        } else
            return "全部状态";
    }

    public static String getReviewTimeDesc(int serviceState, int reviewDays, String reviewCheckDate) {
        return getReviewTimeDesc(serviceState, reviewDays, reviewCheckDate, false);
    }

    /**
     * In state 1, reviewDays picks the text: above 30 shows the date part of reviewCheckDate, 1 to
     * 30 counts days (7 gives "7天后复诊"), 0 means today, and a negative value shows the date again.
     * State 2 reports the date as passed. Any other state offers a reminder when havePatients is
     * true and a set-up action otherwise.
     */
    public static String getReviewTimeDesc(int serviceState, int reviewDays, String reviewCheckDate, boolean havePatients) {
        if (serviceState == 1) {
            if (reviewDays > 30) {
                return String.format("%s复诊", DateUtils.formatDate(reviewCheckDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            }
            if (reviewDays > 0) {
                return String.format("%d天后复诊", reviewDays);
            }
            if (reviewDays == 0) {
                return "今日复诊";
            }
            return String.format("%s复诊", DateUtils.formatDate(reviewCheckDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

        } else if (serviceState == 2) {
            return "已过复诊日期";
        } else {
            if (havePatients)
                return "提醒复诊";
            else
                return "设置复诊";
        }
    }

    /**
     * The mode picks the base label, falling back to text consult for any value other than 2 or 3.
     * Type 2 appends the prescription suffix, so mode 2 with type 2 gives "视频问诊开方".
     */
    public static String getOrderTypeStr(int consultType, int consultMode) {
        StringBuilder builder = new StringBuilder();
        if (consultMode == 2)
            builder.append("视频问诊");
        else if (consultMode == 3)
            builder.append("语音问诊");
        else
            builder.append("图文问诊");
        if (consultType == 2)
            builder.append("开方");
        return builder.toString();
    }

    /**
     * Only order state 1 counts as evaluated, and a score of 6 or more is shown as a good review.
     */
    public static String getEvaluation(int orderState, int feedScore) {
        if (orderState == 1) {
            if (feedScore >= 6)
                return "已好评";
            else
                return "已评价";
        } else
            return "未评价";
    }

    public static boolean isOnService(int orderState) {
        return orderState == 30 || orderState == 29;
    }

    /**
     * 待回复
     */
    public static boolean isPendingReply(int orderState) {
        return orderState == 2;
    }

    public static boolean isCompleted(int orderState) {
        return orderState == 50 || orderState == 80 || orderState == 81;
    }

    public static boolean isClosed(int orderState) {
        return orderState == 22 || orderState == 21 || orderState == 23 || orderState == 24 || orderState == 25 || orderState == 26
                || orderState == 20 || orderState == 11 || orderState == 41 || orderState == 40 || orderState == 26;
    }

    public static boolean isDeleted(int orderState) {
        return orderState == 60;
    }

    public static boolean isCanReviewTime(int status) {
        return status == 0 || status == 2;
    }
}
