/*
 * Checks 18-character ID numbers and derives an age from them. getBirthday strictly parses the
 * eight characters from index 6 as yyyyMMdd and serves both public methods. isValidCard adds a
 * format check, a not-in-the-future check and the weighted check character. getAgeByCard needs
 * only a readable date.
 */
package com.brivarex.doctor.service.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 18-digit resident ID numbers (GB 11643): birth date and check digit, and the age they give.
 */
public class IdentityNoUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidCard(String identityNo) {
        // Seventeen digits, then a digit or X in either case; null or anything else fails before
        // any parsing.
        if (identityNo == null || !identityNo.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        Date birthday = getBirthday(identityNo);
        // A birth date later than now fails even when the check character matches.
        if (birthday == null || birthday.after(new Date())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 picks
            // the expected last character from CHECK_CODES.
            sum += (identityNo.charAt(i) - '0') * WEIGHTS[i];
        }
        // Upper-casing first lets a lower-case x pass.
        return Character.toUpperCase(identityNo.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * Whole years from the birth date in the number to today; -1 when the date cannot be read.
     */
    public static int getAgeByCard(String identityNo) {
        // Only the date is checked here, so a number with a wrong check character still gives an
        // age.
        Date birthday = getBirthday(identityNo);
        if (birthday == null) {
            return -1;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year comes off when this year's birthday has not come yet. Born 20 June and today 10
        // June, the plain year difference is one too many.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    private static Date getBirthday(String identityNo) {
        if (identityNo == null || identityNo.length() != 18) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as month 13 or 30 February instead of rolling them
        // over.
        format.setLenient(false);
        try {
            return format.parse(identityNo.substring(6, 14));
        } catch (ParseException e) {
            return null;
        }
    }
}
