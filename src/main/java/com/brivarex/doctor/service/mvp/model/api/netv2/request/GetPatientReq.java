/*
 * Map-based query with patient_name, page and per; each key exists only after its setter runs.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseMapReq;

public class GetPatientReq extends BaseMapReq{

    public void setPatientName(String patientName) {
        put("patient_name", patientName);
    }

    public void setPage(int page) {
        put("page", page);
    }

    public void setPer(int per) {
        put("per", per);
    }
}
