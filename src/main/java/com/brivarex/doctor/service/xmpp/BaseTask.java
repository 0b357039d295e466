/*
 * Runs a batch upload as a Callable. A subclass's realUploadList starts one asynchronous upload
 * per item, and each completion callback records an UploadResult in a shared map. call then polls
 * that map until it holds as many entries as the upload list has items, and returns it. The token
 * must be set before call runs, because subclasses read it through getToken when they build
 * uploads. Remote keys combine a date folder, the current time and a content hash.
 */
package com.brivarex.doctor.service.xmpp;

import com.qiniu.android.utils.Etag;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public abstract class BaseTask<T> implements Callable<Map<String, UploadResult>> {

    private List<T> mUploadList;
    private String token;

    public BaseTask(List<T> uploadList) {
        this.mUploadList = uploadList;
    }

    protected BaseTask() {
    }

    public List<T> getUploadList() {
        return mUploadList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public abstract void realUploadList(Map<String, UploadResult> resultMap) throws IOException;

    protected String generateDataPath(byte[] data, String exf) throws IOException {
        return generateFilePath() + Etag.data(data) + "." + exf;
    }

    protected String generateFilePath(File file, String exf) throws IOException {
        return generateFilePath() + Etag.file(file) + "." + exf;
    }

    /**
     * Builds Y/M/D/<millis>_ from a single clock read, so the folder and the stamp agree.
     * Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so the third month is
     * written as 3.
     */
    private String generateFilePath() {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(timeInMillis);
        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(Calendar.YEAR))
                .append("/").append(calendar.get(Calendar.MONTH) + 1)
                .append("/").append(calendar.get(Calendar.DATE)).append("/")
                .append(timeInMillis).append("_");
        return sb.toString();
    }

    /**
     * A key that is already present gets a millisecond prefix, so the result still adds an entry.
     * call counts entries, so an overwrite would leave it waiting for a result that never adds to
     * the count.
     */
    protected void handUploadResult(Map<String, UploadResult> resultMap, String key, UploadResult result) {
        if (!resultMap.containsKey(key)) {
            resultMap.put(key, result);
        } else {
            resultMap.put(System.currentTimeMillis() + "_" + key, result);
        }
    }

    @Override
    public Map<String, UploadResult> call() throws Exception {
        // Synchronized because callbacks write from upload threads while this thread reads the
        // size. An empty upload list equals the empty map at once, so call returns immediately.
        Map<String, UploadResult> resultMap = Collections.synchronizedMap(new HashMap<String, UploadResult>());
        try {
            realUploadList(resultMap);
            List uploadList = getUploadList();
            // 等待所有上传回调返回结果
            while (resultMap.size() != uploadList.size()) {
                Thread.sleep(200);
            }
        } catch (IOException e) {
            // An IOException is logged and passed on to the caller.
            e.printStackTrace();
            throw e;
        }
        return resultMap;
    }
}
