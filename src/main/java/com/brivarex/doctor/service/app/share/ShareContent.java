/*
 * Holds the content to share as strings plus a share type and platform; only the four text fields
 * can be set through the constructor.
 */
package com.brivarex.doctor.service.app.share;

/**
 * What is shared; also parsed from the web page's bridge JSON.
 */
public class ShareContent {

    private String title;
    private String text;
    private String imageUrl;
    private String url;
    /**
     * The constructor never sets this field or platform, so an object built with it keeps
     * shareType 0 and platform null; both have getters only.
     */
    private int shareType;
    private String platform;

    public ShareContent(String title, String text, String imageUrl, String url) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getShareType() {
        return shareType;
    }

    public String getPlatform() {
        return platform;
    }
}
