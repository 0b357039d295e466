/*
 * Generic reply envelope read through getters; isSuccess compares rc with 0, and toString prints
 * all three parts using data's own toString.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2;

/**
 * Reply envelope {"rc","msg","data"}; rc 0 is success.
 */
public class BaseResp<T> {

    private int rc;
    private String msg;
    private T data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return rc == 0;
    }

    @Override
    public String toString() {
        // A null msg or data prints as the word null, because string concatenation accepts null.
        return "BaseResp{rc=" + rc + ", msg='" + msg + "', data=" + data + "}";
    }
}
