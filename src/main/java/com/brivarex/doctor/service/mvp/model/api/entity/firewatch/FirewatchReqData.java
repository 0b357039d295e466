package com.brivarex.doctor.service.mvp.model.api.entity.firewatch;

import java.util.List;

/**
 * Body of the medicine safety check: the patient's age and sex and the ids of the medicines the
 * guide would hold, the new one last.
 */
public class FirewatchReqData {

    Integer consult_id;
    Integer patient_age;
    Integer patient_sex;
    List<Integer> medicine_ids;

    public void setConsult_id(Integer consult_id) {
        this.consult_id = consult_id;
    }

    public void setPatient_age(Integer patient_age) {
        this.patient_age = patient_age;
    }

    public void setPatient_sex(Integer patient_sex) {
        this.patient_sex = patient_sex;
    }

    public void setMedicine_ids(List<Integer> medicine_ids) {
        this.medicine_ids = medicine_ids;
    }
}
