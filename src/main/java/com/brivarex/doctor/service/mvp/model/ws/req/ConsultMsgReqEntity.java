/*
 * Outgoing chat message that adds a type and content fields to the consultation id and request
 * number it inherits.
 */
package com.brivarex.doctor.service.mvp.model.ws.req;

/**
 * Chat message: message_type 1 text, 2 image, 3 voice, 8 link.
 */
public class ConsultMsgReqEntity extends ConsultReqEntity {

    /**
     * Boxed fields stay null until set, so only the content that matches message_type needs
     * filling, for example text for 1 or img_url for 2.
     */
    private Integer message_type;
    private String text;
    private String img_url;
    private String voice_content;
    private Integer duration;

    public void setMessage_type(Integer message_type) {
        this.message_type = message_type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setVoice_content(String voice_content) {
        this.voice_content = voice_content;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
