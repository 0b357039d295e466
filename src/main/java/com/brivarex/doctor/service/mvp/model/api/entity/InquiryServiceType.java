/*
 * Describes one consultation service type for a doctor: which type it is, whether it is shown and
 * supported, and a support flag plus a string price for each of text, video and voice
 * consultation. The static int constants give the codes that the Integer fields hold. The
 * SERVER_TYPE_ values are for label_type, SHOW and NOT_SHOW for show_flag, and SERVER_YES and
 * SERVER_NO for the support flags. Because the flags are boxed Integers, comparing a null field to
 * an int constant with == unboxes it and throws NullPointerException.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class InquiryServiceType {

    //快速开药 标志
    public static final int SERVER_TYPE_QUICK =0;
    //专病门诊 标志
    public static final int SERVER_TYPE_SPECIAL =1;
    //在线复诊 标志
    public static final int SERVER_TYPE_ONLINE_PRESCRIPTION =2;
    //中医咨询 标志
    public static final int SERVER_TYPE_CHINESE_MED =3;
    //药房咨询 标志
    public static final int SERVER_TYPE_PHARMACY_INQUIRY =4;

    //显示
    public static final int SHOW = 1;
    //不显示
    public static final int NOT_SHOW = 0;

    //支持
    public static final int SERVER_YES = 1;
    //不支持
    public static final int SERVER_NO = 0;

   /**
    * 问诊类型
    */
    Integer label_type;
   /**
    * 0: 不显示，1: 显示
    */
    Integer show_flag;
   /**
    * 0: 不支持，1: 支持
    */
    Integer support_flag;
   /**
    * 0: 不支持，1: 支持
    */
    Integer txt_flag;
   /**
    * 图文问诊价格
    */
    String txt_consult_price;
   /**
    * 0: 不支持，1: 支持
    */
    Integer video_flag;
   /**
    * 视频问诊价格
    */
    String video_consult_price;
   /**
    * 0: 不支持，1: 支持
    */
    Integer voice_flag;
   /**
    * 语音问诊价格
    */
    String voice_consult_price;

    /**
     * Returns the raw type code, to be matched against the SERVER_TYPE_ constants, for example 3
     * for SERVER_TYPE_CHINESE_MED; it can be null.
     */
    public Integer getLabel_type() {
        return label_type;
    }

    public void setLabel_type(Integer label_type) {
        this.label_type = label_type;
    }

    /**
     * Holds SHOW or NOT_SHOW; the class itself never checks this value.
     */
    public Integer getShow_flag() {
        return show_flag;
    }

    public void setShow_flag(Integer show_flag) {
        this.show_flag = show_flag;
    }

    /**
     * Holds SERVER_YES or SERVER_NO, as do the text, video and voice flags below.
     */
    public Integer getSupport_flag() {
        return support_flag;
    }

    public void setSupport_flag(Integer support_flag) {
        this.support_flag = support_flag;
    }

    public Integer getTxt_flag() {
        return txt_flag;
    }

    public void setTxt_flag(Integer txt_flag) {
        this.txt_flag = txt_flag;
    }

    /**
     * Prices are kept as strings, so any arithmetic needs parsing first; this class does no
     * conversion.
     */
    public String getTxt_consult_price() {
        return txt_consult_price;
    }

    public void setTxt_consult_price(String txt_consult_price) {
        this.txt_consult_price = txt_consult_price;
    }

    public Integer getVideo_flag() {
        return video_flag;
    }

    public void setVideo_flag(Integer video_flag) {
        this.video_flag = video_flag;
    }

    public String getVideo_consult_price() {
        return video_consult_price;
    }

    public void setVideo_consult_price(String video_consult_price) {
        this.video_consult_price = video_consult_price;
    }

    public Integer getVoice_flag() {
        return voice_flag;
    }

    public void setVoice_flag(Integer voice_flag) {
        this.voice_flag = voice_flag;
    }

    public String getVoice_consult_price() {
        return voice_consult_price;
    }

    public void setVoice_consult_price(String voice_consult_price) {
        this.voice_consult_price = voice_consult_price;
    }

}
