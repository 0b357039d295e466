package com.norvidor.libraryrtc.data.entity

//房间信息
data class RoomInfo(
    val app_id: String,
    val room_id: String,
    val type: Int,
    val user_info: UserInfo,
)
