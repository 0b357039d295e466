// Stand-in for Aliyun RTC (com.alivc.rtc): engine events for the local side.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {

    public void onJoinChannelResult(int result, String channel, int elapsed) {
    }

    public void onOccurError(int error, String message) {
    }
}
