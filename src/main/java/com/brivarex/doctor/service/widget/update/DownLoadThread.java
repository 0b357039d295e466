/*
 * Downloads the APK at VersionInfo.appurl into a "my" directory under the external storage root
 * and reports progress to a listener on the main thread. run executes on a worker thread and posts
 * messages to a Handler bound to the main looper. DownloadHandler turns those messages into
 * listener calls. Progress is posted after each read, and success carries the directory path when
 * the stream ends. DOWNLOAD_COMPLETE is posted last on every path, including failure and unmounted
 * storage.
 */
package com.brivarex.doctor.service.widget.update;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载对应的版本安装包
 *
 */
public class DownLoadThread implements Runnable {

    private CheckVersion.VersionInfo mVersionInfo;
    /**
     * Bound to the main looper so listener callbacks may touch views.
     */
    private Handler mHandler;
    /**
     * Volatile so a write from another thread is seen by the read loop; it is checked after each
     * written chunk, and when true the loop stops without posting success.
     */
    private volatile boolean mCancelUpdate = false;

    /**
     * Message codes matched in DownloadHandler's switch; they only need to differ from each other.
     */
    private static final int DOWNLOAD = 35;
    /**下载成功*/
    private static final int DOWNLOAD_SUCCESS = 36;
    /**下载完成*/
    private static final int DOWNLOAD_COMPLETE = 37;

    public DownLoadThread(CheckVersion.VersionInfo versionInfo, DownloadListener downloadListener) {
        mVersionInfo = versionInfo;
        mHandler = new DownloadHandler(Looper.getMainLooper(), downloadListener);
    }

    @Override
    public void run() {
        InputStream is = null;
        int length;
        byte[] buf = new byte[2048];
        FileOutputStream fos = null;
        try {
            // When storage is not mounted nothing is downloaded, and only DOWNLOAD_COMPLETE is
            // posted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory() + "/";
                String str = path + "my";
                HttpURLConnection httpConnection = (HttpURLConnection) new URL(mVersionInfo.appurl)
                        .openConnection();

                // Connect and read timeouts of 1000*60*5 = 300000 ms, five minutes each.
                httpConnection.setConnectTimeout(1000*60*5);
                httpConnection.setReadTimeout(1000*60*5);
                httpConnection.connect();
                // This is -1 when the server sends no length, and progress then reports 0.
                int tmpLength = httpConnection.getContentLength();
                is = httpConnection.getInputStream();
                File file = new File(str);
                // mkdir creates a single level; failure is only logged, and opening the file below
                // then throws into the catch.
                if (!file.exists() && !file.mkdir()) {
                    Log.d("Test", "create dir failed");
                }
                // The file is named appname, so installApk rebuilds the same path from the
                // directory plus appname.
                File file1 = new File(str, mVersionInfo.appname);
                fos = new FileOutputStream(file1);
                int count = 0;
                while (true) {
                    length = is.read(buf);
                    count += length;
                    Message msg = mHandler.obtainMessage();
                    msg.what = DOWNLOAD;
                    // Float division avoids integer truncation: 1024000 read of 2048000 gives
                    // 0.5*100 = 50.
                    int per = tmpLength > 0 ? (int) ((count / (float) tmpLength)*100) : 0;
                    msg.obj = per;
                    mHandler.sendMessage(msg);

                    // For a non-empty buffer read returns at least one byte or -1, so the else
                    // branch means end of stream.
                    if (length > 0) {
                        fos.write(buf, 0, length);
                        if (mCancelUpdate){
                            break;
                        }
                    } else {
                        Message msgSuc = mHandler.obtainMessage();
                        msgSuc.what = DOWNLOAD_SUCCESS;
                        // The directory, not the file, is sent; the receiver appends appname.
                        msgSuc.obj = str;
                        mHandler.sendMessage(msgSuc);
                        break;
                    }
                }
                fos.flush();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so both streams are released before
            // DOWNLOAD_COMPLETE is posted.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Posted after any success message, so the listener's complete call always comes last.
        mHandler.sendEmptyMessage(DOWNLOAD_COMPLETE);
    }

    /**
     * 下载监听
     */
    public interface DownloadListener {
        /**下载中*/
        void downloading(int progress);

        /**下载成功*/
        void downloadSuccess(String filepath);

        /**下载完成*/
        void complete();
    }

    /**
     * 下载的handler
     */
    private static class DownloadHandler extends Handler{
        private DownloadListener mDownloadListener;

        public DownloadHandler(Looper looper, DownloadListener downloadListener){
            super(looper);
            this.mDownloadListener = downloadListener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Casts match what run puts in obj: an Integer percentage for DOWNLOAD and the
            // directory String for DOWNLOAD_SUCCESS.
            switch (msg.what) {
                case DOWNLOAD:
                    if (mDownloadListener != null){
                        mDownloadListener.downloading((Integer) msg.obj);
                    }
                    break;
                case DOWNLOAD_SUCCESS:
                    if (mDownloadListener != null){
                        mDownloadListener.downloadSuccess((String) msg.obj);
                    }
                    break;
                case DOWNLOAD_COMPLETE:
                    if (mDownloadListener != null){
                        mDownloadListener.complete();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
