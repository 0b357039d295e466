/*
 * Carries the close code and reason of a closed socket as a StatusChangeEvent; both are set at
 * construction and only read after that.
 */
package com.brivarex.doctor.service.app.websocket.event;

/**
 * Sent when the socket is closed.
 */
public class ConnectCloseEvent extends StatusChangeEvent {
    private int code;
    private String reason;

    public ConnectCloseEvent(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
