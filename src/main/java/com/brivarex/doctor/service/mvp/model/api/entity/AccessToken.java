/*
 * Carries one token_id string, settable only by reflective mapping since no setter exists.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class AccessToken {
    private String token_id;

    public String getToken_id() {
        return token_id;
    }
}
