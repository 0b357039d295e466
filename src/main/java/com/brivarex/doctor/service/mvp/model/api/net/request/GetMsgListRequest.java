/*
 * Names the message-list call by a server address and an action key, and adds page_no as its only
 * field of its own.
 */
package com.brivarex.doctor.service.mvp.model.api.net.request;

import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.api.net.BaseRequest;

/**
 * Asks for one page of the message box.
 */
public class GetMsgListRequest extends BaseRequest {

    private int page_no;

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    public String getRequestUrl() {
        // Message-box calls go to the user server constant, while the upload-token call uses the
        // front constant.
        return Api.HTTP_JBT_USER_SERVER;
    }

    @Override
    public String getRequestKey() {
        return "JbuGetMsgList";
    }
}
