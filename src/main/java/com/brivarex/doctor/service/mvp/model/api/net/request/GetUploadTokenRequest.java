/*
 * Names the upload-token call by a server address and an action key, and carries the bucket the
 * token is asked for.
 */
package com.brivarex.doctor.service.mvp.model.api.net.request;

import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.api.net.BaseRequest;

/**
 * Asks for an upload token for one bucket.
 */
public class GetUploadTokenRequest extends BaseRequest {

    private String bucket;

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    @Override
    public String getRequestUrl() {
        // Unlike the message-list request, this action targets the front server constant.
        return Api.HTTP_JBT_FRONT;
    }

    @Override
    public String getRequestKey() {
        return "JbfGetUploadToken";
    }
}
