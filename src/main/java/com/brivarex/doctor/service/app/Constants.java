package com.brivarex.doctor.service.app;

public class Constants {

    /**
     * Choices for when a Chinese prescription is taken.
     */
    public static final String[] TAKE_CHINESE_MED_TIME = {"饭前服用", "饭后服用", "空腹服用", "睡前服用"};

    /**
     * Choices for how a Chinese prescription is taken.
     */
    public static final String[] TAKE_CHINESE_MED_WAY = {"水煎服", "冲服", "外用"};

    /**
     * 1 is male and 2 female; anything else gives an empty string.
     */
    public static String convertSexStr(Integer sex) {
        if (sex == null) {
            return "";
        }
        if (sex == 1) {
            return "男";
        }
        if (sex == 2) {
            return "女";
        }
        return "";
    }
}
