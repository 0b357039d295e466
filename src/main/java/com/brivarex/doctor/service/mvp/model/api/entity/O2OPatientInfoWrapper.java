/*
 * Bundles a patient list with a check flag, the id of the selected patient and an updated flag,
 * each exposed through a plain getter and setter. The list is stored and returned as the same
 * reference, so changes made to the getter's result affect this wrapper. The Boolean flags are
 * boxed and may be null.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.List;

public class O2OPatientInfoWrapper {
    Boolean check_patient_flag;
    String select_patient_id;
    Boolean updated_patient;
    List<O2OPatientInfo> patient_list;

    public Boolean getCheck_patient_flag() {
        return check_patient_flag;
    }

    public void setCheck_patient_flag(Boolean check_patient_flag) {
        this.check_patient_flag = check_patient_flag;
    }

    public String getSelect_patient_id() {
        return select_patient_id;
    }

    public void setSelect_patient_id(String select_patient_id) {
        this.select_patient_id = select_patient_id;
    }

    public List<O2OPatientInfo> getPatient_list() {
        return patient_list;
    }

    public void setPatient_list(List<O2OPatientInfo> patient_list) {
        this.patient_list = patient_list;
    }

    public Boolean getUpdated_patient() {
        return updated_patient;
    }

    public void setUpdated_patient(Boolean updated_patient) {
        this.updated_patient = updated_patient;
    }
}
