/*
 * Maps the JSON key code_name onto codeName, exposed only through a getter.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 药品字典项
 */
public class MedUnitCodeBean {
    @SerializedName("code_name")
    private String codeName;

    public String getCodeName() {
        return codeName;
    }
}
