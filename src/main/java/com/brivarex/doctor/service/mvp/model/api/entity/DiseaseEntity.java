/*
 * Mutable data holder for one disease record, made almost entirely of String text fields plus a
 * few int codes and one boolean, all exposed through getter and setter pairs. No method reads
 * another field, validates input or derives a value, so each setter replaces its field and each
 * getter returns it. Fields may be set in any order, and any subset may be left unset.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class DiseaseEntity {

    /**
     * Unset String fields stay null rather than empty, so callers reading them must handle null.
     */
    private String alias_name;
    private String chinese_cure;
    private String clinical_check;
    /**
     * created_at and updated_at are kept as Strings, so no date parsing or ordering check happens
     * here; comparing them is left to callers.
     */
    private String created_at;
    private String diet_health;
    private String dis_check;
    private String dis_code;
    private String dis_complication;
    private String dis_identify;
    private String dis_intro;
    private String dis_name;
    private String dis_nurse;
    private String dis_prevention;
    private String dis_reason;
    /**
     * dis_state is a raw int with no constants or range check in this class; any value passes
     * through the setter unchanged.
     */
    private int dis_state;
    /**
     * id is 0 before setId is called, and this class does not distinguish that from a real id of
     * 0.
     */
    private int id;
    private String img_src;
    private String infect_way;
    /**
     * is_infect is an int while is_yb below is a boolean. The first therefore has a get-prefixed
     * getter that can return any int and defaults to 0; the second has an isIs_yb getter limited
     * to true or false and defaults to false.
     */
    private int is_infect;
    private boolean is_yb;
    private String onset_person;
    private String remark;
    /**
     * A plain int like id; nothing here relates it to id or checks its range.
     */
    private int tbd_import_batch_id;
    private String updated_at;
    private String western_cure;

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public String getChinese_cure() {
        return chinese_cure;
    }

    public void setChinese_cure(String chinese_cure) {
        this.chinese_cure = chinese_cure;
    }

    public String getClinical_check() {
        return clinical_check;
    }

    public void setClinical_check(String clinical_check) {
        this.clinical_check = clinical_check;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDiet_health() {
        return diet_health;
    }

    public void setDiet_health(String diet_health) {
        this.diet_health = diet_health;
    }

    public String getDis_check() {
        return dis_check;
    }

    public void setDis_check(String dis_check) {
        this.dis_check = dis_check;
    }

    public String getDis_code() {
        return dis_code;
    }

    public void setDis_code(String dis_code) {
        this.dis_code = dis_code;
    }

    public String getDis_complication() {
        return dis_complication;
    }

    public void setDis_complication(String dis_complication) {
        this.dis_complication = dis_complication;
    }

    public String getDis_identify() {
        return dis_identify;
    }

    public void setDis_identify(String dis_identify) {
        this.dis_identify = dis_identify;
    }

    public String getDis_intro() {
        return dis_intro;
    }

    public void setDis_intro(String dis_intro) {
        this.dis_intro = dis_intro;
    }

    public String getDis_name() {
        return dis_name;
    }

    public void setDis_name(String dis_name) {
        this.dis_name = dis_name;
    }

    public String getDis_nurse() {
        return dis_nurse;
    }

    public void setDis_nurse(String dis_nurse) {
        this.dis_nurse = dis_nurse;
    }

    public String getDis_prevention() {
        return dis_prevention;
    }

    public void setDis_prevention(String dis_prevention) {
        this.dis_prevention = dis_prevention;
    }

    public String getDis_reason() {
        return dis_reason;
    }

    public void setDis_reason(String dis_reason) {
        this.dis_reason = dis_reason;
    }

    public int getDis_state() {
        return dis_state;
    }

    public void setDis_state(int dis_state) {
        this.dis_state = dis_state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public String getInfect_way() {
        return infect_way;
    }

    public void setInfect_way(String infect_way) {
        this.infect_way = infect_way;
    }

    public int getIs_infect() {
        return is_infect;
    }

    public void setIs_infect(int is_infect) {
        this.is_infect = is_infect;
    }

    public boolean isIs_yb() {
        return is_yb;
    }

    /**
     * Stores the flag as given. A boolean has no unset state, so a value that was never supplied
     * reads as false.
     */
    public void setIs_yb(boolean is_yb) {
        this.is_yb = is_yb;
    }

    public String getOnset_person() {
        return onset_person;
    }

    public void setOnset_person(String onset_person) {
        this.onset_person = onset_person;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTbd_import_batch_id() {
        return tbd_import_batch_id;
    }

    public void setTbd_import_batch_id(int tbd_import_batch_id) {
        this.tbd_import_batch_id = tbd_import_batch_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getWestern_cure() {
        return western_cure;
    }

    public void setWestern_cure(String western_cure) {
        this.western_cure = western_cure;
    }
}
