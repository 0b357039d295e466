/*
 * Holds one patient entry with guardian and patient identity numbers and names, an id, age, sex
 * code and relation type, all set and read through plain accessors. getPatientSexName turns the
 * sex code into a display label by comparing it with the SEX_MALE and SEX_FEMALE constants.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class O2OPatientInfo {
    /**
     * Sex codes checked by getPatientSexName: 1 gives the male label and 2 the female label.
     */
    public static final Integer SEX_MALE = 1;
    public static final Integer SEX_FEMALE = 2;
    /**
     * These fields have package-private access, so classes in the same package can read them
     * directly without the accessors.
     */
    String guardian_identity_no;	//监护人身份证号
    String guardian_name;			//监护人姓名
    String id;						//主键ID
    String identity_no;			//就诊人身份证号
    Integer patient_age;			//就诊人年龄
    String patient_name;			//就诊人姓名
    Integer patient_sex;			//就诊人性别
    Integer relation_type;		//关系类型

    public String getGuardian_identity_no() {
        return guardian_identity_no;
    }

    public void setGuardian_identity_no(String guardian_identity_no) {
        this.guardian_identity_no = guardian_identity_no;
    }

    public String getGuardian_name() {
        return guardian_name;
    }

    public void setGuardian_name(String guardian_name) {
        this.guardian_name = guardian_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public Integer getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(Integer patient_age) {
        this.patient_age = patient_age;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public Integer getPatient_sex() {
        return patient_sex;
    }

    public void setPatient_sex(Integer patient_sex) {
        this.patient_sex = patient_sex;
    }

    public Integer getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(Integer relation_type) {
        this.relation_type = relation_type;
    }

    /**
     * Returns 男 for code 1 and 女 for code 2. A null code or any other value, such as 0 or 3, falls
     * through to 未知, so the method never returns null.
     */
    public String getPatientSexName() {
        if (patient_sex == null) {
            return "未知";
        } else if (patient_sex == SEX_MALE) {
            return "男";
        } else if (patient_sex == SEX_FEMALE) {
            return "女";
        } else {
            return "未知";
        }
    }
}
