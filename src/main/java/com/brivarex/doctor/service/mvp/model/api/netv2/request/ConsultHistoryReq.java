/*
 * Map-based request that adds only a doctor_id parameter, stored as an Integer.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseMapReq;

public class ConsultHistoryReq extends BaseMapReq{

    public void setDoctorId(int doctorId) {
        put("doctor_id", doctorId);
    }

}
