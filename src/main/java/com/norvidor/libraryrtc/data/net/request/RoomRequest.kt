/*
 * Immutable data class holding a room id, a user id and an integer user role, all non-null.
 */
package com.norvidor.libraryrtc.data.net.request

data class RoomRequest(
        val room_id: String,
        val user_id: String,
        val user_role: Int
)
