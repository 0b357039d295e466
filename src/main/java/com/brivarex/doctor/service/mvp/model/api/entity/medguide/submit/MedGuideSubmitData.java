/*
 * Holds one consult's patient details together with a list of medicine entries, each entry being
 * the nested static type below. Every accessor only stores or returns a field, with no checks or
 * defaults applied.
 */
package com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit;

import java.util.List;

public class MedGuideSubmitData {

    /**
     * These fields have no access modifier, so code in this package can read and write them
     * without the accessors. The Integer wrappers stay null until set, where a primitive would
     * read as 0.
     */
    Integer consult_id;
    String patient_name;
    Integer patient_age;
    Integer patient_gender;
    List<MedGuideReqMedicine> medicines;

    public Integer getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(Integer consult_id) {
        this.consult_id = consult_id;
    }

    public List<MedGuideReqMedicine> getMedicines() {
        return medicines;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getMedicines.
     */
    public void setMedicines(List<MedGuideReqMedicine> medicines) {
        this.medicines = medicines;
    }

    public Integer getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(Integer patient_age) {
        this.patient_age = patient_age;
    }

    public Integer getPatient_gender() {
        return patient_gender;
    }

    public void setPatient_gender(Integer patient_gender) {
        this.patient_gender = patient_gender;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }


    /**
     * Static, so an entry can be built without an enclosing MedGuideSubmitData instance. Its four
     * string fields stay null until their setters run.
     */
    public static class MedGuideReqMedicine {

        String med_name;
        String med_spec;
        String manu_facturer;
        String out_product_id;

        public String getManu_facturer() {
            return manu_facturer;
        }

        public void setManu_facturer(String manu_facturer) {
            this.manu_facturer = manu_facturer;
        }

        public String getMed_name() {
            return med_name;
        }

        public void setMed_name(String med_name) {
            this.med_name = med_name;
        }

        public String getMed_spec() {
            return med_spec;
        }

        public void setMed_spec(String med_spec) {
            this.med_spec = med_spec;
        }

        public String getOut_product_id() {
            return out_product_id;
        }

        public void setOut_product_id(String out_product_id) {
            this.out_product_id = out_product_id;
        }
    }
}
