/*
 * Converts dp to pixels with the system display density, so no Context is needed.
 */
package com.brivarex.doctor.service.utils;

import android.content.res.Resources;

public class SizeUtils {

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
