/*
 * Wraps a single primitive consultation id as an event object; the no-argument constructor leaves
 * it at 0, and the setter can change it later.
 */
package com.brivarex.doctor.service.event;

//轮询订单详情消息
public class PollingDetailMsgEvent {
    private int consultId;

    public PollingDetailMsgEvent() {
    }

    public PollingDetailMsgEvent(int consultId) {
        this.consultId = consultId;
    }

    public int getConsultId() {
        return consultId;
    }

    public void setConsultId(int consultId) {
        this.consultId = consultId;
    }
}
