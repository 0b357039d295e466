/*
 * Plain holder for the header fields of a request; every field is a String that stays null until
 * its setter runs. HeaderCreator.createHeader fills all twelve fields. It takes token_id, user_id,
 * dev_no and soft_ver from its own state and the rest from device info or constants. The
 * snake_case names match the keys HeaderCreator.buildSignHeader uses for the values the two share.
 */
package com.brivarex.doctor.service.mvp.model.api.net;

public class RequestHeader {

    private String token_id;
    private String user_id;
    private String dev_plat;
    private String dev_ver;
    /**
     * Null when HeaderCreator has not yet read the device id, which it does only after the
     * agreement flag is 1.
     */
    private String dev_no;
    private String dev_model;
    private String soft_ver;
    /**
     * HeaderCreator always writes "1" here.
     */
    private String push_id;
    private String ip_addr;
    private String shop_type;
    private String source_type;
    private String sub_source_type;

    public String getToken_id() {
        return token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDev_plat() {
        return dev_plat;
    }

    public void setDev_plat(String dev_plat) {
        this.dev_plat = dev_plat;
    }

    public String getDev_ver() {
        return dev_ver;
    }

    public void setDev_ver(String dev_ver) {
        this.dev_ver = dev_ver;
    }

    public String getDev_no() {
        return dev_no;
    }

    public void setDev_no(String dev_no) {
        this.dev_no = dev_no;
    }

    public String getDev_model() {
        return dev_model;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public String getSoft_ver() {
        return soft_ver;
    }

    public void setSoft_ver(String soft_ver) {
        this.soft_ver = soft_ver;
    }

    public String getPush_id() {
        return push_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public String getIp_addr() {
        return ip_addr;
    }

    public void setIp_addr(String ip_addr) {
        this.ip_addr = ip_addr;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getSub_source_type() {
        return sub_source_type;
    }

    public void setSub_source_type(String sub_source_type) {
        this.sub_source_type = sub_source_type;
    }
}
