/*
 * Map-based query with page, per and label_name; each key appears only after its setter is called.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseMapReq;

public class GetLabelDetailRequest extends BaseMapReq{
    public void setPage(int page) {
        put("page", page);
    }

    public void setPer(int per) {
        put("per", per);
    }

    public void setLabelName(String labelName) {
        put("label_name", labelName);
    }
}
