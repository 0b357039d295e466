/*
 * Holds the two editable profile texts, special_skill and doctor_intro, both null until set.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

public class EditProfileReq {

    private String special_skill;
    private String doctor_intro;

    public String getSpecial_skill() {
        return special_skill;
    }

    public void setSpecial_skill(String special_skill) {
        this.special_skill = special_skill;
    }

    public String getDoctor_intro() {
        return doctor_intro;
    }

    public void setDoctor_intro(String doctor_intro) {
        this.doctor_intro = doctor_intro;
    }
}
