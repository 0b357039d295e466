/*
 * Reads the ANDROID_ID secure setting as a per-device identifier string.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;
import android.provider.Settings;

public class AppUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
