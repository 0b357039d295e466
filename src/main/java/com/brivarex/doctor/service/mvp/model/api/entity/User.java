/*
 * Holds a user's id, mobile number, images and names, birth day and sex as read-only values;
 * birth_day stays an unparsed string and the boxed id and sex may be null.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class User {
    private Long id;
    private String mobile_no;
    private String head_image;
    private String nick_name;
    private String real_name;
    private String birth_day;
    private Integer sex;

    public Long getId() {
        return id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getBirth_day() {
        return birth_day;
    }

    public Integer getSex() {
        return sex;
    }
}
