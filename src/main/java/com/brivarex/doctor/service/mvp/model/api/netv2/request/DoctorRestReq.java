/*
 * Payload for a rest period: a notice flag, a user id, a reason, and begin and end times. The
 * times are kept exactly as the strings given, with no parsing and no check that begin comes
 * before end. The int fields default to 0.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

public class DoctorRestReq {

    private int is_notice;
    private int user_id;
    private String rest_reason;
    private String begin_time;
    private String end_time;

    public int getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(int is_notice) {
        this.is_notice = is_notice;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRest_reason() {
        return rest_reason;
    }

    public void setRest_reason(String rest_reason) {
        this.rest_reason = rest_reason;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
