/*
 * Derives the next page number and a page size that grows by 20 per page, both capped.
 */
package com.brivarex.doctor.service.utils;

public class PollingPageUtils {
    private PollingPageUtils() {
        throw new RuntimeException("can not be init");
    }

    /**
     * For page 24, 25*20 reaches 500, so the result is 25. Smaller pages just add one.
     */
    public static int getNewPage(int page) {
        int tPage = page + 1;
        return tPage * 20 >= 500 ? 25 : tPage;
    }

    public static int getPageSize(int page) {
        // For page 4 this gives 100. Any result of 500 or more is clamped to 500.
        int pageSize = (page + 1) * 20;
        return pageSize >= 500 ? 500 : pageSize;
    }
}
