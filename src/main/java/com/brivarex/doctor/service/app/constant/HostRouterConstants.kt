/*
 * Holds the deep-link scheme and the main route built from it.
 */
package com.brivarex.doctor.service.app.constant

object HostRouterConstants {

    const val SCHEME = "jbdoctor://"

    const val MAIN = SCHEME + "main"

}
