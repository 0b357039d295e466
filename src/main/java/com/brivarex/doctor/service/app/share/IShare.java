/*
 * Contract for sharing either an IShareable or ready ShareContent. Overloads optionally take a
 * result listener and, in the widest one, a preselected platform name.
 */
package com.brivarex.doctor.service.app.share;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

public interface IShare {
    void share(Context context, IShareable shareable);

    void share(Context context, IShareable shareable, PlatformActionListener platformActionListener);

    void share(Context context, ShareContent shareContent);

    void share(Context context, ShareContent shareContent, PlatformActionListener platformActionListener);

    void share(Context context, ShareContent shareContent, String platformName, PlatformActionListener platformActionListener);
}
