package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * Health-record card carried as JSON in a chronic consultation message's txt_content.
 */
public class MsgRecordDto {

    String disease_label;
    String record_id;

    public String getDisease_label() {
        return disease_label;
    }

    public String getRecord_id() {
        return record_id;
    }
}
