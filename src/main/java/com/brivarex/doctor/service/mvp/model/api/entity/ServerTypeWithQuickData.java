/*
 * Pairs a list of ServerType entries with a quick-consult support value, where SUPPORT_NO (0) and
 * SUPPORT_YES (1) name the two states. The list is stored and returned as the same reference.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.List;

public class ServerTypeWithQuickData {
    public static final int SUPPORT_NO = 0;
    public static final int SUPPORT_YES = 1;

    private List<ServerType> requests;
    private int support_quick_consult;  //快捷便捷医生  1 支持  0 不支持

    public List<ServerType> getRequests() {
        return requests;
    }

    public void setRequests(List<ServerType> requests) {
        this.requests = requests;
    }

    public int getSupport_quick_consult() {
        return support_quick_consult;
    }

    public void setSupport_quick_consult(int support_quick_consult) {
        this.support_quick_consult = support_quick_consult;
    }
}
