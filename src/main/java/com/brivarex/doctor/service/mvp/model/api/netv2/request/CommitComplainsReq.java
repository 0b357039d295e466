/*
 * Complaint payload: a reason, the consultation id, image sources, a mobile number and a source
 * type, with plain accessors. The int fields read as 0 when never set, while the strings and the
 * list stay null.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

import java.util.List;

public class CommitComplainsReq {

    private String complain_reason;
    private int consultation_id;
    private List<String> img_srcs;
    private String mobile;
    private int source_type;

    public String getComplain_reason() {
        return complain_reason;
    }

    public void setComplain_reason(String complain_reason) {
        this.complain_reason = complain_reason;
    }

    public int getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(int consultation_id) {
        this.consultation_id = consultation_id;
    }

    public List<String> getImg_srcs() {
        return img_srcs;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change this request.
     */
    public void setImg_srcs(List<String> img_srcs) {
        this.img_srcs = img_srcs;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }
}
