/*
 * Extension helpers that check nullable strings and editor text by exact length, and copy a string
 * to the system clipboard. The phone and code checks pass a fixed length to check, so a null,
 * blank or wrong-length value gives false.
 */
package com.brivarex.doctor.service.app.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable

const val CHINA_MOBILE_LENGTH = 11

const val MSG_CODE_LENGTH = 6

/**
 * Example: an 11-character run of spaces fails with l = 11 because isBlank is tested before the
 * length.
 */
fun String?.check(l : Int) : Boolean {
    return if (this == null || this.isBlank() || this.length != l) false else true
}

fun Editable?.check(l : Int) : Boolean {
    return if (this == null || this.isBlank() || this.length != l) false else true
}

fun String?.checkChinaMobile() : Boolean {
    return check(CHINA_MOBILE_LENGTH)
}

fun Editable?.checkChinaMobile() : Boolean {
    return check(CHINA_MOBILE_LENGTH)
}

fun String?.checkMsgCode() : Boolean {
    return check(MSG_CODE_LENGTH)
}

fun Editable?.checkMsgCode() : Boolean {
    return check(MSG_CODE_LENGTH)
}

fun String?.copyToClipboard(context: Context?) : Boolean {

    context ?: return false
    // Returns false without touching the clipboard if the context is missing or the text is null
    // or empty.
    if (this == null || this.isEmpty()) return false

    val mClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val mClipData = ClipData.newPlainText("text", this)
    mClipboardManager.setPrimaryClip(mClipData)
    return true

}
