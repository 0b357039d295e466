/*
 * Outcome of one upload. It holds the success flag, the remote URL prefix and key path (which,
 * joined, give the uploaded file's address), the local source path, and, for keyed uploads, the
 * caller's file key.
 */
package com.brivarex.doctor.service.xmpp;

/**
 * 上传完成结果
 */
public class UploadResult {
    private boolean isSuccess;
    private String mPreFixUrl;
    private String mRemoteKeyUrl;
    private String mOriginalUrl;

    /**
     * Set only by UploadFileWithKeyListener, so results from UploadFileListener keep null here.
     */
    private String fileKey;


    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getPreFixUrl() {
        return mPreFixUrl;
    }

    public void setPreFixUrl(String preFixUrl) {
        this.mPreFixUrl = preFixUrl;
    }

    public String getRemoteKeyUrl() {
        return mRemoteKeyUrl;
    }

    public void setRemoteKeyUrl(String remoteKeyUrl) {
        this.mRemoteKeyUrl = remoteKeyUrl;
    }

    public String getOriginalUrl() {
        return mOriginalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.mOriginalUrl = originalUrl;
    }


    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
