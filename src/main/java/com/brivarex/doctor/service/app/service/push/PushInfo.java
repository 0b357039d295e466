/*
 * Holds one push message as four strings. There is no constructor or setter, so the fields are
 * filled from outside or stay null, and what value means depends on type.
 */
package com.brivarex.doctor.service.app.service.push;

/**
 * Push payload: type says what value points at.
 */
public class PushInfo {

    private String type;
    private String value;
    private String title;
    private String message;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
