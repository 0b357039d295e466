/*
 * Holds the Umeng analytics app key and distribution channel as interface constants.
 */
package com.brivarex.doctor.service.app.constant;

public interface UmengConfig {

    String umengAppkey = "YOUR_UMENG_APPKEY";
    String channel = "official";
}
