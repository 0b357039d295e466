/*
 * Reply wrapper; isSuccess is computed from rc on each read.
 */
package com.norvidor.libraryrtc.data.net

/**
 * {"rc","msg","data"}，rc 为 0 时成功
 */
open class BaseResult<T> {
    var rc: Int = 0
    var msg: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = rc == 0
}
