/*
 * Stores the running Application in a static field during onCreate and registers an Android log
 * adapter with Logger.
 */
package com.norvidor.libraryrtc

import android.app.Application

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

class RTCApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        //Logger日志输出工具配置
        Logger.addLogAdapter(AndroidLogAdapter())
    }

    companion object{
        private var instance: RTCApplication ?=null
        fun getInstance(): RTCApplication {
            // Throws NullPointerException if called before onCreate has run.
            return instance!!
        }
    }

}
