/*
 * Holds a western-medicine prescription detail as plain fields with getters and setters, plus a
 * nested Medicine item type, and maps it onto other models. convertToPrescriptionInfo copies the
 * patient fields, remark and department into a PrescriptionInfo. It then runs the disease strings
 * through convertDiseaseList and the medicines through convertList, which calls convertChineseMed
 * on each item. getPatientInfo builds a smaller Patient from five patient fields only. The static
 * helpers read the detail without changing it, and the lists are streamed with no null check, so
 * they need to be set before conversion.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类描述：西药处方单详情
 */
public class WesternPrescriptionDetail {

    /**
     * consult_id and order_no are kept here but are not read by either converter below.
     */
    Integer consult_id;
    String dept_name;
    /**
     * Prescribed items; each one becomes a MedicinesBean through convertChineseMed when the detail
     * is converted.
     */
    List<Medicine> medicines;
    String order_no;
    Integer patient_age;
    String patient_allergies;
    /**
     * Plain disease names; conversion passes this list on unchanged and also wraps each entry in a
     * PatientDisease.
     */
    List<String> patient_disease;
    Integer patient_gender;
    String patient_mobile_no;
    String patient_name;
    String remark;

    public Integer getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(Integer consult_id) {
        this.consult_id = consult_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public Integer getPatient_gender() {
        return patient_gender;
    }

    public void setPatient_gender(Integer patient_gender) {
        this.patient_gender = patient_gender;
    }

    public Integer getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(Integer patient_age) {
        this.patient_age = patient_age;
    }

    public String getPatient_allergies() {
        return patient_allergies;
    }

    public void setPatient_allergies(String patient_allergies) {
        this.patient_allergies = patient_allergies;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getPatient_disease() {
        return patient_disease;
    }

    public void setPatient_disease(List<String> patient_disease) {
        this.patient_disease = patient_disease;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getPatient_mobile_no() {
        return patient_mobile_no;
    }

    public void setPatient_mobile_no(String patient_mobile_no) {
        this.patient_mobile_no = patient_mobile_no;
    }

    public List<Medicine> getMedicines() {
        return medicines;
    }

    public void setMedicines(List<Medicine> medicines) {
        this.medicines = medicines;
    }

    /**
     * One prescribed item. The dose and price are BigDecimal, so values such as 0.5 or 12.80 keep
     * their exact decimal value; the converter turns the dose into text and passes the price
     * through unchanged.
     */
    public static class Medicine {
        Integer product_id;
        Integer sale_num;
        String med_name;
        String med_spec;
        String med_unit;
        String med_usage;
        String med_freq;
        BigDecimal single_dose_num;
        String single_dose_unit;
        Integer dosage_num;
        Integer use_days;
        String med_instruction;
        String shop_code;
        BigDecimal sale_price;

        public Integer getProduct_id() {
            return product_id;
        }

        public void setProduct_id(Integer product_id) {
            this.product_id = product_id;
        }

        public Integer getSale_num() {
            return sale_num;
        }

        public void setSale_num(Integer sale_num) {
            this.sale_num = sale_num;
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

        public String getMed_unit() {
            return med_unit;
        }

        public void setMed_unit(String med_unit) {
            this.med_unit = med_unit;
        }

        public String getMed_usage() {
            return med_usage;
        }

        public void setMed_usage(String med_usage) {
            this.med_usage = med_usage;
        }

        public String getMed_freq() {
            return med_freq;
        }

        public void setMed_freq(String med_freq) {
            this.med_freq = med_freq;
        }

        public BigDecimal getSingle_dose_num() {
            return single_dose_num;
        }

        public void setSingle_dose_num(BigDecimal single_dose_num) {
            this.single_dose_num = single_dose_num;
        }

        public String getSingle_dose_unit() {
            return single_dose_unit;
        }

        public void setSingle_dose_unit(String single_dose_unit) {
            this.single_dose_unit = single_dose_unit;
        }

        public Integer getDosage_num() {
            return dosage_num;
        }

        public void setDosage_num(Integer dosage_num) {
            this.dosage_num = dosage_num;
        }

        public Integer getUse_days() {
            return use_days;
        }

        public void setUse_days(Integer use_days) {
            this.use_days = use_days;
        }

        public String getMed_instruction() {
            return med_instruction;
        }

        public void setMed_instruction(String med_instruction) {
            this.med_instruction = med_instruction;
        }

        public String getShop_code() {
            return shop_code;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }

        public BigDecimal getSale_price() {
            return sale_price;
        }

        public void setSale_price(BigDecimal sale_price) {
            this.sale_price = sale_price;
        }
    }

    /**
     * Builds a PrescriptionInfo for the same patient and items. operate_type is always set to 0,
     * and consult_id and order_no are not carried over. A null detail throws NullPointerException
     * at the first getter.
     */
    public static PrescriptionInfo convertToPrescriptionInfo(WesternPrescriptionDetail detail) {
        PrescriptionInfo info = new PrescriptionInfo();
        info.setOperate_type(0);
        info.setPatient_age(detail.getPatient_age());
        info.setPatient_gender(detail.getPatient_gender());
        info.setPatient_name(detail.getPatient_name());
        info.setPatient_mobile_no(detail.getPatient_mobile_no());
        info.setRemark(detail.getRemark());
        info.setDept_name(detail.getDept_name());
        info.setPatient_allergies(detail.getPatient_allergies());
        // The diseases go in twice: once as the original string list and once as a converted list
        // of PatientDisease objects in the same order.
        info.setPatient_disease(detail.getPatient_disease());
        info.setDisease_dtos(convertDiseaseList(detail.getPatient_disease()));
        info.setMedicines(convertList(detail.getMedicines()));
        return info;
    }

    /**
     * Maps each Medicine in order to a MedicinesBean and collects the results into a new list; an
     * empty input gives an empty list.
     */
    private static List<MedicinesBean> convertList(List<Medicine> list) {
        return Stream.of(list)
                .map(WesternPrescriptionDetail::convertChineseMed)
                .collect(Collectors.toList());
    }

    /**
     * Copies one item field by field. product_id must be non-null because its toString() supplies
     * both id and out_medicine_id; for example, 1024 becomes "1024" in each.
     */
    private static MedicinesBean convertChineseMed(Medicine medicine) {
        MedicinesBean bean = new MedicinesBean();
        bean.setId(medicine.getProduct_id().toString());
        // Medicine holds no manufacturer or license, so both are filled with empty strings.
        bean.setManu_facturer("");
        bean.setMed_freq(medicine.getMed_freq());
        bean.setMed_license("");
        bean.setMed_name(medicine.getMed_name());
        bean.setMed_spec(medicine.getMed_spec());
        bean.setMed_unit(medicine.getMed_unit());
        bean.setMed_usage(medicine.getMed_usage());
        bean.setOut_medicine_id(medicine.getProduct_id().toString());
        // The same sale count is stored as both the current and the origin sale number, so the two
        // start equal.
        bean.setSale_num(medicine.getSale_num());
        bean.setOrigin_sale_num(medicine.getSale_num());
        bean.setMed_usage(medicine.getMed_usage());
        bean.setSingle_dose_unit(medicine.getSingle_dose_unit());
        // The numeric dose and day count are passed as text: null stays null, otherwise toString
        // is used, so a dose of 0.5 gives "0.5" and 7 days gives "7".
        bean.setSingle_dose_num(medicine.getSingle_dose_num() != null ? medicine.getSingle_dose_num().toString() : null);
        bean.setUse_days(medicine.getUse_days() != null ? medicine.getUse_days().toString() : null);
        // product_id is also kept as the Integer itself, alongside the two string copies set
        // above.
        bean.setProduct_id(medicine.getProduct_id());
        bean.setShop_code(medicine.getShop_code());
        // sale_price becomes the bean's price; dosage_num and med_instruction have no counterpart
        // set in this mapping.
        bean.setPrice(medicine.getSale_price());
        return bean;
    }

    /**
     * Wraps each disease name in a PatientDisease with the flag true and keeps the input order;
     * for example, ["cold", "cough"] gives two entries, both flagged true.
     */
    private static List<PatientDisease> convertDiseaseList(List<String> list) {
        return Stream.of(list)
                .map(s -> new PatientDisease(s, true))
                .collect(Collectors.toList());
    }

    /**
     * Extracts only the patient's name, gender, age, mobile number and allergies into a Patient.
     * Age goes through setAge, and department, remark and diseases are left out.
     */
    public static Patient getPatientInfo(WesternPrescriptionDetail detail) {
        Patient patient = new Patient();
        patient.setAge(detail.getPatient_age());
        patient.setPatient_gender(detail.getPatient_gender());
        patient.setPatient_name(detail.getPatient_name());
        patient.setPatient_mobile_no(detail.getPatient_mobile_no());
        patient.setAllergies(detail.getPatient_allergies());
        return patient;
    }
}
