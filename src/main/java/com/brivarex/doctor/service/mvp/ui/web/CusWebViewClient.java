/*
 * Customizes WebView navigation and relays page start and finish to an optional IWebStateListener.
 * Links with the app's own scheme prefix are handed to ActivityUtils to open a local screen
 * instead of loading in the WebView, while every other URL loads normally. On finish the listener
 * also receives the WebView's current title, in addition to any title reported through
 * CusWebChromeClient.
 */
package com.brivarex.doctor.service.mvp.ui.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivarex.doctor.service.mvp.ui.ActivityUtils;

public class CusWebViewClient extends WebViewClient {
    private IWebStateListener mWebStateListener;

    private CusWebViewClient(Builder builder){
        mWebStateListener = builder.mWebStateListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //支持内部跳转
        if(!TextUtils.isEmpty(url) && url.startsWith("jbtapp://host.example")){
            ActivityUtils.startLocalActivity(getParentContext(view), url);
            return true;
        }
        return false;
    }

    /**
     * Prefers the context of the WebView's parent, so the started activity uses the hosting
     * screen's context. A detached WebView falls back to its own context.
     */
    private Context getParentContext(WebView view){
        ViewParent parent = view.getParent();
        if(parent != null){
            return ((ViewGroup)parent).getContext();
        }else{
            return view.getContext();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if(mWebStateListener != null){
            mWebStateListener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(mWebStateListener != null){
            mWebStateListener.onPageFinished(view, url);
            // The listener can therefore receive a title both here and from CusWebChromeClient's
            // onReceivedTitle.
            mWebStateListener.onReceivedTitle(view, view.getTitle());
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Only the default handling runs, and HTTP errors are not relayed to the listener.
        super.onReceivedHttpError(view, request, errorResponse);
    }

    public static final class Builder{
        private IWebStateListener mWebStateListener;

        public Builder withWebStateListener(IWebStateListener listener){
            mWebStateListener = listener;
            return this;
        }

        public CusWebViewClient build(){
            return new CusWebViewClient(this);
        }
    }
}
