/*
 * Reply to the message-list call: the messages of the asked page in msg_list and a separate
 * total_count.
 */
package com.brivarex.doctor.service.mvp.model.api.net.response;

import com.brivarex.doctor.service.mvp.model.api.entity.MsgBox;

import java.util.List;

public class GetMsgListResponse {

    private List<MsgBox> msg_list;
    private int total_count;

    public List<MsgBox> getMsg_list() {
        return msg_list;
    }

    public int getTotal_count() {
        return total_count;
    }
}
