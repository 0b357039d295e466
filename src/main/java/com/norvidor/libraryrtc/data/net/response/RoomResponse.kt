/*
 * Room reply: a BaseResult whose data field holds a ChannelInfo.
 */
package com.norvidor.libraryrtc.data.net.response

import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.net.BaseResult

class RoomResponse : BaseResult<ChannelInfo>()
