package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * One consult property tag of the summary sheets: the code submitted and its label.
 */
public class ConsultSumTagEntity {

    private int property;
    private String name;
    private boolean selected;

    public ConsultSumTagEntity(int property, String name) {
        this.property = property;
        this.name = name;
    }

    public int getProperty() {
        return property;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
