/*
 * Holds one message record as a plain bean: an id, subject, content and category, when and by whom
 * it was added, a read marker, a parameter string, a type id and type label, an image source, a
 * link type and value, and a type colour and type source. Callers fill it through setters and read
 * it back through getters, and no method depends on another or on any call order. Only the
 * subject, content and category setters change their input, by trimming surrounding whitespace.
 * Every other setter stores the value as given, so nulls pass through unchanged.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.Date;

public class MsgBox {
    private Integer msg_id;

    private String msg_subject;

    private String msg_content;

    private String msg_cate;

    private Date add_time;

    private Integer add_user_id;

    private Integer is_read;

    private String msg_param;

    private Integer msg_type_id;

    private String msg_type;

    private String img_src;

    private Integer link_type;

    private String link_value;

    /**
     * type_color and type_src have plain getters and setters with no trimming, unlike the subject,
     * content and category fields.
     */
    private String type_color;
    private String type_src;

    public String getType_color() {
        return type_color;
    }

    public void setType_color(String type_color) {
        this.type_color = type_color;
    }

    public String getType_src() {
        return type_src;
    }

    public void setType_src(String type_src) {
        this.type_src = type_src;
    }

    public Integer getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(Integer msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_subject() {
        return msg_subject;
    }

    public void setMsg_subject(String msg_subject) {
        // Null stays null instead of throwing on trim(); otherwise leading and trailing whitespace
        // is dropped, so "  Hi " is stored as "Hi".
        this.msg_subject = msg_subject == null ? null : msg_subject.trim();
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content == null ? null : msg_content.trim();
    }

    public String getMsg_cate() {
        return msg_cate;
    }

    public void setMsg_cate(String msg_cate) {
        this.msg_cate = msg_cate == null ? null : msg_cate.trim();
    }

    public Date getAdd_time() {
        return add_time;
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date object show up through
     * getAdd_time.
     */
    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public Integer getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(Integer add_user_id) {
        this.add_user_id = add_user_id;
    }

    public Integer getIs_read() {
        return is_read;
    }

    public void setIs_read(Integer is_read) {
        this.is_read = is_read;
    }

    public String getMsg_param() {
        return msg_param;
    }

    public void setMsg_param(String msg_param) {
        this.msg_param = msg_param;
    }

    public Integer getMsg_type_id() {
        return msg_type_id;
    }

    public void setMsg_type_id(Integer msg_type_id) {
        this.msg_type_id = msg_type_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public Integer getLink_type() {
        return link_type;
    }

    public void setLink_type(Integer link_type) {
        this.link_type = link_type;
    }

    public String getLink_value() {
        return link_value;
    }

    public void setLink_value(String link_value) {
        this.link_value = link_value;
    }
}
