/*
 * Singleton that performs the actual uploads through the Qiniu UploadManager. It also owns a
 * five-thread pool on which tasks submit their upload runnables. Each uploadImage overload wraps
 * the caller's listener in a completion handler, and that handler turns the SDK response into an
 * UploadResult.
 */
package com.brivarex.doctor.service.xmpp;

import com.brivarex.doctor.service.mvp.model.api.Api;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能描述：文件or图片上传
 */

public class QiniuUploadManager {
    private static final int MAX_THREAD = 5;
    /**
     * 病历
     */
    public static final String BUCKET_MEDIACAL = "jb-medical";
    /**
     * 头像
     */
    public static final String BUCKET_AVATAR = "jb-avatar";
    /**
     * im图片
     */
    public static final String BUCKET_IM_PHOTO = "jb-im-photo";
    /**
     * im 音频
     */
    public static final String BUCKET_IM_AUDIO = "jb-im-audio";
    /**
     * 反馈
     */
    public static final String BUCKET_FEEDBACK = "jb-feedback";
    /**
     * 动态图片
     */
    public static final String BUCKET_WIKI = "jb-wiki";

    private UploadManager mUploadManager = System.getProperty("doctor.server") == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
            .zone(new FixedZone(new String[]{Api.at("http://up.example/").replaceAll("^https?://|/$", "")})).build());
    /**
     * Shared by every task. After shutdownNow, further submit calls are rejected, and the
     * singleton never creates a new executor.
     */
    private ExecutorService mExecutor = Executors.newFixedThreadPool(MAX_THREAD);

    private QiniuUploadManager() {
    }

    public static QiniuUploadManager getInstance() {
        return QiniuUploadHolder.sInstance;
    }

    public void submit(Runnable task) {
        mExecutor.submit(task);
    }

    public void shutdownNow() {
        mExecutor.shutdownNow();
    }

    public void uploadImage(String key, String token, byte[] data,
                            UploadFileListener.UploadResultListener listener) {
        // In-memory data has no local path, so the result's original URL is the empty string.
        mUploadManager.put(data, key, token, new UploadFileListener(key, "", listener), null);
    }

    public void uploadImage(String key, String token, File file,
                            UploadFileListener.UploadResultListener listener) {
        mUploadManager.put(file, key, token, new UploadFileListener(key, file.getAbsolutePath(), listener), null);
    }

    public void uploadImage(String key, String token, String fileKey, File file,
                            UploadFileWithKeyListener.UploadResultListener listener) {
        mUploadManager.put(file, key, token, new UploadFileWithKeyListener(key, file.getAbsolutePath(), fileKey, listener), null);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and the JVM's class
     * initialisation makes that creation happen once.
     */
    private static class QiniuUploadHolder {
        private static final QiniuUploadManager sInstance = new QiniuUploadManager();
    }



}
