/*
 * Holds one lazily created OkHttpClient. Its interceptor reads RtcEngine's token on every request
 * and adds it as a "token" header; a null token leaves the request unchanged.
 */
package com.norvidor.libraryrtc.data.net

import com.norvidor.libraryrtc.RtcEngine
import okhttp3.OkHttpClient

/**
 * okhttp管理类，请求头带上 RtcEngine 的 token
 */
class OkHttpManager private constructor() {

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = RtcEngine.getInstance().token
            chain.proceed(
                if (token == null) chain.request()
                else chain.request().newBuilder().header("token", token).build()
            )
        }
        .build()

    companion object {
        val instance: OkHttpManager by lazy { OkHttpManager() }
    }
}
