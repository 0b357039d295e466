/*
 * Carries one consultation id and the id of its last read message as a mutable event object; both
 * fields are boxed Integers, filled by the constructor and changeable through the setters.
 */
package com.brivarex.doctor.service.event;

public class ConsultationMsgReadEvent {
    Integer consultId;
    Integer lastReadMsgId;

    public ConsultationMsgReadEvent(Integer consultId, Integer lastReadMsgId) {
        this.consultId = consultId;
        this.lastReadMsgId = lastReadMsgId;
    }

    public Integer getConsultId() {
        return consultId;
    }

    public void setConsultId(Integer consultId) {
        this.consultId = consultId;
    }

    public Integer getLastReadMsgId() {
        return lastReadMsgId;
    }

    public void setLastReadMsgId(Integer lastReadMsgId) {
        this.lastReadMsgId = lastReadMsgId;
    }
}
