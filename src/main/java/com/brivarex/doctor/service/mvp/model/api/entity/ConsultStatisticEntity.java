/*
 * Plain holder for four int counters named for month and today values, each with a getter and
 * setter and no logic linking them.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class ConsultStatisticEntity {

    /**
     * All four counts default to 0 when unset, so a missing value and a real zero cannot be told
     * apart here. Nothing checks that a today value stays at or below the matching month value.
     */
    private int month_prescription;
    private int month_consultation;
    private int today_prescription;
    private int today_consultation;

    public int getMonth_prescription() {
        return month_prescription;
    }

    public void setMonth_prescription(int month_prescription) {
        this.month_prescription = month_prescription;
    }

    public int getMonth_consultation() {
        return month_consultation;
    }

    public void setMonth_consultation(int month_consultation) {
        this.month_consultation = month_consultation;
    }

    public int getToday_prescription() {
        return today_prescription;
    }

    public void setToday_prescription(int today_prescription) {
        this.today_prescription = today_prescription;
    }

    public int getToday_consultation() {
        return today_consultation;
    }

    public void setToday_consultation(int today_consultation) {
        this.today_consultation = today_consultation;
    }
}
