package com.brivarex.doctor.service.mvp.model.api.netv2;

import java.util.List;

/**
 * One page of a list: count is the total on the server, items the rows of this page.
 */
public class ListData<T> {

    private int count;
    private List<T> items;

    public int getCount() {
        return count;
    }

    public List<T> getItems() {
        return items;
    }
}
