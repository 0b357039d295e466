package com.brivarex.doctor.service.mvp.model.api.netv2.response;

import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;

import java.util.ArrayList;

/**
 * One poll of a consultation: its state and the messages newer than the last search time.
 */
public class PollingDetailRes {

    private int state;
    private ArrayList<MessageInfo> msgs;

    public int getState() {
        return state;
    }

    public ArrayList<MessageInfo> getMsgs() {
        return msgs;
    }
}
