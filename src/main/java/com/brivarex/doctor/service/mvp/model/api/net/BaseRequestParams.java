/*
 * Write-only envelope whose key, header and body are each set on their own and have no getters;
 * body is typed Object so any payload fits.
 */
package com.brivarex.doctor.service.mvp.model.api.net;

/**
 * Request envelope of the old action API: {"key","header","body"}.
 */
public class BaseRequestParams {

    private String key;
    private RequestHeader header;
    private Object body;

    public void setKey(String key) {
        this.key = key;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
