/*
 * Message payload for a consultation: sender and receiver ids, text, and a list of image strings.
 * The ids are primitives, so unset ones read as 0, while the text and the list stay null.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

import java.util.List;

public class SendMessageReq {

    private int consultation_id;
    /**
     * The user ids are long, while consultation_id is an int.
     */
    private long from_user_id;
    private long to_user_id;
    private String txt_content;
    private List<String> image_str;

    public int getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(int consultation_id) {
        this.consultation_id = consultation_id;
    }

    public long getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(long from_user_id) {
        this.from_user_id = from_user_id;
    }

    public long getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(long to_user_id) {
        this.to_user_id = to_user_id;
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

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show up here.
     */
    public void setImage_str(List<String> image_str) {
        this.image_str = image_str;
    }
}
