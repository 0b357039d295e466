/*
 * Request body with setters only: the caller fills identity_no, patient age, name and sex, and any
 * field it never sets stays null, since even age and sex are boxed.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class ModifyConsultPatientInfoReq {

    private String identity_no;
    private Integer patient_age;
    private String patient_name;
    private Integer patient_sex;

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public void setPatient_age(Integer patient_age) {
        this.patient_age = patient_age;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPatient_sex(Integer patient_sex) {
        this.patient_sex = patient_sex;
    }
}
