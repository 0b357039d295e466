package com.brivarex.doctor.service.mvp.model.api.netv2.request;

/**
 * Body of a consultation summary. The sheets fill either consult_summary (PrescriptionSum) or the
 * property tag with advice, diseases and the invalid-consult reason; unset fields stay null.
 */
public class ConsultSummaryReq {

    private Integer consult_property;
    private String advice;
    private String disease;
    private String invalid_consult_reason;
    private String consult_summary;
    private int doctor_user_id;
    private int out_type;

    public void setConsult_property(Integer consult_property) {
        this.consult_property = consult_property;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setInvalid_consult_reason(String invalid_consult_reason) {
        this.invalid_consult_reason = invalid_consult_reason;
    }

    public void setConsult_summary(String consult_summary) {
        this.consult_summary = consult_summary;
    }

    public void setDoctor_user_id(int doctor_user_id) {
        this.doctor_user_id = doctor_user_id;
    }

    public void setOut_type(int out_type) {
        this.out_type = out_type;
    }
}
