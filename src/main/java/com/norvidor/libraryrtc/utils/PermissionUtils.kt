/*
 * Checks and requests the camera and microphone permissions at runtime. requestMultiPermissions
 * asks only for the permissions still denied, and calls back at once if there are none. The
 * activity must then pass its onRequestPermissionsResult arguments to requestPermissionsResult,
 * which reports success only when every result is granted.
 */
package com.norvidor.libraryrtc.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 通话权限（相机、麦克风）
 */
object PermissionUtils {
    const val CODE_MULTI_PERMISSION = 100

    private val CALL_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * 缺少通话权限时返回 true
     */
    fun checkPermission(context: Context): Boolean {
        // Returns true when either permission is missing, and false only when both are held.
        return CALL_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    }

    fun requestMultiPermissions(activity: Activity, permissions: Array<String>, grant: PermissionGrant) {
        val denied = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            grant.onPermissionGranted(CODE_MULTI_PERMISSION)
        } else {
            ActivityCompat.requestPermissions(activity, denied.toTypedArray(), CODE_MULTI_PERMISSION)
        }
    }

    fun requestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>,
                                 grantResults: IntArray, grant: PermissionGrant) {
        // An empty result array counts as a cancel; the system can deliver one when the request is
        // interrupted. requestCode is passed on unchecked.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            grant.onPermissionGranted(requestCode)
        } else {
            grant.onPermissionCancel()
        }
    }

    interface PermissionGrant {
        fun onPermissionGranted(requestCode: Int)
        fun onPermissionCancel()
    }
}
