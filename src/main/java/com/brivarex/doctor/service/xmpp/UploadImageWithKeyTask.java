/*
 * Uploads images given as a map from caller keys to files, without compression. Each upload
 * carries its caller key through to its UploadResult as the file key. Results are stored under
 * generated remote paths, so the file key is how the caller matches them.
 */
package com.brivarex.doctor.service.xmpp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class UploadImageWithKeyTask extends BaseTask<File> {

    private Map<String, File> uploadList;

    public UploadImageWithKeyTask(Map<String, File> uploadList) {
        // The map's values become BaseTask's list, so call waits for exactly one result per map
        // entry. The map itself is kept so realUploadList can read each entry's key.
        this(new ArrayList(uploadList.values()));
        this.uploadList = uploadList;
    }

    private UploadImageWithKeyTask(List<File> uploadList) {
        super(uploadList);
    }

    @Override
    public void realUploadList(final Map<String, UploadResult> resultMap) throws IOException {
        for (Map.Entry<String, File> entry : uploadList.entrySet()) {
            // The hash is taken from the original file, since this task skips compression.
            final String key = generateFilePath(entry.getValue(), "jpg");
            Timber.d("key=======" + key);
            // Passing entry.getKey() as the file key puts it on this entry's result.
            UploadImageRunnable runnable = new UploadImageRunnable(entry.getValue(), key, getToken(), entry.getKey(),
                    new UploadFileWithKeyListener.UploadResultListener() {
                        @Override
                        public void onResult(String key, UploadResult uploadResult) {
                            Timber.d("key=" + key + "   +isOk=" + uploadResult.isSuccess() +
                                    "   result=" + uploadResult.getPreFixUrl() + uploadResult.getRemoteKeyUrl() +
                                    "  original=" + uploadResult.getOriginalUrl());
                            handUploadResult(resultMap, key, uploadResult);
                        }
                    });
            QiniuUploadManager.getInstance().submit(runnable);
        }
    }

    /**
     * Implements Runnable directly rather than extending UploadRunnable, because that template
     * only carries the UploadFileListener listener type, and this task needs the with-key
     * listener.
     */
    private static class UploadImageRunnable implements Runnable {
        private File mFile;
        private String key;
        private String token;
        private String fileKey;
        private UploadFileWithKeyListener.UploadResultListener mUploadResultListener;

        public UploadImageRunnable(File file, String key, String token, String filekey, UploadFileWithKeyListener.UploadResultListener listener) {
            this.mFile = file;
            this.key = key;
            this.token = token;
            this.fileKey = filekey;
            this.mUploadResultListener = listener;
        }

        @Override
        public void run() {
            QiniuUploadManager.getInstance().uploadImage(key, token, fileKey, mFile, mUploadResultListener);
        }
    }
}
