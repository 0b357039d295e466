/*
 * Holds one option built in code from an id, a day kept as a string and its dayName label, fixed
 * after construction.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * 用药天数选项
 */
public class MedUseDayEntity {
    private int id;
    private String day;
    private String dayName;

    public MedUseDayEntity(int id, String day, String dayName) {
        this.id = id;
        this.day = day;
        this.dayName = dayName;
    }

    public String getDay() {
        return day;
    }

    public String getDayName() {
        return dayName;
    }
}
