/*
 * Builds the identity data sent with network calls, through a single shared instance. createHeader
 * fills a RequestHeader object, while buildSignHeader returns a sorted string map whose sign field
 * is an MD5 over the caller's params plus a timestamp, a nonce and the salt. Both first run
 * checkInit, which lazily caches the app version and, once allowed, the device id, so setContext
 * needs to be called before either of them. Token and user id are whatever the setters last
 * stored, and every later call shares them.
 */
package com.brivarex.doctor.service.mvp.model.api.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.brivarex.doctor.service.utils.AppUtils;
import com.brivarex.doctor.service.utils.Md5Utils;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import timber.log.Timber;

public class HeaderCreator {

    /**
     * Added to the signed string under the key "salt", but never put into the header map itself.
     */
    private static final String SALT = "YOUR_SIGN_SALT";//加密盐
    private Context mContext;
    private String tokenId = "";
    private String userId = "0";
    private String devNo;
    private String softVer;
    /**
     * Fixed value used both as the ip_addr header and as the input to getNonce.
     */
    private String ipAddress = "10.1.0.2";

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes that creation happen once.
     */
    private static class HeaderHolder {
        private static HeaderCreator sHeaderCreator = new HeaderCreator();
    }

    private HeaderCreator() {
    }

    public static HeaderCreator getInstance() {
        return HeaderHolder.sHeaderCreator;
    }

    public HeaderCreator setTokenId(String tokenId) {
        this.tokenId = tokenId;
        return this;
    }

    public HeaderCreator setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public HeaderCreator setContext(Context context) {
        mContext = context;
        return this;
    }

    /**
     * softVer is cached after its first non-empty read. devNo is tried again on every call while
     * it is still empty, so it appears in headers only from the first call after the agreement
     * flag becomes 1.
     */
    private void checkInit() {
        if (TextUtils.isEmpty(softVer)) {
            softVer = DeviceUtils.getVersionName(mContext);
        }
        // the device id is only read once the user has agreed to the latest protocols
        if (TextUtils.isEmpty(devNo) && DataHelper.getIntergerSF(mContext, "agree_latest_protocols")==1) {
            devNo = AppUtils.getDeviceId(mContext);
        }
    }

    public RequestHeader createHeader() {
        checkInit();

        RequestHeader header = new RequestHeader();
        header.setToken_id(tokenId);
        header.setUser_id(userId);
        header.setDev_plat("ANDROID");
        header.setDev_ver(Build.VERSION.RELEASE);
        header.setDev_no(devNo);
        header.setDev_model(Build.MODEL);
        header.setSoft_ver(softVer);
        // The push id, shop type and the two source types are constants here, not taken from any
        // field.
        header.setPush_id("1");
        header.setIp_addr(ipAddress);
        header.setShop_type("3");
        header.setSource_type("4");
        header.setSub_source_type("8");
        return header;
    }


    public Map<String, String> buildSignHeader(Map<String, String> params) {
        checkInit();
        String timestamp = getTimeStamp();
        String nonce = getNonce(timestamp);
        // Sorted map, so its keys come back in alphabetical order when iterated.
        Map<String, String> headerMap = new TreeMap<>();
        headerMap.put("dev_model", Build.MODEL);
        headerMap.put("dev_no", devNo);
        headerMap.put("dev_ver", Build.VERSION.RELEASE);
        headerMap.put("soft_ver", softVer);
        headerMap.put("source_type", "4");
        headerMap.put("sub_source_type", "8");
        headerMap.put("ip_addr", ipAddress);
        headerMap.put("dev_plat", "ANDROID");
        headerMap.put("timestamp", timestamp);
        headerMap.put("nonce", nonce);
        // The sign covers only the params plus timestamp, nonce and salt. The device fields put
        // above are not part of it.
        headerMap.put("sign", getSign(params, timestamp, nonce));

        return headerMap;
    }

    /**
     * Seconds since the epoch, because integer division drops the milliseconds: 12345 ms gives
     * "12".
     */
    public String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Depends only on the fixed ip and the second, so two calls within the same second give the
     * same nonce.
     */
    public String getNonce(String timestamp) {
        return Md5Utils.md5(ipAddress + "_" + timestamp);
    }


    public String getSign(Map<String, String> params, String timestamp, String nonce) {
        // TreeMap sorts keys, so params {b=2, a=1} give "a=1&b=2&nonce=..&salt=..&timestamp=..".
        // Params named timestamp, nonce or salt are overwritten.
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.putAll(params);
        treeMap.put("timestamp", timestamp);
        treeMap.put("nonce", nonce);
        treeMap.put("salt", SALT);
        StringBuilder builder = new StringBuilder();
        Set<Map.Entry<String, String>> set = treeMap.entrySet();
        for (Map.Entry<String, String> entry : set) {
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue());
            builder.append("&");
        }

        // Drops the trailing "&". The builder is never empty here, since timestamp, nonce and salt
        // are always added.
        String before = builder.substring(0, builder.length() - 1);
        String after = Md5Utils.md5(before);
        Timber.d("sign after = " + after);
        return after;
    }

}
