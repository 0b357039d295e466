/*
 * Creates ApiService implementations through Retrofit, configured with the OkHttp client from
 * OkHttpManager, RxJava2 call adapters and Gson conversion. Both getRtcApi overloads go through
 * getRetrofit, which builds from one Retrofit.Builder shared by every call.
 */
package com.norvidor.libraryrtc.data.net

import com.brivarex.doctor.service.mvp.model.api.Api
import com.google.gson.Gson
import com.norvidor.libraryrtc.data.Constant
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * retrofit管理类
 * 创建retrofit实例
 */
class RetrofitManager private constructor() {
    //单例模式    [Holder]
    private object SingletonHolder {
        val holder = Retrofit.Builder()
    }

    companion object {
        private val instance = SingletonHolder.holder

        @JvmStatic
        fun getRtcApi(): ApiService {
            return getRetrofit("").create(ApiService::class.java)
        }

        @JvmStatic
        fun getRtcApi(url: String?): ApiService {
            return getRetrofit(url).create(ApiService::class.java)
        }

        /**
         * A non-empty url is used unchanged and must end in '/' for Retrofit to accept it. Null or
         * empty, including the "" passed by the no-argument overload, selects the configured base
         * URL, which gets its '/' appended on the next line.
         */
        private fun getRetrofit(url: String?): Retrofit {
            val baseUrl = Api.at(Constant.getBASE_URL() + "/")
            return instance
                .client(OkHttpManager.instance.okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(if (url.isNullOrEmpty()) baseUrl else url)
                .build()
        }
    }
}
