/*
 * Carries a doctor id and a text field in a plain mutable holder with getters and setters. It has
 * no logic, and unset fields stay 0 or null.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

public class SetQuickReplyReq {

    private int doctor_id;
    private String ext_content;

    public int getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getExt_content() {
        return ext_content;
    }

    public void setExt_content(String ext_content) {
        this.ext_content = ext_content;
    }
}
