/*
 * Map-based query with per, page and dept_name; each is added only once its setter is called.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseMapReq;

public class GetLabelRequest extends BaseMapReq{
    public void setPer(int per) {
        put("per", per);
    }

    public void setPage(int page) {
        put("page", page);
    }

    public void setDeptName(String deptName) {
        put("dept_name", deptName);
    }
}
