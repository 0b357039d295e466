/*
 * Callback for the outcome of an overlay permission request.
 */
package com.norvidor.libraryrtc.widget.floatwindow

interface PermissionListener {
    fun onSuccess()
    fun onFail()
}
