/*
 * Collects request parameters in a map. Subclasses add them through put, a repeated key replaces
 * its earlier value, and getParams hands back the live map.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2;

import java.util.HashMap;
import java.util.Map;

public class BaseMapReq {
    private Map<String, Object> params;

    public BaseMapReq() {
        params = new HashMap<>();
    }

    protected void put(String key, Object value) {
        params.put(key, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
