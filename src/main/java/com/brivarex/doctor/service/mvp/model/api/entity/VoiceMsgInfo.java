/*
 * Holds a voice message's file path and duration; duration is a boxed Integer and stays null until
 * set.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class VoiceMsgInfo {
    String voicePath;
    Integer duration;

    public Integer getDuration() {
        return duration;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
