/*
 * Short-lived activity that obtains the overlay permission. If the permission is already held,
 * request calls back at once. Otherwise it stores the listener in a companion field and starts
 * this activity. The activity opens the overlay settings screen, rechecks the permission on
 * return, reports once and finishes.
 */
package com.norvidor.libraryrtc.widget.floatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

/**
 * 申请悬浮窗权限，结果回调给 PermissionListener
 */
class FloatActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PermissionUtil.hasPermission(this)) {
            result(true)
        } else {
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")), REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // The outcome comes from rechecking hasPermission, not from resultCode.
            result(PermissionUtil.hasPermission(this))
        }
    }

    private fun result(granted: Boolean) {
        // The listener is cleared before the call, so no later result can report to it a second
        // time.
        val listener = mListener
        mListener = null
        if (granted) listener?.onSuccess() else listener?.onFail()
        finish()
    }

    companion object {
        private const val REQUEST_CODE = 756
        private var mListener: PermissionListener? = null

        @JvmStatic
        fun request(context: Context, listener: PermissionListener) {
            if (PermissionUtil.hasPermission(context)) {
                listener.onSuccess()
                return
            }
            mListener = listener
            // NEW_TASK lets a non-activity context, such as the application context FloatWindow
            // passes, start this activity.
            context.startActivity(Intent(context, FloatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
