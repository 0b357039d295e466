/*
 * Shows text through one shared Toast made from the application context when the object is first
 * used. Each call rewrites that toast's text and duration before showing it.
 */
package com.norvidor.libraryrtc.utils

import android.widget.Toast

import com.norvidor.libraryrtc.RtcEngine

object ToastUtils {

    private var mToast: Toast

    init {
        // Runs on first access, so RtcEngine must already hold its application by then.
        mToast = Toast.makeText(RtcEngine.getInstance().application,"", Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showShort(msg: String){
        mToast.run {
            setText(msg)
            setDuration(Toast.LENGTH_SHORT)
            show()
        }
    }

    @JvmStatic
    fun showLong(msg: String){
        mToast.run {
            setText(msg)
            setDuration(Toast.LENGTH_LONG)
            show()
        }
    }
}
