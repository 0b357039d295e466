/*
 * Uploads a list of image files. It compresses them with Luban, derives a remote key per
 * compressed file, and submits one runnable per file to the shared upload pool. Each completion
 * stores its result in the map that BaseTask.call polls.
 */
package com.brivarex.doctor.service.xmpp;

import com.brivarex.doctor.service.app.MainApp;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import top.zibin.luban.Luban;

public class UploadImageTask extends BaseTask<File> {

    public UploadImageTask(List<File> uploadList) {
        super(uploadList);
    }

    @Override
    public void realUploadList(final Map<String, UploadResult> resultMap) throws IOException {
        // Compression runs synchronously on the calling thread. An IOException from it propagates
        // out of call. ignoreBy(200) sets Luban's size threshold, below which files are left
        // uncompressed.
        List<File> compressList = Luban.with(MainApp.getInstance())
                .ignoreBy(200)
                .load(getUploadList()).get();
        for (File file : compressList) {
            // The hash is taken from the compressed file, so the key reflects the bytes actually
            // uploaded. The original URL recorded later is also the compressed file's path.
            final String key = generateFilePath(file, "jpg");
            Timber.d("key=======" + key);
            UploadRunnable runnable = new UploadImageRunnable(file, key, getToken(),
                    new UploadFileListener.UploadResultListener() {
                        @Override
                        public void onResult(String key, UploadResult uploadResult) {
                            Timber.d("key=" + key + "   +isOk=" + uploadResult.isSuccess() +
                                    "   result=" + uploadResult.getPreFixUrl() + uploadResult.getRemoteKeyUrl() +
                                    "  original=" + uploadResult.getOriginalUrl());
                            // Runs on an upload callback thread. Two identical files hashed in the
                            // same millisecond share a key, and handUploadResult keeps both by
                            // prefixing the second one.
                            handUploadResult(resultMap, key, uploadResult);
                        }
                    });
            QiniuUploadManager.getInstance().submit(runnable);
        }
    }

    /**
     * Supplies the file that the UploadRunnable template's uploadRun sends, through the File
     * overload of uploadImage.
     */
    private static class UploadImageRunnable extends UploadRunnable {
        private File mFile;

        public UploadImageRunnable(File file, String key, String token, UploadFileListener.UploadResultListener listener) {
            super(key, token, listener);
            this.mFile = file;
        }

        @Override
        public void uploadRun(String key, String token, UploadFileListener.UploadResultListener listener) {
            QiniuUploadManager.getInstance().uploadImage(key, token, mFile, listener);
        }
    }


}
