/*
 * Completion handler for one upload. It converts the SDK's response into an UploadResult and
 * passes it to the caller's listener under the key given at construction.
 */
package com.brivarex.doctor.service.xmpp;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class UploadFileListener implements UpCompletionHandler {

    private String mKey;
    private UploadResultListener mUploadResultListener;
    private String mOriginalUrl;

    public UploadFileListener(String key, String originalUrl, UploadResultListener listener) {
        this.mKey = key;
        this.mOriginalUrl = originalUrl;
        this.mUploadResultListener = listener;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        UploadResult uploadResult = new UploadResult();
        // Missing JSON or missing fields become empty strings, so the check below marks the upload
        // failed.
        String preFixUrl = res != null ? res.optString("url", "") : "";
        String remoteKeyUrl = res != null ? res.optString("key", "") : "";
        if (info != null && info.isOK() && !TextUtils.isEmpty(preFixUrl)
                && !TextUtils.isEmpty(remoteKeyUrl)) {
            uploadResult.setSuccess(info.isOK());
            uploadResult.setPreFixUrl(preFixUrl);
            // The leading slash lets the prefix and key be joined directly. For example, url "P"
            // and key "a/b.jpg" give "P" + "/a/b.jpg".
            uploadResult.setRemoteKeyUrl("/" + remoteKeyUrl);
        } else {
            uploadResult.setSuccess(false);
        }
        // Set on success and failure alike, so the caller can tell which local file a failed
        // result belongs to.
        uploadResult.setOriginalUrl(mOriginalUrl);
        if (mUploadResultListener != null) {
            // Reports mKey, the key generated by the task, rather than the key argument from the
            // SDK. With a null listener the result is dropped.
            mUploadResultListener.onResult(mKey, uploadResult);
        }
    }


    public interface UploadResultListener {
        void onResult(String key, UploadResult uploadResult);
    }
}
