/*
 * Reports whether overlays may be drawn. Versions below Android M always pass without a check.
 */
package com.norvidor.libraryrtc.widget.floatwindow

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * 悬浮窗权限
 */
object PermissionUtil {
    @JvmStatic
    fun hasPermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }
}
