/*
 * Holds the detail of a Chinese-medicine prescription, with patient fields and medicine lines, and
 * converts it into the types other code uses. convertToPrescriptionInfo builds a PrescriptionInfo
 * by copying the patient and dosage fields, turning the disease strings into PatientDisease
 * objects through convertDiseaseList, and turning each Medicine into a ChineseMed through
 * convertList and convertChineseMed. getPatientInfo builds a Patient from the patient fields only.
 * Both are static and read the detail only through its getters, so they never write to the detail
 * itself.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.brivarex.doctor.service.app.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.List;

public class ChinesePrescriptionDetail {
  /**
   * The fields are package-private, so only this package reads them directly and other code goes
   * through the accessors.
   */
  Integer consult_id;
  String order_no;
  String patient_name;
  Integer patient_gender;
  Integer patient_age;
  String patient_allergies;
  String remark;
  String dept_name;
  String patient_mobile_no;
  /**
   * Kept as plain strings; convertToPrescriptionInfo passes this list on and also wraps each entry
   * as a PatientDisease.
   */
  List<String> patient_disease;
  List<Medicine> medicines;
  String med_usage;
  String med_dosage;
  String dose_time;
  /**
   * Copied unchanged into PrescriptionInfo and not used by getPatientInfo.
   */
  Integer pair_num;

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

  /**
   * The name ends in a plural s, unlike the field and getPatient_disease, but it sets the same
   * patient_disease list.
   */
  public void setPatient_diseases(List<String> patient_disease) {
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

  public String getMed_usage() {
    return med_usage;
  }

  public void setMed_usage(String med_usage) {
    this.med_usage = med_usage;
  }

  public String getMed_dosage() {
    return med_dosage;
  }

  public void setMed_dosage(String med_dosage) {
    this.med_dosage = med_dosage;
  }

  public String getDose_time() {
    return dose_time;
  }

  public void setDose_time(String dose_time) {
    this.dose_time = dose_time;
  }

  public Integer getPair_num() {
    return pair_num;
  }

  public void setPair_num(Integer pair_num) {
    this.pair_num = pair_num;
  }

  /**
   * One medicine line. convertChineseMed calls toString on sale_num, so sale_num must not be null.
   */
  public static class Medicine {
    Integer product_id;
    String med_name;
    String med_unit;
    BigDecimal price;
    Integer sale_num;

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

    public String getMed_unit() {
      return med_unit;
    }

    public void setMed_unit(String med_unit) {
      this.med_unit = med_unit;
    }

    public BigDecimal getPrice() {
      return price;
    }

    public void setPrice(BigDecimal price) {
      this.price = price;
    }
  }

  /**
   * consult_id and order_no are not copied, and operate_type is set to 0 in every result.
   */
  public static PrescriptionInfo convertToPrescriptionInfo(ChinesePrescriptionDetail detail) {
    PrescriptionInfo info = new PrescriptionInfo();
    info.setOperate_type(0);
    info.setPatient_age(detail.getPatient_age());
    info.setPatient_gender(detail.getPatient_gender());
    info.setPatient_name(detail.getPatient_name());
    info.setPatient_mobile_no(detail.getPatient_mobile_no());
    info.setRemark(detail.getRemark());
    info.setDept_name(detail.getDept_name());
    info.setPatient_allergies(detail.getPatient_allergies());
    // Both the raw disease strings and their PatientDisease conversion are passed on, and both
    // come from the same list.
    info.setPatient_disease(detail.getPatient_disease());
    info.setDisease_dtos(convertDiseaseList(detail.getPatient_disease()));
    info.setPair_num(detail.getPair_num());
    info.setMed_usage(detail.getMed_usage());
    info.setMed_dosage(detail.getMed_dosage());
    info.setDose_time(detail.getDose_time());
    info.setChineseMeds(convertList(detail.getMedicines()));
    return info;
  }

  private static List<ChineseMed> convertList(List<Medicine> list) {
    // Produces one ChineseMed per Medicine in input order through the Stream map and collect
    // calls.
    return Stream.of(list).map(ChinesePrescriptionDetail::convertChineseMed).collect(Collectors.toList());
  }

  private static ChineseMed convertChineseMed(Medicine medicine) {
    // sale_num supplies two arguments: for a sale_num of 12 it passes the string "12" and
    // BigDecimalUtil.convertFromInt(12). The last three arguments are null, null and 0 for every
    // medicine. A null sale_num throws NullPointerException at toString.
    return new ChineseMed(medicine.getProduct_id(), medicine.getMed_name(), medicine.getPrice(),
      medicine.getMed_unit(), medicine.getSale_num().toString(),
      BigDecimalUtil.convertFromInt(medicine.getSale_num()), null, null, 0);
  }


  private static List<PatientDisease> convertDiseaseList(List<String> list) {
    // Every disease becomes a PatientDisease with true as its second argument, so no entry is
    // built with false.
    return Stream.of(list).map(disease -> new PatientDisease(disease, true)).collect(Collectors.toList());
  }

  /**
   * Copies only the name, gender, age, mobile number and allergies, and leaves out the department,
   * remark, diseases and medicines. The age goes through setAge and the allergies through
   * setAllergies.
   */
  public static Patient getPatientInfo(ChinesePrescriptionDetail detail) {
    Patient patient = new Patient();
    patient.setAge(detail.getPatient_age());
    patient.setPatient_gender(detail.getPatient_gender());
    patient.setPatient_name(detail.getPatient_name());
    patient.setPatient_mobile_no(detail.getPatient_mobile_no());
    patient.setAllergies(detail.getPatient_allergies());
    return patient;
  }
}
