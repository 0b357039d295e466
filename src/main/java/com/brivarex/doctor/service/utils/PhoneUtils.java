/*
 * Starts the phone dialer and checks phone-number and e-mail strings against fixed regular
 * expressions.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Pattern;

public class PhoneUtils {
    /**
     * The number must be a 1 followed by exactly ten more digits, so 11 digits in all.
     */
    private static Pattern phoneFormat = Pattern.compile("^(1)\\d{10}$");
    private static Pattern mailFormat = Pattern.compile("^(\\w)+(\\.\\w+)*@(\\w)+((\\.\\w+)+)$");

    private PhoneUtils() {
        // Throws on any instantiation, so the class is used only through its static methods.
        throw new IllegalStateException("can not be init");
    }

    /**
     * Adds the tel: prefix, so pass a bare number. ACTION_DIAL opens the dialer with the number
     * filled in but does not place the call.
     */
    public static void doCall(Context context, String tel) {
        try {
            Uri uri = Uri.parse("tel:" + tel);
            context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } catch (Exception e) {
            // If the dialer cannot start, the error is printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * call
     */
    public static void doTel(Context context, String tel) {
        // Unlike doCall, the argument is parsed as a complete URI, so it must already carry its
        // scheme.
        try {
            Uri uri = Uri.parse(tel);
            context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMobileNO(String mobiles) {
        return phoneFormat.matcher(mobiles).matches();
    }

    public static boolean isEmail(String mail) {
        return mailFormat.matcher(mail).matches();
    }
}
