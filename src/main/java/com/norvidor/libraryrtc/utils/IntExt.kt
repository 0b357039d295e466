package com.norvidor.libraryrtc.utils

import android.content.res.Resources

/**
 * dp 转 px
 */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
