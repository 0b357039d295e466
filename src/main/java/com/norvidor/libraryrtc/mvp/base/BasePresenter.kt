/*
 * Base presenter interface declaring a single dispose method.
 */
package com.norvidor.libraryrtc.mvp.base

interface BasePresenter {
    fun dispose()
}
