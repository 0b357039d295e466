// Stand-in for ShareSDK (cn.sharesdk): a share/sign-in platform; no platform client is present, actions are only recorded.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.List;

public class Platform {
    public static final List<String> ACTIONS = new ArrayList<>();
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Always false in this stub, while ShareSDK reports whether the platform's client app is
     * installed.
     */
    public boolean isClientValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        ACTIONS.add(name + ":removeAccount");
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        ACTIONS.add(name + ":showUser");
    }

    public static class ShareParams {
        public String title;
        public String titleUrl;
        public String text;
        public String imageUrl;
        public String url;
        public String platform;
        public int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
