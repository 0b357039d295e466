/*
 * Callbacks for page start, finish, progress and title, invoked by CusWebViewClient and
 * CusWebChromeClient when they are built with a listener. onReceivedTitle can come from both.
 */
package com.brivarex.doctor.service.mvp.ui.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface IWebStateListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);
    void onPageFinished(WebView view, String url);
    void onProgressChanged(WebView view, int newProgress);
    void onReceivedTitle(WebView view, String title);
}
