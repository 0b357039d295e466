/*
 * Bus event published when the socket opens, carrying the OkHttp handshake response for
 * subscribers that need it.
 */
package com.brivarex.doctor.service.app.websocket.event;

import okhttp3.Response;

public class ConnectOpenEvent extends StatusChangeEvent {
    private Response response;

    public ConnectOpenEvent(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
