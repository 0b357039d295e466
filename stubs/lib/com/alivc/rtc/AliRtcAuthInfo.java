// Stand-in for Aliyun RTC (com.alivc.rtc): the channel join credentials.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    public String appId;
    public String channelId;
    public String nonce;
    public long timestamp;
    public String token;
    public String userId;
    public String[] gslb;
}
