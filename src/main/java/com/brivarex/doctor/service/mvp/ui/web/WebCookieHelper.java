/*
 * Writes the signed-in user's profile into the WebView cookie store so that pages loaded from url
 * can read it. saveCookies reads the user and token from UserHelper and packs the core fields into
 * one URL-encoded JSON cookie. It then adds separate cookies for optional fields only when they
 * are present. Every cookie carries the host from getJBTDomain as its domain and "/" as its path.
 * Any exception, such as one from a missing user, is printed and stops the cookies that follow it
 * from being set.
 */
package com.brivarex.doctor.service.mvp.ui.web;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.JsonObject;
import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.api.entity.User;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;

import java.net.URLEncoder;

public class WebCookieHelper {

    public static void saveCookies(Context context, String url) {
        try {
            // Creates the sync manager singleton, which older Android versions need before
            // CookieManager is used.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            User user = UserHelper.getInstance().getUser();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", user.getId());
            jsonObject.addProperty("user_sex", user.getSex());
            jsonObject.addProperty("nick_name", user.getNick_name());
            // user_name is filled from the nick name as well, so both keys carry the same value.
            jsonObject.addProperty("user_name", user.getNick_name());
            jsonObject.addProperty("token_id", UserHelper.getInstance().getTokenId());
            // The JSON is URL-encoded as UTF-8 so that its quotes, commas and any non-ASCII name
            // fit inside a single cookie value; pages must decode it before parsing it.
            String euserContent = "userContent=" + URLEncoder.encode(jsonObject.toString(), "UTF-8") + ";";
            cookieManager.setCookie(url, euserContent + String.format("domain=%s;", getJBTDomain()) + String.format("path=%s", "/"));

            // real_name, birth_day and head_thumb are written only when non-null, so a page may
            // find them missing; mobile_no is written without such a check.
            if (user.getReal_name() != null) {
                String real_name = "real_name=" + URLEncoder.encode(user.getReal_name(), "UTF-8") + ";";
                cookieManager.setCookie(url, real_name + String.format("domain=%s;", getJBTDomain()) + String.format("path=%s", "/"));
            }
            if (user.getBirth_day() != null) {
                String birth_day = "birth_day=" + URLEncoder.encode(user.getBirth_day(), "UTF-8") + ";";
                cookieManager.setCookie(url, birth_day + String.format("domain=%s;", getJBTDomain()) + String.format("path=%s", "/"));
            }
            StringBuilder value = new StringBuilder();
            value.append("mobile_no=" + URLEncoder.encode(user.getMobile_no(), "UTF-8") + ";");
            value.append(String.format("domain=%s;", getJBTDomain()));
            value.append(String.format("path=%s", "/"));
            cookieManager.setCookie(url, value.toString());
            if (user.getHead_image() != null) {
                value = new StringBuilder();
                value.append("head_thumb=" + URLEncoder.encode(user.getHead_image(), "UTF-8") + ";");
                value.append(String.format("domain=%s;", getJBTDomain()));
                value.append(String.format("path=%s", "/"));
                cookieManager.setCookie(url, value.toString());
            }
            cookieManager.setCookie(url, value.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes the host of the URL that Api.at returns for the portal address. Because every cookie
     * above names it as its domain attribute, the cookies are sent to that host and its
     * subdomains.
     */
    public static String getJBTDomain() {
        return android.net.Uri.parse(Api.at("https://clinic-portal.example/")).getHost();
    }
}
