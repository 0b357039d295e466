// Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare): records each share shown (static SHARED list); no share UI.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    public static final List<Platform.ShareParams> SHARED = new ArrayList<>();
    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        params.platform = platform;
    }

    public void setTitle(String title) {
        params.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        params.titleUrl = titleUrl;
    }

    public void setText(String text) {
        params.text = text;
    }

    public void setImageUrl(String imageUrl) {
        params.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        params.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setSilent(boolean silent) {
    }

    /**
     * No share panel appears and the listener is never called, unlike OnekeyShare; only the
     * customize callback runs and the params are recorded.
     */
    public void show(Context context) {
        if (params.platform != null) {
            Platform platform = ShareSDK.getPlatform(params.platform);
            platform.setPlatformActionListener(callback);
            if (customizeCallback != null) {
                customizeCallback.onShare(platform, params);
            }
        }
        SHARED.add(params);
    }
}
