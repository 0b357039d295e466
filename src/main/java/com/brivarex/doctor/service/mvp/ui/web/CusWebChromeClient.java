/*
 * Extends WebChromeClient to forward page-load progress and title changes to an optional
 * IWebStateListener, and is built through the nested Builder. JavaScript prompts get the default
 * handling.
 */
package com.brivarex.doctor.service.mvp.ui.web;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CusWebChromeClient extends WebChromeClient {

    private IWebStateListener mWebStateListener;

    /**
     * Private so instances come only from Builder.build, which copies the listener. A builder
     * without withWebStateListener yields a client that only does the default handling.
     */
    private CusWebChromeClient(Builder builder){
        mWebStateListener = builder.mWebStateListener;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The default handling runs first, and the listener call is skipped when none was given.
        if(mWebStateListener != null){
            mWebStateListener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if(mWebStateListener != null){
            mWebStateListener.onReceivedTitle(view, title);
        }
    }

    public static final class Builder{
        private IWebStateListener mWebStateListener;

        /**
         * Returns the builder for chaining, and calling it again replaces the earlier listener.
         */
        public Builder withWebStateListener(IWebStateListener listener){
            mWebStateListener = listener;
            return this;
        }

        public CusWebChromeClient build(){
            return new CusWebChromeClient(this);
        }
    }
}
