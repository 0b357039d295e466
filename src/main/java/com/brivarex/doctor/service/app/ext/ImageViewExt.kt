/*
 * Extension functions that load a URL into an ImageView with Glide: plain, center-cropped with
 * rounded corners, or circle-cropped, each request started from the view itself.
 */
package com.brivarex.doctor.service.app.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * The same drawable is used while loading and when loading fails.
 */
fun ImageView.loadImage(url: String?, placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/**
 * radius in dp; placeholder, when given, shows while loading and on failure.
 */
fun ImageView.loadRoundImage(url: String?, radius: Int, placeholder: Int?) {
    // Converts dp to pixels and rounds to the nearest pixel: radius 5 at density 1.5 gives 7.5 +
    // 0.5 = 8 px.
    val px = (radius * resources.displayMetrics.density + 0.5f).toInt()
    // CenterCrop runs first, so the corners are cut on the already cropped image.
    var request = Glide.with(this).load(url).transform(CenterCrop(), RoundedCorners(px))
    if (placeholder != null) {
        request = request.placeholder(placeholder).error(placeholder)
    }
    request.into(this)
}

fun ImageView.loadCircleImage(url: String?, placeholder: Int) {
    Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
        .placeholder(placeholder).error(placeholder).into(this)
}
