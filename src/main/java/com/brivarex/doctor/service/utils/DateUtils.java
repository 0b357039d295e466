/*
 * Static date and time helpers built on SimpleDateFormat and Calendar that parse server strings,
 * mostly "yyyy-MM-dd HH:mm:ss", and format them for display. Each method creates its own formatter
 * locally, so no formatter is shared between calls. Failure handling differs by method: some
 * return "", some null, some 0, and getDate returns the current time, so callers must know which
 * fallback they get. Relative labels such as "just now" or "yesterday" are computed against the
 * device clock and default time zone at the moment of the call.
 */
package com.brivarex.doctor.service.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Throws even when reached through reflection, so the class is used only through its static
     * methods.
     */
    private DateUtils() {
        throw new IllegalStateException("can not be init");
    }

    private static final String TAG = "DateUtils";

    /**
     * 时间戳转为日期
     *
     * @param timeStamp Unix 时间戳或秒数
     * @return 日期
     */
    public static String timeStamp2Date(String timeStamp, String format) {
        // An empty timestamp gives "", and an empty format falls back to the full date-time
        // pattern.
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // The input is read as seconds, and appending "000" turns it into milliseconds; for
        // example, "60" becomes 60000, one minute after the epoch. A non-numeric string throws
        // NumberFormatException, which is not caught here.
        return sdf.format(new Date(Long.valueOf(timeStamp + "000")));
    }

    public static String timeStamp() {
        // Integer division drops the milliseconds, giving whole seconds, the unit timeStamp2Date
        // expects.
        return String.valueOf((System.currentTimeMillis()) / 1000);
    }

    /**
     * 格式化毫秒时间,含有年月日和具体时间，例如：
     *
     * <p>2018-05-07 10:46:18
     */
    public static String getYearAndDateAndTime(long allSecond) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // The long is boxed to a Long, which SimpleDateFormat.format treats as epoch milliseconds.
        return f.format(allSecond);
    }

    /**
     * 计算左右时间差
     *
     * @return 分钟
     */
    public static int getTimeDifferenceByM(String a, String b) {
        Date aD = getDate(a, "yyyy-MM-dd HH:mm:ss");
        Date bD = getDate(b, "yyyy-MM-dd HH:mm:ss");
        // Both strings go through getDate, so an unparseable one silently counts as now. The
        // absolute value makes the argument order irrelevant, and the division truncates: a gap of
        // 150000 ms gives 2.
        long s = bD.getTime() - aD.getTime();
        long t = Math.abs(s);
        int m = (int) (t / 1000 / 60);
        Log.i(TAG, "getTimeDifferenceByM: t=" + t + "  " + m);
        return m;
    }

    /**
     * 把固定格式的String串转化为Date
     */
    public static Date getDate(String date, String tem) {
        // Uses the default locale, unlike the Locale.CHINESE formatters elsewhere. On a
        // ParseException it returns the current time rather than null, so a caller cannot tell a
        // bad string from now.
        SimpleDateFormat f = new SimpleDateFormat(tem);
        try {
            return f.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * @return boolean true:date大于等于当前时间 false:date小于当前时间
     * @descrption 与当前时间比较大小
     */
    public static boolean compareDate(Date date) {
        // True when date is at or after the current instant, compared to the millisecond; null
        // gives false.
        if (date != null) {
            Date current = new Date();
            Calendar dc = Calendar.getInstance();
            Calendar dcc = Calendar.getInstance();
            dc.setTime(date);
            dcc.setTime(current);
            if (dc.compareTo(dcc) >= 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * 时间格式转换yyyy-MM-dd
     */
    public static Date stringToDate(String time) {
        Date currentTime = new Date();

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            // parse with a ParsePosition does not throw on bad input but returns null, which
            // replaces the initial new Date(); that default is returned only when an exception is
            // thrown.
            currentTime = formatter.parse(time, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    /**
     * 时间格式转换yyyy/MM/dd HH:mm
     */
    public static Date stringToDate2(String time) {
        Date currentTime = new Date();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            ParsePosition pos = new ParsePosition(0);
            // Works like stringToDate with the "yyyy/MM/dd HH:mm" pattern; a mismatch again yields
            // null.
            currentTime = formatter.parse(time, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTime;
    }


    public static long dateToStamp(String time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            Date mDate = f.parse(time);
            // The result is in milliseconds, not seconds, and a ParseException gives 0.
            long timeStamp = mDate.getTime();
            return timeStamp;// 将Date转化为时间戳
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static String getDateYmd(Date date) {
        if (date != null) {
            SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
            return sim.format(date);
        }
        return "";
    }

    /**
     * 判断是否未来时间
     */
    public static boolean isFeatureDay(String date) {
        String currentdate = getDateYmd(new Date());
        // Compares strings, not dates: with zero-padded yyyy-MM-dd text, lexical order matches
        // date order, so the argument must use the same pattern. Today compares equal and gives
        // false.
        return currentdate.compareTo(date) < 0;
    }

    /**
     * 返回当月最大日期
     *
     * @param year：年
     * @param month：月
     * @return 日期
     */
    public static int getMaxDate(int year, int month) {
        int date = 0;
        // month is 1-based, from 1 to 12; any other value leaves date at 0. For February the
        // result depends on isLeapYear.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                date = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                date = 30;
                break;
            case 2:
                if (isLeapYear(year)) {
                    date = 29;
                } else {
                    date = 28;
                }
                break;
            default:
                break;
        }
        return date;
    }

    /**
     * 判断闰年
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: a year divisible by 4 but not by 100, or divisible by 400, is a leap
        // year, so a century year is a leap year only when divisible by 400.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static String formatDisplayTime(String time) {
        return formatDisplayTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDisplayTime(String time, String pattern) {
        // Empty input, or a string that does not match pattern, gives "".
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            SimpleDateFormat sim = new SimpleDateFormat(pattern);
            return formatDisplayTime(sim.parse(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDisplayTime(Date date) {
        if (date != null) {
            try {
                Date now = new Date();
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
                String yearStr = yearFormat.format(now);
                // Formatting now as "yyyy" and parsing it back gives the first instant of this
                // year. The same round trip with "yyyy-MM-dd" gives today's midnight, and
                // subtracting 24 hours gives yesterday's midnight, all in the default time zone.
                Date pointYear = new Date(yearFormat.parse(yearStr).getTime());
                String ymdStr = ymdFormat.format(now);
                Date pointDay = new Date(ymdFormat.parse(ymdStr).getTime());
                Date yesterdayDay = new Date(pointDay.getTime() - 24 * 60 * 60 * 1000);
                SimpleDateFormat md = new SimpleDateFormat("MM月dd日");
                long duration = now.getTime() - date.getTime();
                // The branches are tried in order and the first match wins. A date before this
                // year shows year, month and day. A future date has a negative duration and so
                // gets the just-now label.
                if (date.before(pointYear)) {
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
                    return sf.format(date);
                } else if (duration < 60 * 1000) {
                    return "刚刚";
                } else if (duration < 60 * 60 * 1000) {
                    // Minutes are floored: a duration of 150000 ms shows 2.
                    return String.valueOf((int) Math.floor((duration * 1f) / (60 * 1000))) + "分钟前";
                } else if (duration < 60 * 60 * 24 * 1000 && date.after(pointDay)) {
                    return String.valueOf((int) Math.floor((duration * 1f) / (60 * 60 * 1000))) + "小时前";
                } else if (date.after(yesterdayDay) && date.before(pointDay)) {
                    return "昨天" + new SimpleDateFormat("HH:mm").format(date);
                } else {
                    return md.format(date);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

    public static String formatChatTime(String time) {
        // Goes through getDate, so an unparseable string is treated as now and shown as the
        // current time of day, whereas formatDisplayTime(String) returns "" for it.
        return formatChatTime(getDate(time, "yyyy-MM-dd HH:mm:ss"));
    }

    public static String formatChatTime(Date date) {
        if (date != null) {
            try {
                Date now = new Date();
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
                String yearStr = yearFormat.format(now);
                Date pointYear = new Date(yearFormat.parse(yearStr).getTime());
                String ymdStr = ymdFormat.format(now);
                Date pointDay = new Date(ymdFormat.parse(ymdStr).getTime());
                Date yesterdayDay = new Date(pointDay.getTime() - 24 * 60 * 60 * 1000);
                long duration = now.getTime() - date.getTime();
                // Uses the same boundaries as formatDisplayTime(Date) without the minute and hour
                // labels: today shows only HH:mm, yesterday adds a prefix, and older dates in this
                // year show month, day and time.
                if (date.before(pointYear)) {
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    return sf.format(date);
                } else if (duration < 60 * 60 * 24 * 1000 && date.after(pointDay)) {
                    return new SimpleDateFormat("HH:mm").format(date);
                } else if (date.after(yesterdayDay) && date.before(pointDay)) {
                    return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
                } else {
                    SimpleDateFormat sf = new SimpleDateFormat("MM月dd日 HH:mm");
                    return sf.format(date);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Counts calendar days from date1 to date2 and ignores the time of day: the day-of-year
     * difference plus the length of each year from year1 up to, but not including, year2. Example:
     * from the last day of a 365-day year (day 365) to the first day of the next (day 1), the loop
     * adds 365, giving 365 + (1 − 365) = 1.
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            return timeDistance + (day2 - day1);
        } else {
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            return day2 - day1;
        }
    }

    /**
     * Moves the current time by month months and then by day days, and returns the calendar-day
     * distance from today; month 0 and day 7 give 7.
     */
    public static int getDaysByMonthAndDay(int month, int day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.MONTH, month);
        calendar.add(Calendar.DATE, day);
        return differentDays(new Date(), calendar.getTime());
    }

    /**
     * Reformats a string from one pattern to another; empty input or any parse or pattern error
     * gives "".
     */
    public static String formatDate(String time, String inputformat, String outputformat) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            SimpleDateFormat sim = new SimpleDateFormat(inputformat);
            Date date = sim.parse(time);
            SimpleDateFormat outFormat = new SimpleDateFormat(outputformat);
            return outFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The shortcuts below all expect "yyyy-MM-dd HH:mm:ss" input and differ only in the output
     * pattern.
     */
    public static String formatTime(String time) {
        return formatDate(time, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm");
    }

    public static String formatTimeMD(String time) {
        return formatDate(time, "yyyy-MM-dd HH:mm:ss", "MM/dd");
    }

    public static String formatTimeymdhm(String time) {
        return formatDate(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
    }

    public static String formatTimeYear(String time) {
        return formatDate(time, "yyyy-MM-dd HH:mm:ss", "yyyy");
    }

    public static String formatTimeMd(String time) {
        return formatDate(time, "yyyy-MM-dd HH:mm:ss", "MM-dd");
    }

    /**
     * 将分钟数格式化为dd天hh小时mm分钟格式的字符串
     */
    public static String formatSurplusTime(long time) {
        // time is in minutes: 1505 gives 1 day (1505 / 1440), 1 hour (65 left over / 60) and 5
        // minutes (1505 % 60), shown as "1天1小时5分钟". Zero parts are left out, so 0 gives "".
        long day = time / (60 * 24);
        long hour = time % (60 * 24) / (60);
        long minute = time % 60;
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(day).append("天");
        }
        if (hour > 0) {
            builder.append(hour).append("小时");
        }
        if (minute > 0) {
            builder.append(minute).append("分钟");
        }
        return builder.toString();
    }

    /**
     * 将秒数格式化为hh小时mm分ss秒格式的字符串
     */
    public static String formatDurationTime(long time) {
        // time is in seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, each padded to two
        // digits. Zero parts are omitted, so 3600 shows only the hour and 0 gives "".
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        long second = time % 60;
        long minute = (time / 60) % 60;
        long hour = time / 60 / 60;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(String.format(Locale.ENGLISH, "%02d", hour)).append("小时");
        }
        if (minute > 0) {
            builder.append(String.format(Locale.ENGLISH, "%02d", minute)).append("分");
        }
        if (second > 0) {
            builder.append(String.format(Locale.ENGLISH, "%02d", second)).append("秒");
        }
        return builder.toString();
    }

    /**
     * 将毫秒数格式化为hh:mm:ss格式的字符串
     */
    public static String formatDurationTimeByClock(long time) {
        // time is in milliseconds and every field is always printed, so 3725000 gives "01:02:05"
        // and 0 gives "00:00:00". Hours do not wrap, so 100 hours prints three digits.
        long second = time / 1000 % 60;
        long minute = (time / 1000 / 60) % 60;
        long hour = time / 1000 / 60 / 60;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(String.format(Locale.ENGLISH, "%02d", hour));
            builder.append(":");
        } else {
            builder.append("00:");
        }
        if (minute > 0) {
            builder.append(String.format(Locale.ENGLISH, "%02d", minute));
            builder.append(":");
        } else {
            builder.append("00:");
        }
        if (second > 0) {
            builder.append(String.format(Locale.ENGLISH, "%02d", second));
        } else {
            builder.append("00");
        }
        return builder.toString();
    }

    /**
     * Reports whether time, parsed with format, lies within minute minutes either side of now; a
     * parse failure gives false.
     */
    public static boolean isBetweenTime(String time, String format, int minute) {
        try {
            SimpleDateFormat sim = new SimpleDateFormat(format);
            return betweenTime(sim.parse(time), minute);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The parameter now holds the parsed input time, while the window is built from a fresh
     * current time. Both ends are exclusive, so a time exactly minute minutes away gives false.
     */
    private static boolean betweenTime(Date now, int minute) {
        Calendar date = Calendar.getInstance();
        Calendar beforeTime = Calendar.getInstance();
        Calendar afterTime = Calendar.getInstance();
        date.setTime(now);
        beforeTime.setTime(new Date());
        afterTime.setTime(new Date());
        // 在当前时间上分别加减minute分钟，得到当前时间的前后minute分钟
        afterTime.add(Calendar.MINUTE, minute);
        beforeTime.add(Calendar.MINUTE, -minute);
        // 判断输入的时间（date）是否在前后minute分钟内
        if (date.after(beforeTime) && date.before(afterTime)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Formats the current time with the given pattern, and an empty pattern gives "". The overload
     * getDate(String, String) parses a string instead.
     */
    public static String getDate(String format) {
        if (TextUtils.isEmpty(format)) {
            return "";
        }
        SimpleDateFormat sim = new SimpleDateFormat(format);
        return sim.format(new Date());
    }

    /**
     * A parse failure is swallowed and gives 0, and so does a birth date later than now.
     */
    public static int getAgeByBirth(String birth, String pattern) {
        int age = 0;
        try {
            SimpleDateFormat sim = new SimpleDateFormat(pattern);
            Date birthDay = sim.parse(birth);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            Calendar source = Calendar.getInstance();
            source.setTime(birthDay);
            if (source.after(cal)) {
                //判断生日是否晚于现在的时间
                return age;
            } else {
                //判断是否到生日这一天
                age = cal.get(Calendar.YEAR) - source.get(Calendar.YEAR);
                // One year is subtracted while today's day-of-year is still before the birthday's.
                // For example, with a birthday on day 200, today on day 150 and a year difference
                // of 30, the result is 29.
                int currentDay = cal.get(Calendar.DAY_OF_YEAR);
                int birthDay1 = source.get(Calendar.DAY_OF_YEAR);
                if (currentDay < birthDay1) {
                    age = age - 1;
                }
            }
        } catch (Exception e) {

        }
        return age;
    }

    // 判断两个日期是否为同一天
    public static boolean isSameDay(Date date1, Date date2) {
        boolean result = false;
        // Either date being null gives false. Year, month and day are compared in the default time
        // zone, so the time of day is ignored.
        if (date1 != null && date2 != null) {
            Calendar cl1 = Calendar.getInstance();
            cl1.setTime(date1);
            Calendar cl2 = Calendar.getInstance();
            cl2.setTime(date2);
            if (cl1.get(Calendar.YEAR) == cl2.get(Calendar.YEAR)
                    && cl1.get(Calendar.MONTH) == cl2.get(Calendar.MONTH)
                    && (cl1.get(Calendar.DATE) == cl2.get(Calendar.DATE))) {
                result = true;
            }
        }
        return result;
    }


    /**
     * Unlike formatDate(String, String, String), a null date gives null rather than "".
     */
    public static String formatDate(Date date, String format) {
        if (date != null) {
            return new SimpleDateFormat(format).format(date);
        }
        return null;
    }

    /**
     * Empty input or a failed parse gives null, and the exception is dropped.
     */
    public static Date parseDate(String dateStr, String format) {
        Date result = null;
        if (!TextUtils.isEmpty(dateStr)) {
            SimpleDateFormat sf = new SimpleDateFormat(format);
            try {
                result = sf.parse(dateStr);
            } catch (Exception ex) {

            }
        }
        return result;
    }
}
