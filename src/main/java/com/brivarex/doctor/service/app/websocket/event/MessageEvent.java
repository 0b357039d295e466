/*
 * Wraps one parsed server response so it can be published on the bus or passed to a dialog.
 */
package com.brivarex.doctor.service.app.websocket.event;

import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;

public class MessageEvent {
    private WsResp wsResp;

    public MessageEvent(WsResp wsResp) {
        this.wsResp = wsResp;
    }

    public WsResp getWsResp() {
        return wsResp;
    }


}
