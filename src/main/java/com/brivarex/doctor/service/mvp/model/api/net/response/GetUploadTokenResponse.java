/*
 * Reply to the upload-token call, holding only the token string.
 */
package com.brivarex.doctor.service.mvp.model.api.net.response;

public class GetUploadTokenResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
