/*
 * Pairs a count with a list of IncomeInfo items; count is its own field, not derived from the
 * list.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.List;

public class IncomeInfoRespose {

    private int count;
    private List<IncomeInfo> items;

    public int getCount() {
        return count;
    }

    public List<IncomeInfo> getItems() {
        return items;
    }
}
