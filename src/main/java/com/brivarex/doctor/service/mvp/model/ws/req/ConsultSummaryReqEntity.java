/*
 * Frame for one consultation that also carries a summary string.
 */
package com.brivarex.doctor.service.mvp.model.ws.req;

public class ConsultSummaryReqEntity extends ConsultReqEntity {

    private String summary;

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
