/*
 * Holds four independent int counters and a last-search time string as plain mutable fields with
 * getters and setters and no logic. Each counter defaults to 0, so an object whose setters were
 * never called reports zero for every count.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.response;

public class PollingStatusRes {

    private int new_un_confirm_num;
    private int new_msg_num;
    /**
     * Kept as a String and never parsed here, so its format is whatever the setter received; it is
     * null until set.
     */
    private String last_search_time;
    private int new_down_num;
    private int new_cancel_num;

    public int getNew_un_confirm_num() {
        return new_un_confirm_num;
    }

    public void setNew_un_confirm_num(int new_un_confirm_num) {
        this.new_un_confirm_num = new_un_confirm_num;
    }

    public int getNew_msg_num() {
        return new_msg_num;
    }

    public void setNew_msg_num(int new_msg_num) {
        this.new_msg_num = new_msg_num;
    }

    public String getLast_search_time() {
        return last_search_time;
    }

    public void setLast_search_time(String last_search_time) {
        this.last_search_time = last_search_time;
    }

    public int getNew_down_num() {
        return new_down_num;
    }

    public void setNew_down_num(int new_down_num) {
        this.new_down_num = new_down_num;
    }

    public int getNew_cancel_num() {
        return new_cancel_num;
    }

    public void setNew_cancel_num(int new_cancel_num) {
        this.new_cancel_num = new_cancel_num;
    }
}
