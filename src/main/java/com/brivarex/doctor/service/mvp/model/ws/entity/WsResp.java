/*
 * One frame read from the WebSocket in a flat shape: reply fields (req_no, result_code, error_msg
 * and the generic data) share the class with chat-message fields, and resp_type tells which group
 * is filled. Everything is read-only through getters, and isSuccess and toString look only at the
 * reply side.
 */
package com.brivarex.doctor.service.mvp.model.ws.entity;

import com.brivarex.doctor.service.mvp.model.api.entity.Order;

/**
 * Frame received over the WebSocket. resp_type 1 answers the request with the same req_no;
 * the message fields are filled for chat messages (resp_type 3).
 */
public class WsResp<T> {

    private int resp_type;
    private String req_no;
    private int result_code;
    private String error_msg;
    private T data;
    private long consultation_id;
    /**
     * Boxed fields such as this one stay null when a frame lacks them, while primitives like
     * initiator and timestamp fall back to 0.
     */
    private Integer msg_id;
    private Integer msg_type;
    private int initiator;
    private String text;
    private String img_url;
    private String voice_content;
    private Integer duration;
    private long timestamp;
    /**
     * A consultation order object carried in the frame under doctor_consultation_dto.
     */
    private Order doctor_consultation_dto;

    public int getResp_type() {
        return resp_type;
    }

    public String getReq_no() {
        return req_no;
    }

    public int getResult_code() {
        return result_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public T getData() {
        return data;
    }

    public long getConsultation_id() {
        return consultation_id;
    }

    public Integer getMsg_id() {
        return msg_id;
    }

    public Integer getMsg_type() {
        return msg_type;
    }

    public int getInitiator() {
        return initiator;
    }

    public String getText() {
        return text;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getVoice_content() {
        return voice_content;
    }

    public Integer getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Order getDoctor_consultation_dto() {
        return doctor_consultation_dto;
    }
    /**
     * Tests result_code alone; a chat frame that has no result_code reads 0 and so counts as a
     * success too.
     */
    public boolean isSuccess() {
        return result_code == 0;
    }

    @Override
    public String toString() {
        // Prints the reply fields and data but none of the message fields, so a chat frame shows
        // little beyond its consultation_id.
        return "WsResp{resp_type=" + resp_type + ", req_no='" + req_no + "', result_code=" + result_code
                + ", error_msg='" + error_msg + "', consultation_id=" + consultation_id + ", data=" + data + "}";
    }
}
