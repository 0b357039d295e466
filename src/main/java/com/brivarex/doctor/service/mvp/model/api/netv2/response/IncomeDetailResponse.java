/*
 * Holds two income totals, a count, a has_more flag and a list of Income entries as plain mutable
 * fields, with no validation or derived values. Any field never set keeps its default of 0, false
 * or null.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.response;

import com.brivarex.doctor.service.mvp.model.api.entity.Income;

import java.util.List;

public class IncomeDetailResponse {

    private double total_income;
    private double current_income;
    private int count;
    private boolean has_more;
    private List<Income> items;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes are seen by every
     * other holder of this object. It is null until setItems is called.
     */
    public List<Income> getItems() {
        return items;
    }

    public void setItems(List<Income> items) {
        this.items = items;
    }
}
