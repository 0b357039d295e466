/*
 * Holds one income record. It has an end time string, a consult price as a double, and a consult
 * type given both as a nullable Integer code and as a display string. The class only stores these
 * values and keeps no link between the code and the string.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class IncomeInfo {

        private String actual_end_time;
        private double consult_price;
        private Integer consult_type;
        private String consult_type_str;

    public String getActual_end_time() {
        return actual_end_time;
    }

    public void setActual_end_time(String actual_end_time) {
        this.actual_end_time = actual_end_time;
    }

    public double getConsult_price() {
        return consult_price;
    }

    public void setConsult_price(double consult_price) {
        this.consult_price = consult_price;
    }

    public Integer getConsult_type() {
        return consult_type;
    }

    public void setConsult_type(Integer consult_type) {
        this.consult_type = consult_type;
    }

    public String getConsult_type_str() {
        return consult_type_str;
    }

    public void setConsult_type_str(String consult_type_str) {
        this.consult_type_str = consult_type_str;
    }
}
