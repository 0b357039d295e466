/*
 * Holds two income amounts as doubles, a total and a current figure, with plain getters and
 * setters and no logic that ties the two values together.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class DoctorBalance {
    private double total_income;//总收入
    private double current_income;

    public double getTotal_income() {
        return total_income;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }

    public double getCurrent_income() {
        return current_income;
    }

    public void setCurrent_income(double current_income) {
        this.current_income = current_income;
    }
}
