/*
 * Map-based query for consult info whose keys are added only as setters run, so an unset filter is
 * absent rather than zero. The three id setters take long and box to Long, so the map holds Long
 * for those ids and Integer for the other numbers.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseMapReq;

public class GetConsultInfoReq extends BaseMapReq{


    public void setSpecialFlag(String specialFlag) {
        put("special_flag", specialFlag);
    }

    public void setUserId(long userId) {
        put("user_id", userId);
    }

    public void setDoctorId(long doctorId) {
        put("doctor_id", doctorId);
    }

    public void setPage(int page) {
        put("page", page);
    }

    public void setPer(int per) {
        put("per", per);
    }

    public void setInquiryType(int inquiryType) {
        put("inquiry_type", inquiryType);
    }

    public void setSort(int sort) {
        put("sort", sort);
    }

    public void setState(int state) {
        put("state", state);
    }

    /**
     * Calling a setter a second time replaces the earlier value under the same key.
     */
    public void setPatientId(long patientId) {
        put("patient_id", patientId);
    }

    public void setNoticeState(int noticeState) {
        put("notice_state", noticeState);
    }

    public void setCommentState(int commentState) {
        put("comment_state", commentState);
    }


}
