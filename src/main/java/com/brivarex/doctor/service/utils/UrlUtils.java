/*
 * Appends a token query parameter to a url string.
 */
package com.brivarex.doctor.service.utils;

public class UrlUtils {
    public static String addTokenToUrl(String url, String token) {
        // Always joins with &, so url is expected to already carry a query.
        return String.format("%s&token=%s", url, token);
    }
}
