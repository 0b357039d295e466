package com.brivarex.doctor.service.mvp.model.api.entity.triage;

/**
 * Body of the abandon-order feedback: the reason the doctor gave.
 */
public class CancelOrderFeedback {

    private String reason;

    public CancelOrderFeedback(String reason) {
        this.reason = reason;
    }
}
