/*
 * Holds an area's id and name; the boxed id may be null.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class Area {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
