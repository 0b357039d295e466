/*
 * Template for an upload job on the shared pool. run passes the stored key, token and listener to
 * uploadRun, and a subclass decides there what to upload. With the protected no-argument
 * constructor, all three fields stay null.
 */
package com.brivarex.doctor.service.xmpp;

public abstract class UploadRunnable implements Runnable {
    private String key;
    private String token;
    private UploadFileListener.UploadResultListener mUploadResultListener;

    public UploadRunnable(String key, String token, UploadFileListener.UploadResultListener listener) {
        this.key = key;
        this.token = token;
        this.mUploadResultListener = listener;
    }

    protected UploadRunnable() {
    }

    @Override
    public void run() {
        uploadRun(key, token, mUploadResultListener);
    }

    public abstract void uploadRun(String key, String token, UploadFileListener.UploadResultListener listener);
}
