/*
 * Describes one kind of service with on/off flags for text, voice and video consultation, a server
 * type, and a price string for each channel. The constants name the server type values and the off
 * and on flag values. switchFlag flips a flag between off and on.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class ServerType {
    public final static int SERVER_TYPE_CONSULT = 1;
    public final static int SERVER_TYPE_PRESCRIPTION = 2;

    public static final int SERVER_NO = 0;
    public static final int SERVER_YES = 1;


    /**
     * The flags are boxed Integers, so an unset flag is null rather than SERVER_NO.
     */
    Integer txt_flag; //0: 不开启，1: 开启

    Integer voice_flag; //0: 不开启，1: 开启

    Integer video_flag; //0: 不开启，1: 开启

    Integer server_type; //类型 1：问诊 2:开药


    String txt_consult_price;

    String voice_consult_price;

    String video_consult_price;


    public String getTxt_consult_price() {
        return txt_consult_price;
    }

    public void setTxt_consult_price(String txt_consult_price) {
        this.txt_consult_price = txt_consult_price;
    }

    public String getVoice_consult_price() {
        return voice_consult_price;
    }

    public void setVoice_consult_price(String voice_consult_price) {
        this.voice_consult_price = voice_consult_price;
    }

    public String getVideo_consult_price() {
        return video_consult_price;
    }

    public void setVideo_consult_price(String video_consult_price) {
        this.video_consult_price = video_consult_price;
    }

    public Integer getServer_type() {
        return server_type;
    }

    public void setServer_type(Integer server_type) {
        this.server_type = server_type;
    }

    public Integer getTxt_flag() {
        return txt_flag;
    }

    public void setTxt_flag(Integer txt_flag) {
        this.txt_flag = txt_flag;
    }

    public Integer getVideo_flag() {
        return video_flag;
    }

    public void setVideo_flag(Integer video_flag) {
        this.video_flag = video_flag;
    }

    public Integer getVoice_flag() {
        return voice_flag;
    }

    public void setVoice_flag(Integer voice_flag) {
        this.voice_flag = voice_flag;
    }

    /**
     * Flips a 0/1 flag by subtracting it from 1: 0 gives 1 and 1 gives 0. Input outside 0 and 1 is
     * not checked, so 2 gives -1.
     */
    public static int switchFlag(int value) {
        return 1 - value;
    }

}
