/*
 * Hands files that the WebView tries to download to an external app instead of downloading them
 * inside the WebView, using the context kept from the constructor to start that app.
 */
package com.brivarex.doctor.service.mvp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class WebDownloadListener implements DownloadListener {

    private Context mContext;

    public WebDownloadListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            // If no app handles the URL, startActivity throws ActivityNotFoundException, and the
            // catch only prints it.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
