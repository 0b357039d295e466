package com.brivarex.doctor.service.app.websocket.event;

import okhttp3.Response;

/**
 * Sent when the socket fails; response is null unless the handshake got one.
 */
public class ConnectFailEvent extends StatusChangeEvent {
    private Throwable throwable;
    private Response response;

    public ConnectFailEvent(Throwable throwable, Response response) {
        this.throwable = throwable;
        this.response = response;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Response getResponse() {
        return response;
    }
}
