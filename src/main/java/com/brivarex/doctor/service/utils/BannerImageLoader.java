/*
 * Loads banner images for the youth banner widget through Glide; path can be any object Glide's
 * load accepts, such as a URL string.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // ALL caches both the downloaded original and the resized result on disk, so a banner
        // shown again is read from disk.
        RequestOptions options1 = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(path).apply(options1).into(imageView);
    }
}
