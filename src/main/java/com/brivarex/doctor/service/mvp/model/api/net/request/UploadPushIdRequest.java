/*
 * Request body that sends a push id with its app number and push type. createRequestBody,
 * inherited from BaseRequest, wraps this object with the key below and a fresh header.
 */
package com.brivarex.doctor.service.mvp.model.api.net.request;

import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.api.net.BaseRequest;

public class UploadPushIdRequest extends BaseRequest {

    /**
     * Primitive ints, so an unset app_no or push_type is sent as 0 rather than left out.
     */
    private int app_no;
    private String push_id;
    private int push_type;

    public int getApp_no() {
        return app_no;
    }

    public void setApp_no(int app_no) {
        this.app_no = app_no;
    }

    public String getPush_id() {
        return push_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    @Override
    public String getRequestUrl() {
        return Api.HTTP_JBT_USER_SERVER;
    }

    /**
     * Becomes the key of the BaseRequestParams built by createRequestBody.
     */
    @Override
    public String getRequestKey() {
        return "JbuUploadPushId";
    }
}
