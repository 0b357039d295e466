/*
 * Bus event carrying the server's answer to a request, typed by the payload T of the wrapped
 * response.
 */
package com.brivarex.doctor.service.app.websocket.event;

import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;

public class ReqResultEvent<T> {

    private WsResp<T> result;

    public ReqResultEvent(WsResp<T> result) {
        this.result = result;
    }

    public WsResp<T> getResult() {
        return result;
    }
}
