/*
 * Callbacks a floating window sends as it is shown, hidden, moved or dismissed.
 */
package com.norvidor.libraryrtc.widget.floatwindow

interface ViewStateListener {
    fun onPositionUpdate(x: Int, y: Int)
    fun onShow()
    fun onHide()
    fun onDismiss()
    fun onMoveAnimStart()
    fun onMoveAnimEnd()
    fun onBackToDesktop()
}
