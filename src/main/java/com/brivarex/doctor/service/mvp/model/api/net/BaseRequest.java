/*
 * Base for requests that wrap themselves as the body of a BaseRequestParams, tagged with the
 * subclass's key and a header built fresh on each call.
 */
package com.brivarex.doctor.service.mvp.model.api.net;

public abstract class BaseRequest {


    public BaseRequestParams createRequestBody() {

        BaseRequestParams requestParams = new BaseRequestParams();
        requestParams.setKey(getRequestKey());
        requestParams.setBody(this);
        requestParams.setHeader(HeaderCreator.getInstance().createHeader());
        return requestParams;
    }

    public abstract String getRequestUrl();
    public abstract String getRequestKey();
}
