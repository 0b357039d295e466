/*
 * Thin wrappers around Glide that load a URL, resource id, bitmap or file path into an ImageView.
 * Each call starts a request tied to the given context. The variants differ only in the source and
 * in the options added before into: error and placeholder drawables, or a centre crop with rounded
 * corners.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageView(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadImageViewBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    public static void loadImageViewError(Context context, String url, ImageView imageView, int errorRes) {
        // errorRes takes the image's place when the load fails.
        Glide.with(context).load(url).error(errorRes).into(imageView);
    }

    public static void loadImageViewLoading(Context context, String url, ImageView imageView,
                                            int loadingRes, int errorRes) {
        // loadingRes shows until the image arrives, and errorRes replaces it if the load fails.
        Glide.with(context).load(url).placeholder(loadingRes).error(errorRes).into(imageView);
    }

    public static void loadImageViewLocalFile(Context context, String path, ImageView imageView) {
        // path is a file system path, wrapped in a File, not a URL.
        Glide.with(context).load(new File(path)).into(imageView);
    }

    /**
     * Corner radius in dp.
     */
    public static void loadImageViewLocalRound(Context context, String path, int radius, ImageView imageView) {
        // The crop runs before the rounding, so the corners are cut on the cropped image. radius
        // is converted from dp, so 8 dp at density 3 gives 24 px.
        Glide.with(context).load(new File(path))
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                .into(imageView);
    }

    /**
     * Corner radius in dp.
     */
    public static void loadImageViewRound(Context context, String url, int radius, ImageView imageView) {
        // Same transform as loadImageViewLocalRound, for a URL.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                .into(imageView);
    }
}
