/*
 * Opens the ShareSDK one-key share panel for a ShareContent, and offers platform login and
 * client-installed checks. Every share overload funnels into the four-argument one, passing null
 * for a missing listener or platform name. An IShareable is first asked for its content. A
 * platform name preselects the target only when it is one of the two listed names; otherwise the
 * panel lets the user choose.
 */
package com.brivarex.doctor.service.app.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class CommonShare implements IShare {
    /**
     * Only these names are passed to setPlatform. Any other value, including null or empty, leads
     * to the platform picker.
     */
    private List<String> platformNameList = Arrays.asList(Wechat.NAME, WechatMoments.NAME);

    @Override
    public void share(Context context, IShareable shareable) {
        share(context, shareable, null);
    }

    @Override
    public void share(Context context, IShareable shareable, PlatformActionListener platformActionListener) {
        ShareContent shareContent = shareable.getShareContent();
        if (shareContent != null) {
            share(context, shareContent, platformActionListener);
        } else {
            Timber.e("The shareable return a null object");
        }
    }

    @Override
    public void share(Context context, ShareContent shareContent) {
        share(context, shareContent, null);
    }

    @Override
    public void share(Context context, ShareContent shareContent, PlatformActionListener platformActionListener) {
        share(context, shareContent, null, platformActionListener);
    }

    @Override
    public void share(Context context, ShareContent shareContent, String platformName, PlatformActionListener platformActionListener) {
        if (shareContent == null) {
            Timber.e("The shareContent is null");
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //若platform为null，弹出平台选择列表
        if (!TextUtils.isEmpty(platformName) && platformNameList.contains(platformName)) {
            oks.setPlatform(platformName);//点击后的分享
        }
        //分享标题
        oks.setTitle(shareContent.getTitle());
        //用于分享网址，在twitter,instagram,facebook等无网址链接地址平台用这个也无用。
        oks.setTitleUrl(shareContent.getUrl());
        //分享描述
        oks.setText(shareContent.getText());
        //图片网址
        oks.setImageUrl(shareContent.getImageUrl().replace("https:", "http:"));

        //网址
        oks.setUrl(shareContent.getUrl());

        if (platformActionListener != null) {
            oks.setCallback(platformActionListener);
        }
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            int shareType = shareContent.getShareType();
            // Runs for the chosen platform just before sharing. A share type of 0 or less falls
            // back to 4, and for SinaWeibo the URL is appended to the text after a space.
            paramsToShare.setShareType(shareType <= 0 ? 4 : shareType);
            if ("SinaWeibo".equals(platform.getName())) {
                paramsToShare.setText(shareContent.getText() + " " + shareContent.getUrl());
            }
        });

        //是否直接分享（true则直接分享）
        oks.setSilent(false);
        oks.show(context);
    }

    public void loginByPlatform(Activity activity, String platform, PlatformActionListener listener) {
        Platform p = ShareSDK.getPlatform(platform);
        // When the platform's client isn't valid, the method returns without touching the
        // listener, so callers get no callback.
        if (!p.isClientValid()) {
            return;
        }
        //移除授权信息
        p.removeAccount(true);
        //使用SSO授权，通过客户端授权
        p.SSOSetting(false);
        //准备监听
        if (listener != null) {
            p.setPlatformActionListener(listener);
        }
        // showUser(null) asks for the current user's info, and the result arrives through the
        // listener set above.
        p.showUser(null);
    }

    public boolean sharePlatformValid(String platform) {
        Platform p = ShareSDK.getPlatform(platform);
        return p.isClientValid();
    }
}
