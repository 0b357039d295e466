/*
 * Mutable data holder for one complaint record, made of plain fields with paired getters and
 * setters and no logic, validation or derived values. A complaint holds scalar details plus two
 * lists: one of nested ConsultationMsgsBean entries and one of strings. The nested class is
 * another plain holder with the same get/set pattern. Nothing ties the fields together, so callers
 * may set them in any order, and each getter returns whatever was last stored.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.List;

public class ComplainInfo {

    /**
     * Until a setter runs, every String and List field here is null and every int is 0, so readers
     * cannot tell an unset value from a real 0 or null.
     */
    private String mobile;
    private String consultation_title;
    private String user_name;
    /**
     * Kept as an int; the class does not check it against the consultation_id held by any
     * ConsultationMsgsBean in consultation_msgs.
     */
    private int consultation_id;
    private String doctor_name;
    private String created_at;
    private String complain_reason;
    private int complain_type;
    private int id;
    private String handle_operator_name;
    private String handle_result;
    /**
     * handle_state and handle_type are raw ints with no constants or range checks here, so any int
     * value, including a negative one, is accepted and returned unchanged.
     */
    private int handle_state;
    private String handle_time;
    private int handle_type;
    private List<ConsultationMsgsBean> consultation_msgs;
    private List<String> img_srcs;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getComplain_reason() {
        return complain_reason;
    }

    public void setComplain_reason(String complain_reason) {
        this.complain_reason = complain_reason;
    }

    public int getComplain_type() {
        return complain_type;
    }

    public void setComplain_type(int complain_type) {
        this.complain_type = complain_type;
    }

    public int getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(int consultation_id) {
        this.consultation_id = consultation_id;
    }

    public String getConsultation_title() {
        return consultation_title;
    }

    public void setConsultation_title(String consultation_title) {
        this.consultation_title = consultation_title;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getHandle_operator_name() {
        return handle_operator_name;
    }

    public void setHandle_operator_name(String handle_operator_name) {
        this.handle_operator_name = handle_operator_name;
    }

    public String getHandle_result() {
        return handle_result;
    }

    public void setHandle_result(String handle_result) {
        this.handle_result = handle_result;
    }

    public int getHandle_state() {
        return handle_state;
    }

    public void setHandle_state(int handle_state) {
        this.handle_state = handle_state;
    }

    public String getHandle_time() {
        return handle_time;
    }

    public void setHandle_time(String handle_time) {
        this.handle_time = handle_time;
    }

    public int getHandle_type() {
        return handle_type;
    }

    public void setHandle_type(int handle_type) {
        this.handle_type = handle_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object; the result is null if the list was never set.
     */
    public List<ConsultationMsgsBean> getConsultation_msgs() {
        return consultation_msgs;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * also show up here.
     */
    public void setConsultation_msgs(List<ConsultationMsgsBean> consultation_msgs) {
        this.consultation_msgs = consultation_msgs;
    }

    public List<String> getImg_srcs() {
        return img_srcs;
    }

    public void setImg_srcs(List<String> img_srcs) {
        this.img_srcs = img_srcs;
    }

    /**
     * Static nested holder for one message entry, so it can be created without an outer
     * ComplainInfo; it has no link back to the complaint that lists it.
     */
    public static class ConsultationMsgsBean {

        private int consultation_id;
        private String created_at;
        /**
         * A boolean, so unlike the int fields it defaults to false, and its getter follows the
         * is-prefix convention (isDoctor).
         */
        private boolean doctor;
        private String from_user_head_thumb;
        private int from_user_id;
        private String from_user_name;
        private int id;
        private String to_user_head_thumb;
        private int to_user_id;
        private String to_user_name;
        private String txt_content;
        /**
         * Null until set; getImage_str returns this same list instance, as getImg_srcs does in the
         * outer class.
         */
        private List<String> image_str;

        public int getConsultation_id() {
            return consultation_id;
        }

        public void setConsultation_id(int consultation_id) {
            this.consultation_id = consultation_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public boolean isDoctor() {
            return doctor;
        }

        public void setDoctor(boolean doctor) {
            this.doctor = doctor;
        }

        public String getFrom_user_head_thumb() {
            return from_user_head_thumb;
        }

        public void setFrom_user_head_thumb(String from_user_head_thumb) {
            this.from_user_head_thumb = from_user_head_thumb;
        }

        public int getFrom_user_id() {
            return from_user_id;
        }

        public void setFrom_user_id(int from_user_id) {
            this.from_user_id = from_user_id;
        }

        public String getFrom_user_name() {
            return from_user_name;
        }

        public void setFrom_user_name(String from_user_name) {
            this.from_user_name = from_user_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTo_user_head_thumb() {
            return to_user_head_thumb;
        }

        public void setTo_user_head_thumb(String to_user_head_thumb) {
            this.to_user_head_thumb = to_user_head_thumb;
        }

        public int getTo_user_id() {
            return to_user_id;
        }

        public void setTo_user_id(int to_user_id) {
            this.to_user_id = to_user_id;
        }

        public String getTo_user_name() {
            return to_user_name;
        }

        public void setTo_user_name(String to_user_name) {
            this.to_user_name = to_user_name;
        }

        public String getTxt_content() {
            return txt_content;
        }

        public void setTxt_content(String txt_content) {
            this.txt_content = txt_content;
        }

        public List<String> getImage_str() {
            return image_str;
        }

        public void setImage_str(List<String> image_str) {
            this.image_str = image_str;
        }
    }
}
