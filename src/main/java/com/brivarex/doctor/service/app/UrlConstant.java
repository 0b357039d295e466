/*
 * Fixed web addresses and in-app link URIs used as plain string constants. The prefix and template
 * constants are built once, at class initialisation, by joining BASE_URL or BASE_CONSULT_FRONT_URL
 * with a path, so changing a base changes every address built from it. Those whose names end in
 * _PREFIX take their id appended as text. The TYPE_ constants are custom-scheme URIs under two
 * schemes, jbtapp and jbtdoctor.
 */
package com.brivarex.doctor.service.app;

public class UrlConstant {
    public static final String BASE_URL = "https://consult.healthsvc.example/#";
    /**
     * 用户协议链接
     */
    public static final String USER_PROTOCOL_URL = "https://m.healthsvc.example/views/xieyi/xy-jbDoctor.html";
    /**
     * base 链接
     */
    public static final String BASE_CONSULT_FRONT_URL = "https://user.medapp.example/#";

    /**
     * 医生二维码链接前缀
     */
    public static final String QRCODE_LINK_PREFIX = BASE_URL + "/doctorInfo?see=true&doctorId=";
    /**
     * 体检邀请的url
     */
    public static final String PHYSICAL_INSPECTION_INVITE_URL_PREFIX = BASE_CONSULT_FRONT_URL + "/bodyQuestions?patient_id=";
    /**
     * 查看健康档案链接
     */
    public static final String HEALTH_RECORD_URL = BASE_URL + "/addBaseInfo/%s?see=true&username=%s&sex=%d&change=false";


    /**
     * 退出当前webview
     */
    public static final String TYPE_FINISH_WEB = "jbtapp://jianbaolife.com/finish";

    public static final String TYPE_WEB = "jbtdoctor://jianbaolife.com/web";
    public static final String TYPE_MY_ORDERS = "jbtdoctor://jianbaolife.com/myorders";
    public static final String TYPE_ORDER_POOL = "jbtdoctor://jianbaolife.com/orderpool";
    public static final String TYPE_CONSULTATION_DETAIL = "jbtdoctor://jianbaolife.com/consultationDetail";
    public static final String TYPE_AUDIT = "jbtdoctor://jianbaolife.com/audit";
    public static final String TYPE_REAL_NAME_AUDIT = "jbtapp://jianbaolife.com/realnameaudit";
    /**
     * Shares its scheme and host with every other jbtapp constant here, so it is a prefix of each
     * of them but not of the jbtdoctor ones.
     */
    public static final String TYPE_BASE = "jbtapp://jianbaolife.com";
    public static final String TYPE_ORDER_TIME_OUT="jbtapp://jianbaolife.com/ordertimeout";
    public static final String TYPE_CARD_INFO_AUDIT = "jbtapp://jianbaolife.com/cardInfoaudit";
    public static final String TYPE_AUDIT_BUTTON = "jbtapp://jianbaolife.com/auditbutton";

    public static String DOCTOR_AUTH_URL = "";

}
