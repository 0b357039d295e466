/*
 * Retrofit declarations for room calls: create, status check, close, enter and heartbeat. The
 * status check sends room_id as a query parameter, and the others post a request body. Heartbeat
 * returns an RxJava Observable and the rest return a Single. Every reply type is, or extends,
 * BaseResult, whose rc tells success.
 */
package com.norvidor.libraryrtc.data.net

import com.norvidor.libraryrtc.data.net.request.CreateRoomRequest
import com.norvidor.libraryrtc.data.net.request.HeartBeatRequest
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.data.net.response.RoomResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 房间接口
 */
interface ApiService {

    @POST("room/create")
    fun createRoom(@Body request: CreateRoomRequest): Single<RoomResponse>

    @GET("room/status")
    fun checkRoomStatus(@Query("room_id") roomId: String): Single<RoomResponse>

    @POST("room/close")
    fun closeRoom(@Body request: RoomRequest): Single<BaseResult<Boolean>>

    @POST("room/enter")
    fun enterRoom(@Body request: RoomRequest): Single<RoomResponse>

    @POST("room/heartbeat")
    fun heartBeat(@Body request: HeartBeatRequest): Observable<BaseResult<Any>>
}
