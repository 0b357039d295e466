/*
 * Map-based query with user_name, page and per; a key is added only when its setter runs.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseMapReq;

public class GetClientReq extends BaseMapReq{
    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public void setPage(int page) {
        put("page", page);
    }

    public void setPer(int per) {
        put("per", per);
    }
}
