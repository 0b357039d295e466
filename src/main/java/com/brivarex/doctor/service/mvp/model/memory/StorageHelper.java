/*
 * Keeps a push id in memory only, in a single holder-created instance. Nothing is written to
 * storage, so the value lasts only as long as the process, and clear resets it to null.
 */
package com.brivarex.doctor.service.mvp.model.memory;

public class StorageHelper {

    private String mPushId;

    private StorageHelper() {

    }

    public static StorageHelper getInstance() {
        return StorageHolder.mInstance;
    }

    public String getPushId() {
        return mPushId;
    }

    public void setPushId(String pushId) {
        this.mPushId = pushId;
    }

    public void clear() {
        mPushId = null;
    }

    private static class StorageHolder {
        private static final StorageHelper mInstance = new StorageHelper();
    }

}
