/*
 * Response holding one int flag, is_exist, which reads as 0 when not set.
 */
package com.brivarex.doctor.service.mvp.model.api.net.response;

import java.io.Serializable;

public class CheckUserResponse implements Serializable {

    private int is_exist;

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }
}
