/*
 * Small text helpers: copying to the clipboard, joining a list, and turning null into an empty
 * string.
 */
package com.brivarex.doctor.service.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

public class TextUtil {

    /**
     * False when there is no clipboard service.
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // Replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /**
     * Items joined by "，"; a null or empty list gives "".
     */
    public static String listToString(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                // The full-width comma goes only between items, so [a, b, c] gives a，b，c.
                builder.append("，");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    public static String safeText(String text) {
        return text == null ? "" : text;
    }
}
