/*
 * Converts timestamp strings in the yyyy-MM-dd HH:mm:ss form into other patterns or epoch
 * milliseconds, and tests whether a time falls today or this year. All parsing and comparing uses
 * the device's default time zone and calendar.
 */
package com.brivarex.doctor.service.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class TimeUtils {

    /**
     * Every string input in this class is parsed with this one shared formatter.
     */
    public static SimpleDateFormat DEFAULT_DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

    /**
     * Parses with the default format, then reformats with pattern; a pattern of MM-dd keeps only
     * month and day. Any parse or pattern failure is logged and gives an empty string.
     */
    public static String fortmatTimeStr(String ts, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINESE);
        try {
            return df.format(DEFAULT_DATE_FORMATTER.parse(ts));
        } catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }

    /**
     * Unparsable input is logged and gives 0, the epoch start. The string overloads of isToday and
     * isThisYear then compare that like any other time.
     */
    public static long getTimeMillis(String ts) {
        try {
            return DEFAULT_DATE_FORMATTER.parse(ts).getTime();
        } catch (Exception e) {
            Timber.e(e);
            return 0;
        }
    }

    /**
     * Both the year and the day of year must match. Day of year alone repeats every year.
     */
    public static boolean isToday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Calendar currentTime = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Compares only the calendar year of time against the current year.
     */
    public static boolean isThisYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Calendar currentTime = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR);
    }

    /**
     * Same test as isToday(long), after getTimeMillis converts the string.
     */
    public static boolean isToday(String ts) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimeMillis(ts));
        Calendar currentTime = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Same test as isThisYear(long), after getTimeMillis converts the string.
     */
    public static boolean isThisYear(String ts) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimeMillis(ts));
        Calendar currentTime = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR);
    }
}
