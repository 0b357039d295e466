/*
 * Read-only holder of one department's name and its disease list, where each disease is a nested
 * Disease carrying just a name.
 */
package com.brivarex.doctor.service.mvp.model.api.entity.medguide;

import java.util.List;

/**
 * A medication-guide department with the diseases listed under it.
 */
public class Department {

    String department_name;
    List<Disease> disease_list;

    public String getDepartment_name() {
        return department_name;
    }

    public List<Disease> getDisease_list() {
        return disease_list;
    }

    /**
     * Nested so a disease is only named through its department; its one field has a getter and no
     * setter.
     */
    public static class Disease {

        String disease_name;

        public String getDisease_name() {
            return disease_name;
        }
    }
}
