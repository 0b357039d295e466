/*
 * Completion handler like UploadFileListener, with one addition: it stamps a caller-chosen file
 * key on each UploadResult. That lets the caller map results, which are stored under generated
 * remote paths, back to its own entries.
 */
package com.brivarex.doctor.service.xmpp;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class UploadFileWithKeyListener implements UpCompletionHandler {

    private String mKey;
    private UploadResultListener mUploadResultListener;
    private String mOriginalUrl;
    private String mFilekey;

    public UploadFileWithKeyListener(String key, String originalUrl, String filekey, UploadResultListener listener) {
        this.mKey = key;
        this.mOriginalUrl = originalUrl;
        this.mFilekey = filekey;
        this.mUploadResultListener = listener;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        UploadResult uploadResult = new UploadResult();
        String preFixUrl = res != null ? res.optString("url", "") : "";
        String remoteKeyUrl = res != null ? res.optString("key", "") : "";
        // Success needs an OK response plus non-empty "url" and "key" fields in the JSON. Anything
        // else yields a failed result.
        if (info != null && info.isOK() && !TextUtils.isEmpty(preFixUrl)
                && !TextUtils.isEmpty(remoteKeyUrl)) {
            uploadResult.setSuccess(info.isOK());
            uploadResult.setPreFixUrl(preFixUrl);
            uploadResult.setRemoteKeyUrl("/" + remoteKeyUrl);
        } else {
            uploadResult.setSuccess(false);
        }
        uploadResult.setOriginalUrl(mOriginalUrl);
        // Set for failures too, so every result can be traced to its caller entry even when the
        // upload failed.
        uploadResult.setFileKey(mFilekey);
        if (mUploadResultListener != null) {
            mUploadResultListener.onResult(mKey, uploadResult);
        }
    }


    public interface UploadResultListener {
        void onResult(String key, UploadResult uploadResult);
    }
}
