/*
 * Holds one medicine line of a recent prescription: a creation time, the medicine's name, spec,
 * unit and usage, the number of days of use, and a sale count, each behind a plain getter and
 * setter. Every field except sale_num is a string, including use_days, so any arithmetic on the
 * day count needs parsing first. sale_num is a primitive int that stays 0 until set.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class RecentPrescriptionDetailEntity {
    private String create_at;
    private String med_name;
    private String med_spec;
    private String med_unit;
    private String med_usage;
    private String use_days;
    private int sale_num;

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getMed_name() {
        return med_name;
    }

    public void setMed_name(String med_name) {
        this.med_name = med_name;
    }

    public String getMed_spec() {
        return med_spec;
    }

    public void setMed_spec(String med_spec) {
        this.med_spec = med_spec;
    }

    public String getMed_unit() {
        return med_unit;
    }

    public void setMed_unit(String med_unit) {
        this.med_unit = med_unit;
    }

    public String getMed_usage() {
        return med_usage;
    }

    public void setMed_usage(String med_usage) {
        this.med_usage = med_usage;
    }

    public String getUse_days() {
        return use_days;
    }

    public void setUse_days(String use_days) {
        this.use_days = use_days;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }
}
