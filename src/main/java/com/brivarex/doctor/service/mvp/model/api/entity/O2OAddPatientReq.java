package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * Body of adding a visiting patient to an O2O consult; the guardian fields stay null for adults.
 */
public class O2OAddPatientReq {

    String patient_name;
    String identity_no;
    String guardian_name;
    String guardian_identity_no;

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public void setGuardian_name(String guardian_name) {
        this.guardian_name = guardian_name;
    }

    public void setGuardian_identity_no(String guardian_identity_no) {
        this.guardian_identity_no = guardian_identity_no;
    }
}
