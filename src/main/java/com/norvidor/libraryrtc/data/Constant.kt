/*
 * Keeps the base address behind a getter and two integer result codes as compile-time constants.
 */
package com.norvidor.libraryrtc.data

class Constant {
    companion object {
        private const val BASE_URL = "http://facade-asst-api.example"

        fun getBASE_URL(): String {
            return BASE_URL
        }

        const val SOPHON_RESULT_SIGNAL_HEARTBEAT_TIMEOUT = 16908812

        const val SOPHON_SERVER_ERROR_POLLING = 33620229
    }
}
