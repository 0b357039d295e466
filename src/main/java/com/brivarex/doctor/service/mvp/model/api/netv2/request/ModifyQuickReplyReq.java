/*
 * Body of a quick-reply change, carrying the entry's id and its ext_content; both fields are
 * set-only.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

public class ModifyQuickReplyReq {

    private int id;
    private String ext_content;

    public void setId(int id) {
        this.id = id;
    }

    public void setExt_content(String ext_content) {
        this.ext_content = ext_content;
    }
}
