/*
 * Write-only body naming the patient and consultation, the department by id and name, and the
 * label by name plus an optional id.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

/**
 * Body of setting a patient's label. label_id stays null for a label typed by the doctor.
 */
public class SetPatientLabelReq {

    private int dept_id;
    private String dept_name;
    private String label_name;
    /**
     * A String rather than an int, so it can stay null for a label the doctor typed; the int ids
     * here read 0 if never set.
     */
    private String label_id;
    private int patient_id;
    private int consultation_id;

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public void setConsultation_id(int consultation_id) {
        this.consultation_id = consultation_id;
    }
}
