/*
 * Groups five option lists used for medicine entry: dosage, frequency, unit, unit count and usage.
 * Each is a list of MedUnitCodeBean. Gson fills the class from JSON, and the @SerializedName
 * annotations map the snake_case keys onto the camelCase fields.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedUnitEntity {
    /**
     * The annotation value is the JSON key. Renaming the Java field leaves the mapping intact, but
     * changing this string does not. A key that is absent from the JSON leaves its list null.
     */
    @SerializedName("med_dosage")
    private List<MedUnitCodeBean> medDosage;
    @SerializedName("med_freq")
    private List<MedUnitCodeBean> medFreq;
    @SerializedName("med_unit")
    private List<MedUnitCodeBean> medUnit;
    @SerializedName("med_unit_num")
    private List<MedUnitCodeBean> medUnitNum;
    @SerializedName("med_usage")
    private List<MedUnitCodeBean> medUsage;

    public List<MedUnitCodeBean> getMedDosage() {
        return medDosage;
    }

    public void setMedDosage(List<MedUnitCodeBean> medDosage) {
        this.medDosage = medDosage;
    }

    public List<MedUnitCodeBean> getMedFreq() {
        return medFreq;
    }

    public void setMedFreq(List<MedUnitCodeBean> medFreq) {
        this.medFreq = medFreq;
    }

    public List<MedUnitCodeBean> getMedUnit() {
        return medUnit;
    }

    public void setMedUnit(List<MedUnitCodeBean> medUnit) {
        this.medUnit = medUnit;
    }

    public List<MedUnitCodeBean> getMedUnitNum() {
        return medUnitNum;
    }

    public void setMedUnitNum(List<MedUnitCodeBean> medUnitNum) {
        this.medUnitNum = medUnitNum;
    }

    public List<MedUnitCodeBean> getMedUsage() {
        return medUsage;
    }

    public void setMedUsage(List<MedUnitCodeBean> medUsage) {
        this.medUsage = medUsage;
    }
}
