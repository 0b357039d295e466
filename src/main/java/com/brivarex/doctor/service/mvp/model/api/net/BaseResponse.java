package com.brivarex.doctor.service.mvp.model.api.net;

/**
 * Reply of the old action API; code 0 is success.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }
}
