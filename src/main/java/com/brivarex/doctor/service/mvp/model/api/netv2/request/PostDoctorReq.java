/*
 * Carries a doctor's profile and certification data as one serializable object, with plain
 * accessors and a field-by-field equals. Two instances can therefore be compared to tell whether
 * any value differs between them. String fields compare through TextUtils.equals and Integer
 * fields through Objects.equals. Two nulls count as equal, but null and an empty string, or null
 * and 0, do not.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable, so instances can be written with Java object serialization; every field is a
 * String or an Integer, and both of those types are serializable.
 */
public class PostDoctorReq implements Serializable{

    /**
     * id is a String here, so equals compares it as text.
     */
    private String id;
    private String doctor_name;
    private String identity_no;
    /**
     * job_title, dept_id, belong_area_id and server_type are Integer wrappers rather than int, so
     * they can be null. equals treats null as different from any number, 0 included.
     */
    private Integer job_title;
    private String worked_hospital;
    private String hospital_code;
    private String invite_code;
    /**
     * Three separate certificate fields, each compared on its own in equals; none of them is
     * derived from another.
     */
    private String practising_certificate_no;
    private String practising_certificate_number;
    private String practising_certificate_register;
    private Integer dept_id;
    private String head_thumb;
    private String identity_front_img;
    private String identity_back_img;
    private String mobile_no;
    private String special_skill;
    private String doctor_intro;
    private Integer belong_area_id;
    private String belong_area_name;
    private Integer server_type;

    public String getSpecial_skill() {
        return special_skill;
    }

    public void setSpecial_skill(String special_skill) {
        this.special_skill = special_skill;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public Integer getJob_title() {
        return job_title;
    }

    public void setJob_title(Integer job_title) {
        this.job_title = job_title;
    }

    public String getWorked_hospital() {
        return worked_hospital;
    }

    public void setWorked_hospital(String worked_hospital) {
        this.worked_hospital = worked_hospital;
    }

    public String getHospital_code() {
        return hospital_code;
    }

    public void setHospital_code(String hospital_code) {
        this.hospital_code = hospital_code;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getPractising_certificate_no() {
        return practising_certificate_no;
    }

    public void setPractising_certificate_no(String practising_certificate_no) {
        this.practising_certificate_no = practising_certificate_no;
    }

    public String getPractising_certificate_number() {
        return practising_certificate_number;
    }

    public void setPractising_certificate_number(String practising_certificate_number) {
        this.practising_certificate_number = practising_certificate_number;
    }

    public String getPractising_certificate_register() {
        return practising_certificate_register;
    }

    public void setPractising_certificate_register(String practising_certificate_register) {
        this.practising_certificate_register = practising_certificate_register;
    }

    public Integer getDept_id() {
        return dept_id;
    }

    public void setDept_id(Integer dept_id) {
        this.dept_id = dept_id;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

    public String getIdentity_front_img() {
        return identity_front_img;
    }

    public void setIdentity_front_img(String identity_front_img) {
        this.identity_front_img = identity_front_img;
    }

    public String getIdentity_back_img() {
        return identity_back_img;
    }

    public void setIdentity_back_img(String identity_back_img) {
        this.identity_back_img = identity_back_img;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getDoctor_intro() {
        return doctor_intro;
    }

    public void setDoctor_intro(String doctor_intro) {
        this.doctor_intro = doctor_intro;
    }

    public Integer getBelong_area_id() {
        return belong_area_id;
    }

    public void setBelong_area_id(Integer belong_area_id) {
        this.belong_area_id = belong_area_id;
    }

    public String getBelong_area_name() {
        return belong_area_name;
    }

    public void setBelong_area_name(String belong_area_name) {
        this.belong_area_name = belong_area_name;
    }

    public Integer getServer_type() {
        return server_type;
    }

    public void setServer_type(Integer server_type) {
        this.server_type = server_type;
    }

    /**
     * Returns true only when obj is a PostDoctorReq whose twenty fields all match this one. A null
     * obj fails the instanceof check and gets false, while a subclass instance passes that check.
     */
    @Override
    public boolean equals(Object obj) {

        // Each check below returns false at the first mismatch, so the order only affects how soon
        // a difference is found, not the result.
        if (obj instanceof PostDoctorReq) {

            PostDoctorReq req = (PostDoctorReq) obj;
            // TextUtils.equals compares string contents: ("a","a") gives true, (null,null) gives
            // true, and (null,"") gives false.
            if (!TextUtils.equals(req.getId(), this.getId())) {
                return false;
            }
            if (!TextUtils.equals(req.getDoctor_name(), this.getDoctor_name())) {
                return false;
            }
            if (!TextUtils.equals(req.getIdentity_no(), this.getIdentity_no())) {
                return false;
            }
            // Objects.equals compares boxed values by value, so two distinct Integer objects
            // holding 5 are equal, and (null,null) is true.
            if (!Objects.equals(req.getJob_title(), this.getJob_title())) {
                return false;
            }
            if (!TextUtils.equals(req.getWorked_hospital(), this.getWorked_hospital())) {
                return false;
            }
            if (!TextUtils.equals(req.getInvite_code(), this.getInvite_code())) {
                return false;
            }
            if (!TextUtils.equals(req.getHospital_code(), this.getHospital_code())) {
                return false;
            }
            if (!TextUtils.equals(req.getHead_thumb(), this.getHead_thumb())) {
                return false;
            }
            if (!TextUtils.equals(req.getIdentity_front_img(), this.getIdentity_front_img())) {
                return false;
            }
            if (!TextUtils.equals(req.getIdentity_back_img(), this.getIdentity_back_img())) {
                return false;
            }
            if (!TextUtils.equals(req.getPractising_certificate_no(), this.getPractising_certificate_no())) {
                return false;
            }
            if (!TextUtils.equals(req.getPractising_certificate_number(), this.getPractising_certificate_number())) {
                return false;
            }
            if (!TextUtils.equals(req.getPractising_certificate_register(), this.getPractising_certificate_register())) {
                return false;
            }
            if (!TextUtils.equals(req.getMobile_no(), this.getMobile_no())) {
                return false;
            }
            if (!Objects.equals(req.getDept_id(), this.getDept_id())) {
                return false;
            }
            // The arguments come in reversed order here, which leaves the result unchanged because
            // the comparison is symmetric.
            if (!TextUtils.equals(this.getSpecial_skill(), req.getSpecial_skill())) {
                return false;
            }
            if (!TextUtils.equals(req.getDoctor_intro(), this.getDoctor_intro())) {
                return false;
            }
            if (!Objects.equals(req.getBelong_area_id(), this.getBelong_area_id())) {
                return false;
            }
            if (!TextUtils.equals(this.getBelong_area_name(), req.getBelong_area_name())) {
                return false;
            }
            if (!Objects.equals(req.getServer_type(), this.getServer_type())) {
                return false;
            }
            // Reached only when all twenty comparisons matched.
            return true;
        }
        return false;
    }

}
