/*
 * Builds the server base URLs once, when the class initializes, and passes each one through at so
 * that one system property can point them all at another host.
 */
package com.brivarex.doctor.service.mvp.model.api;

public class Api {
  // 是否是预发环境
  private static final boolean IS_PRE = false;
  // 是否是测试环境
  private static final boolean IS_TEST_SERVER = false;
  // 域名
  public static final String BASE_WS_URL = at("wss://messaging.example/websocket");
  public static final String HTTP_JBT_CORE = at("https://auth.example/");
  public static final String HTTP_FACADE_DOCTOR = at("https://gateway.example/app/facade-doctor/api/");
  public static final String BASE_URL = at("https://gateway.example/app/facade-temporary/api/");
  /**
   * These are plain names, not URLs, so they do not go through at.
   */
  public static final String DOMAIN_JBT_CORE = "jbt_core";
  public static final String DOMAIN_FACADE_DOCTOR = "facade_doctor";
  /**
   * This field is not final, so other code can reassign it after initialization, and at is not
   * applied to the new value.
   */
  public static String HTTP_JBT_USER_SERVER = at("https://users.example/action");
  public static String HTTP_JBT_FRONT = at("https://front.example/action");

  // -Ddoctor.server=http://HOST:PORT/ swaps scheme, host and port of the URLs above (paths kept)
  public static String at(String url) {
    // The property is read on each call, but the fields above call at only during class
    // initialization, so setting the property later leaves them unchanged.
    String s = System.getProperty("doctor.server");
    return s == null ? url : url.replaceFirst("^[a-z]+://[^/]+/", url.startsWith("ws") ? s.replaceFirst("^http", "ws") : s);
  }

  public static String getQuickLoginBtnText() {
    return "快速登录";
  }
}
