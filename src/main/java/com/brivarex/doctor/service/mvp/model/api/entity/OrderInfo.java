/*
 * Represents one consultation order: creation, comment and consult times as strings, patient
 * symptom and disease text, consult and comment states, source, id, the last message, the
 * patient's name, avatar, id and gender, a title and an out type. Almost every method is a plain
 * getter or setter. getPatientSymptomConsult is the one derived value: depending on out_type, it
 * returns either a composed symptom-and-diagnosis line or the stored consultation title.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.text.TextUtils;

public class OrderInfo {

    private String created_at;
    private String order_source_name;
    private String patient_symptom;
    private String patient_diseases;
    /**
     * Primitive int fields default to 0 when not set. order_source and patient_id are boxed
     * Integers that default to null, so callers can tell an unset source or patient id apart from
     * 0.
     */
    private int consult_state;
    private String consult_state_str;
    private Integer order_source;
    private int id;
    private int state;
    private int dis_name;
    /**
     * Holds the MessageInfo object itself, and getLast_msg returns that same reference without a
     * copy.
     */
    private MessageInfo last_msg;
    private String comment_time;
    private String comment_content;
    private String consult_start_time;
    private String consult_end_time;
    private String head_thumb;
    private String user_name;
    private Integer patient_id;
    private String consultation_title;
    private int comment_state;
    /**
     * out_type selects the text produced by getPatientSymptomConsult; only the value 2 builds the
     * symptom and diagnosis line.
     */
    private int out_type;
    private int patient_gender;

    public int getConsult_state() {
        return consult_state;
    }

    public void setConsult_state(int consult_state) {
        this.consult_state = consult_state;
    }

    public String getConsult_state_str() {
        return consult_state_str;
    }

    public void setConsult_state_str(String consult_state_str) {
        this.consult_state_str = consult_state_str;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDis_name() {
        return dis_name;
    }

    public void setDis_name(int dis_name) {
        this.dis_name = dis_name;
    }

    public MessageInfo getLast_msg() {
        return last_msg;
    }

    public void setLast_msg(MessageInfo last_msg) {
        this.last_msg = last_msg;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getConsult_start_time() {
        return consult_start_time;
    }

    public void setConsult_start_time(String consult_start_time) {
        this.consult_start_time = consult_start_time;
    }

    public String getConsult_end_time() {
        return consult_end_time;
    }

    public void setConsult_end_time(String consult_end_time) {
        this.consult_end_time = consult_end_time;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Integer getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(Integer patient_id) {
        this.patient_id = patient_id;
    }

    public String getConsultation_title() {
        return consultation_title;
    }

    public void setConsultation_title(String consultation_title) {
        this.consultation_title = consultation_title;
    }

    public int getComment_state() {
        return comment_state;
    }

    public void setComment_state(int comment_state) {
        this.comment_state = comment_state;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getOut_type() {
        return out_type;
    }

    public void setOut_type(int out_type) {
        this.out_type = out_type;
    }

    public int getPatient_gender() {
        return patient_gender;
    }

    public void setPatient_gender(int patient_gender) {
        this.patient_gender = patient_gender;
    }

    public String getPatient_symptom() {
        return patient_symptom;
    }

    public void setPatient_symptom(String patient_symptom) {
        this.patient_symptom = patient_symptom;
    }

    public String getPatient_diseases() {
        return patient_diseases;
    }

    public void setPatient_diseases(String patient_diseases) {
        this.patient_diseases = patient_diseases;
    }

    public String getOrder_source_name() {
        return order_source_name;
    }

    public void setOrder_source_name(String order_source_name) {
        this.order_source_name = order_source_name;
    }

    public Integer getOrder_source() {
        return order_source;
    }

    public void setOrder_source(Integer order_source) {
        this.order_source = order_source;
    }

    /**
     * Builds a one-line summary for the order. With out_type 2 it starts from the symptom text and
     * always appends the diagnosis. Any other out_type, including the default 0, returns
     * consultation_title unchanged, which may be null.
     */
    public String getPatientSymptomConsult() {
        if (out_type == 2) {
            String content = "";
            // TextUtils.isEmpty treats both null and an empty string as missing, so either one
            // gives the 暂无主诉 prefix.
            if (TextUtils.isEmpty(patient_symptom)) {
                content = "暂无主诉";
            } else {
                content = "主诉：" + patient_symptom;
            }
            // The diagnosis part is added in both branches. For example, symptom "cough" and
            // diseases "flu" give "主诉：cough；诊断：flu", while an empty symptom gives "暂无主诉；诊断：flu".
            content = content + "；诊断：" + patient_diseases;
            return content;
        } else {
            return consultation_title;
        }
    }
}
