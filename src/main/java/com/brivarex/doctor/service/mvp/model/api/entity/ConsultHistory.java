/*
 * Plain holder for one consultation history entry: an int id, two strings and a list of UserLabel
 * items, each read and written through matching getters and setters with no checks.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.List;

public class ConsultHistory  {
    private int consultation_id;
    private String consultation_time;
    private String consultation_title;
    private List<UserLabel> labels;

    public int getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(int consultation_id) {
        this.consultation_id = consultation_id;
    }

    public String getConsultation_time() {
        return consultation_time;
    }

    public void setConsultation_time(String consultation_time) {
        this.consultation_time = consultation_time;
    }

    public String getConsultation_title() {
        return consultation_title;
    }

    public void setConsultation_title(String consultation_title) {
        this.consultation_title = consultation_title;
    }

    /**
     * Returns the stored list instance, not a copy; it is null until setLabels is called.
     */
    public List<UserLabel> getLabels() {
        return labels;
    }

    public void setLabels(List<UserLabel> labels) {
        this.labels = labels;
    }
}
