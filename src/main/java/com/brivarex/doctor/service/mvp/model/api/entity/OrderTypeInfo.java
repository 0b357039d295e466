/*
 * Pairs an order state code with its title and a checked flag; the flag alone can change after
 * construction, and the boxed state may be null.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class OrderTypeInfo {

    private Integer state;
    private String title;
    private boolean checked;

    public OrderTypeInfo(Integer state, String title, boolean checked) {
        this.state = state;
        this.title = title;
        this.checked = checked;
    }

    public Integer getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
