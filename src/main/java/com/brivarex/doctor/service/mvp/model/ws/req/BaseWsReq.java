package com.brivarex.doctor.service.mvp.model.ws.req;

/**
 * Frame sent over the WebSocket; req_no pairs it with its reply.
 */
public class BaseWsReq {

    private int req_type;
    private String req_no;

    public void setReq_type(int req_type) {
        this.req_type = req_type;
    }

    public String getReq_no() {
        return req_no;
    }

    public void setReq_no(String req_no) {
        this.req_no = req_no;
    }
}
