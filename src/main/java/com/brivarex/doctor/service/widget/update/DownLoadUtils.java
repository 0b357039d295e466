/*
 * Fetches a URL's whole response body into memory with a blocking OkHttp call, returning null on
 * any exception. CheckVersion uses it to fetch the version JSON.
 */
package com.brivarex.doctor.service.widget.update;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载的工具类
 *
 */
public class DownLoadUtils {

    public static byte[] downloadByte(String url) {
        byte[] bytes;
        try {
            // A new client is built on every call, with 30-second connect and read timeouts.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().addHeader("referer", "http://referer.example").url(url).get().build();
            Call call = client.newCall(request);
            // execute blocks, so callers must stay off the main thread; CheckVersion calls this
            // from doInBackground.
            Response response = call.execute();
            bytes = response.body().bytes();
        } catch (Exception e) {
            // null is the only failure signal callers get.
            bytes = null;
            Log.w("hkw", "下载失败url：" + url);
        }
        return bytes;
    }
}
