/*
 * Holds one consultation row whose snake_case field names serve as the payload keys, with
 * read-only getters except for the unread-message count.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * One consultation of the in-service list.
 */
public class ConsultInService {

    /**
     * Boxed fields such as id, out_type and patient_age stay null when the key is absent, while
     * primitive fields like consult_type, can_extend_time and un_read_msg_num default to 0 or
     * false.
     */
    private Integer id;
    private int consult_type;
    private Integer out_type;
    private Integer special_flag;
    private String consultation_title;
    private String consult_end_time;
    private boolean can_extend_time;
    private String head_thumb;
    private String patient_name;
    private Integer patient_age;
    private Integer patient_sex;
    private int un_read_msg_num;
    private String question_closely;
    private Integer question_closely_type;

    public Integer getId() {
        return id;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public Integer getOut_type() {
        return out_type;
    }

    public Integer getSpecial_flag() {
        return special_flag;
    }

    public String getConsultation_title() {
        return consultation_title;
    }

    public String getConsult_end_time() {
        return consult_end_time;
    }

    public boolean getCan_extend_time() {
        return can_extend_time;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public Integer getPatient_age() {
        return patient_age;
    }

    public Integer getPatient_sex() {
        return patient_sex;
    }

    public int getUn_read_msg_num() {
        return un_read_msg_num;
    }

    /**
     * The only setter, letting the unread count be updated in place, for example set to 0, without
     * reloading the row.
     */
    public void setUn_read_msg_num(int un_read_msg_num) {
        this.un_read_msg_num = un_read_msg_num;
    }

    public String getQuestion_closely() {
        return question_closely;
    }

    public Integer getQuestion_closely_type() {
        return question_closely_type;
    }
}
