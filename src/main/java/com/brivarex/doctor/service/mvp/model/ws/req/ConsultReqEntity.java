/*
 * Adds the consultation id to the base frame; it is boxed, so it stays null until set.
 */
package com.brivarex.doctor.service.mvp.model.ws.req;

public class ConsultReqEntity extends BaseWsReq {

    private Integer consultation_id;

    public void setConsultation_id(Integer consultation_id) {
        this.consultation_id = consultation_id;
    }
}
