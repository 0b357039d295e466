/*
 * Pairs a job title's code_no with its code_name, both read-only strings.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class JobTitle {

    private String code_no;
    private String code_name;

    public String getCode_no() {
        return code_no;
    }

    public String getCode_name() {
        return code_name;
    }
}
