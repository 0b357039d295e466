/*
 * Non-cancelable dialog that shows a new version's name and description. On an update tap it
 * switches to a progress view and runs DownLoadThread on a new thread. The download callbacks
 * reach it on the main thread through DownLoadThread's handler. It updates the progress bar,
 * starts the APK installer on success and dismisses itself on completion. updateVersionInfo must
 * supply the version before the update tap can do anything.
 */
package com.brivarex.doctor.service.widget.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

import java.io.File;

/**
 * 升级对话框
 *
 */
public class UpdateVersionDialog extends BaseDialog implements View.OnClickListener {
    private TextView mTvVersionCode;
    private LinearLayout mLayoutVersionIntro;
    private TextView mTvVersionIntro;
    private TextView mTvUpdate;
    /**
     * Set by updateVersionInfo; the update button ignores taps while it is null.
     */
    private CheckVersion.VersionInfo mVersionInfo;
    private LinearLayout mLayoutDownloading;
    private TextView mTvDownloadProgress;
    private ProgressBar mPbDownloading;
    private ImageView mIvClose;

    public UpdateVersionDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_version_update;
    }

    @Override
    public void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mTvVersionCode = findViewById(R.id.tv_version_code);
        mLayoutVersionIntro = findViewById(R.id.layout_version_intro);
        mTvVersionIntro = findViewById(R.id.tv_version_intro);
        mTvUpdate = findViewById(R.id.tv_update);
        mLayoutDownloading = findViewById(R.id.layout_downloading);
        mTvDownloadProgress = findViewById(R.id.tv_download_progress);
        mPbDownloading = findViewById(R.id.pb_downloading);
        // Lets long descriptions scroll inside the fixed-size TextView.
        mTvVersionIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvUpdate.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // Back key and outside taps are disabled, so the close icon is the only way out, and it is
        // hidden once a download starts.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == mTvUpdate){
            if (mVersionInfo == null){
                return;
            }
            mLayoutDownloading.setVisibility(View.VISIBLE);
            mLayoutVersionIntro.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the layout in place while preventing closing
            // mid-download.
            mIvClose.setVisibility(View.INVISIBLE);
            DownLoadThread downLoadThread = new DownLoadThread(mVersionInfo, new DownLoadThread.DownloadListener() {

                @Override
                public void downloading(int progress) {
                    // The percent sign is appended outside the format string so it is not read as
                    // a specifier: progress 50 shows "下载进度50%".
                    mTvDownloadProgress.setText(String.format("下载进度%d", progress)+"%");
                    mPbDownloading.setProgress(progress);
                }

                @Override
                public void downloadSuccess(String filepath) {
                    // filepath is the download directory; installApk appends appname to it.
                    installApk(filepath);
                }

                @Override
                public void complete() {
                    // Also runs after a successful download, closing the dialog once the installer
                    // intent has been sent.
                    dismiss();
                }
            });
            Thread updateThread = new Thread(downLoadThread);
            updateThread.start();
        }else if (v == mIvClose){
            this.dismiss();
        }
    }

    /**
     * 更新版本信息
     */
    public void updateVersionInfo(CheckVersion.VersionInfo versionInfo){
        mVersionInfo = versionInfo;
        // A null argument clears the stored info and leaves the texts unchanged.
        if (versionInfo != null){
            mTvVersionCode.setText(versionInfo.versionname);
            mTvVersionIntro.setText(versionInfo.desc);
        }
    }

    /**
     * 安装APK
     *
     */
    private void installApk(String paths) {
        // Same directory plus appname path that DownLoadThread wrote.
        File file = new File(paths, mVersionInfo.appname);
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予读取权限
            Uri apkUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationInfo().processName+".fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // setFlags replaces all flags, so NEW_TASK is set only on this pre-N branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
        }

        getContext().startActivity(intent);
    }
}
