/*
 * Holds the timestamps that decide whether detail polling should run: the latest detail message
 * time, a snapshot of it, and a separate last status time. The detail fields share one lock and
 * the status time has another, so the two groups never block each other.
 * updateDetailLastMsgTimeOld copies the latest time into the snapshot. After that,
 * isCanPollingDetail stays false until setDetailLastMsgTime stores a different value.
 */
package com.brivarex.doctor.service.mvp.model.memory;

public class PollingLastTimeManager {

    private Object mDetailObject = new Object();
    private Object mLastStatusObject = new Object();

    private String mDetailLastMsgTime;
    private String mDetailLastMsgTimeOld;
    private String mLastStatusTime;

    private PollingLastTimeManager() {

    }

    public static PollingLastTimeManager getInstance() {
        return PollingLastTimeHolder.mInstance;
    }

    public void updateDetailLastMsgTimeOld() {
        synchronized (mDetailObject) {
            mDetailLastMsgTimeOld = mDetailLastMsgTime;
        }
    }

    public void resetDetailLastMsgTimeOld() {
        synchronized (mDetailObject) {
            mDetailLastMsgTimeOld = "";
        }
    }

    /**
     * Example: with latest "t1" and snapshot "t0" this returns true. After
     * updateDetailLastMsgTimeOld both are "t1", so it returns false. A null latest time always
     * gives false.
     */
    public boolean isCanPollingDetail() {
        synchronized (mDetailObject) {
            return !(mDetailLastMsgTime == null || mDetailLastMsgTime.equals(mDetailLastMsgTimeOld));
        }
    }

    public String getDetailLastMsgTime() {
        synchronized (mDetailObject) {
            return mDetailLastMsgTime;
        }
    }

    public void setDetailLastMsgTime(String detailLastMsgTime) {
        synchronized (mDetailObject) {
            this.mDetailLastMsgTime = detailLastMsgTime;
        }
    }

    public String getLastStatusTime() {
        synchronized (mLastStatusObject) {
            return mLastStatusTime;
        }
    }

    public void setLastStatusTime(String lastStatusTime) {
        synchronized (mLastStatusObject) {
            this.mLastStatusTime = lastStatusTime;
        }
    }

    private static class PollingLastTimeHolder {
        private static final PollingLastTimeManager mInstance = new PollingLastTimeManager();
    }
}
