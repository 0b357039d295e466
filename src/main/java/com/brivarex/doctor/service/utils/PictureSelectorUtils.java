/*
 * Wraps plain path strings into picture-library media entries and opens that library's full-screen
 * preview over them.
 */
package com.brivarex.doctor.service.utils;

import android.app.Activity;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorUtils {

    private PictureSelectorUtils() {
        throw new IllegalStateException("can not be init");
    }

    /**
     * Each url becomes one entry holding only its path, in the same order, so index i of the
     * result matches index i of urls. An empty list gives an empty result.
     */
    public static ArrayList<LocalMedia> getLocalMedias(List<String> urls) {
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        for (String url : urls) {
            LocalMedia localMedia1 = new LocalMedia();
            localMedia1.setPath(url);
            localMedia.add(localMedia1);
        }
        return localMedia;
    }

    /**
     * position indexes into localMedias and picks the item shown first. The preview uses the app's
     * default picture style and the GlideEngine image loader.
     */
    public static void openExternalPreview(Activity activity, int position, ArrayList<LocalMedia> localMedias) {
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, localMedias);
    }
}
