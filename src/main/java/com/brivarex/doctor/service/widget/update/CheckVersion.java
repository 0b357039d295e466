/*
 * Fetches a JSON version descriptor in the background, compares its version code with the
 * installed app's, and shows an upgrade dialog when the remote code is higher. doInBackground
 * calls isUpdate on a worker thread to download and parse the JSON and save results in shared
 * preferences. onPostExecute then shows the dialog, or a toast, on the main thread.
 * showUpdateAppDialog reuses the JSON that an earlier check saved, with no network call, so it
 * only shows a dialog after such a check has stored a newer version. The constructor's context
 * must be an Activity, because onPostExecute casts it.
 */
package com.brivarex.doctor.service.widget.update;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SettingActivity;

import org.json.JSONObject;

/**
 * 获取并检查版本更新信息
 *
 */
public class CheckVersion extends AsyncTask<Void, Void, CheckVersion.VersionInfo> {

    /**
     * Endpoint whose body must be the JSON object that getVersionInfo parses.
     */
    private static final String VERSION_URL = "https://cdn.example/version/app_version.html";
    /**
     * Kept for the task's lifetime and cast to Activity in onPostExecute.
     */
    private Context mContext;

    public CheckVersion(Context context) {
        this.mContext = context;
    }

    /**
     * 快速升级
     */
    public static void showUpdateAppDialog(Context context){
        try {
            int localVersion = DeviceUtils.getVersionCode(context);
            // If this stored string cannot be parsed, getVersionInfo throws and the catch below
            // skips the dialog.
            String value = DataHelper.getStringSF(context, "new_version_info");
            VersionInfo versionInfo =  getVersionInfo(value);
            // Compared with the current install, so a stale stored descriptor shows nothing:
            // stored 12 with installed 12 gives no dialog.
            if(versionInfo.versioncode > localVersion){
                UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(context);
                updateVersionDialog.updateVersionInfo(versionInfo);
                updateVersionDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All five keys are required; getString and getInt throw JSONException when one is missing, so
     * every caller must catch.
     */
    public static VersionInfo getVersionInfo(String JSONObjString) throws Exception {
        JSONObject jSONObject = new JSONObject(JSONObjString);
        VersionInfo info = new VersionInfo();
        info.appname = jSONObject.getString("appname");
        info.versioncode = jSONObject.getInt("versioncode");
        info.versionname = jSONObject.getString("versionname");
        info.appurl = jSONObject.getString("appurl");
        info.desc = jSONObject.getString("desc");
        return info;
    }

    @Override
    protected VersionInfo doInBackground(Void... voids) {
        // A null result stands for both "no newer version" and any failure.
        return isUpdate();
    }

    @Override
    protected void onPostExecute(VersionInfo versionInfo) {
        super.onPostExecute(versionInfo);
        // Showing a dialog on a finishing activity's window can fail, so the result is dropped
        // then.
        if (((Activity)mContext).isFinishing()){
            return;
        }
        showUpdateDialog(mContext, versionInfo);
    }

    /**
     * 获取服务器上的新版本信息
     */
    private VersionInfo isUpdate(){
        try {
            int localVersion = DeviceUtils.getVersionCode(mContext);
            // downloadByte returns null on any exception, which takes the else branch below.
            byte[] jsonByte = DownLoadUtils.downloadByte(VERSION_URL);
            if (jsonByte != null) {
                String JSONObjString = new String(jsonByte, "utf-8");
                VersionInfo versionInfo = getVersionInfo(JSONObjString);
                DataHelper.setStringSF(mContext, "laobai_toast", versionInfo.mLaobaiToast);
                // The remote code is saved whether or not it is newer.
                DataHelper.setIntergerSF(mContext, "new_version_code", versionInfo.versioncode);
                if (versionInfo.versioncode > localVersion) {
                    // The raw JSON is stored only when newer, for showUpdateAppDialog to parse
                    // later.
                    DataHelper.setStringSF(mContext, "new_version_info", JSONObjString);
                    return versionInfo;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置界面更新
     */
    private void showUpdateDialog(Context context, VersionInfo versionInfo) {
        if (versionInfo != null) {
            UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(context);
            updateVersionDialog.updateVersionInfo(versionInfo);
            updateVersionDialog.show();
        } else {
            // Only a check started from SettingActivity reports "already latest"; other callers
            // stay silent.
            if (mContext instanceof SettingActivity) {
                ArmsUtils.makeText(mContext.getApplicationContext(),"当前已是最新版本");
            }
        }
    }

    /**
     * appname doubles as the downloaded file's name and appurl as the APK source used by
     * DownLoadThread.
     */
    public static class VersionInfo {
        public String appname;
        public int versioncode;
        public String versionname;
        public String appurl;
        public String desc;
        public String mLaobaiToast;
    }
}
