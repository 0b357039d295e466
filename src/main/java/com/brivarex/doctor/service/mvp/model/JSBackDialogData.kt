/*
 * Carries an optional title and message, both nullable and mutable.
 */
package com.brivarex.doctor.service.mvp.model

data class JSBackDialogData (var title:String?, var msg:String?)
