/*
 * Reply carrying a list of diseases: a count and the DiseaseEntity items. Both are exposed through
 * getters only, and the class has no setters or constructor that fill them.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.response;

import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;

import java.util.List;

public class DiseaseResponse {

    private int count;
    private List<DiseaseEntity> items;

    public int getCount() {
        return count;
    }

    public List<DiseaseEntity> getItems() {
        return items;
    }
}
