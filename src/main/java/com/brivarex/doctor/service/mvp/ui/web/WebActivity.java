/*
 * Hosts one WebView, built in code, for a page whose title and address come from the launch
 * Intent, under a title bar with back, refresh and close buttons. initData builds the view through
 * createWebView and passes in an IWebStateListener that drives the progress bar, the close button
 * and, when asked, the title text. It then adds the view to the root layout and loads the address.
 * Once the page can go back no further, back and close both check the optional mBackData, which
 * can turn leaving into a confirmation dialog. Page file-upload requests are parked in one of two
 * callback fields and answered through a photo picker and onActivityResult. onDestroy tears down
 * the WebView and all cookies.
 */
package com.brivarex.doctor.service.mvp.ui.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.GlideEngine;
import com.brivarex.doctor.service.mvp.model.JSBackDialogData;
import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.PermissionUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.widget.dialog.SelectPhotoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

public class WebActivity extends YBaseActivity {

    /**
     * Intent extra keys that initData reads back; getLauncherIntent fills all three.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_ASYN_TITLE = "asyn_title";

    /**
     * Built in initData with a listener that only logs the error through Timber.
     */
    private RxErrorHandler errorHandler;
    /**
     * Set by onBackPressed when it steps back in the WebView history; onPageFinished reads it to
     * decide whether the close button shows.
     */
    private boolean mHasGoBack;
    /**
     * When true, non-empty titles reported by the page replace the title passed in the Intent.
     */
    private boolean mAsyncTitle;

    @BindView(R.id.web_progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_title_bar_title)
    TextView mTvTitleBarTitle;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    @BindView(R.id.tv_close)
    TextView mTvClose;

    /**
     * Not bound from the layout: created in initData, added to mLlRoot and set to null by
     * destroyWebView, which is why other methods check it for null.
     */
    WebView mWebView;

    /**
     * When non-null, leaving from the first page goes through a dialog built from its message and
     * title; if its message is null, back and close do nothing.
     */
    private JSBackDialogData mBackData;
    /**
     * Kept so the cancel lambda can dismiss the dialog it belongs to; onBackPressed and
     * showCloseDialog both overwrite it.
     */
    private CommonDialog backDialog;

    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Passed to PictureSelector by both the album path and the camera path, and matched in
     * onActivityResult.
     */
    private static final int IMAGE_REQUEST_CODE = 10001;
    /**
     * Pending upload callbacks: uploadMessageAboveL comes from onShowFileChooser and takes an
     * array, uploadMessage comes from the openFileChooser overloads and takes a single Uri. Each
     * is set to null right after onReceiveValue, so the page gets one answer per request.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;
    ValueCallback<Uri> uploadMessage;

    /**
     * Same as the four-argument form with asyncTitle false, so the given title stays fixed.
     */
    public static Intent getLauncherIntent(Context context, String title, String url) {
        return getLauncherIntent(context, title, url, false);
    }

    /**
     * Builds an explicit Intent carrying the three extras; the url is stored as given and is
     * passed through Api.at only in initData.
     */
    public static Intent getLauncherIntent(Context context, String title, String url, boolean asyncTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ASYN_TITLE, asyncTitle);
        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        this.errorHandler = RxErrorHandler.builder().with(this).responseErrorListener((context, t) -> {
            Timber.e(t);
        }).build();
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // The value returned by Api.at is what both the cookie check and loadUrl receive.
        String url = Api.at(getIntent().getStringExtra(EXTRA_URL));
        mAsyncTitle = getIntent().getBooleanExtra(EXTRA_ASYN_TITLE, false);

        mTvTitleBarTitle.setText(title);

        // The listener's methods only touch the title-bar views; createWebView hands it to the
        // page clients it installs.
        mWebView = createWebView(new IWebStateListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
                // The close button shows only after at least one back step inside the WebView; on
                // a page chain with no back step it stays hidden.
                mTvClose.setVisibility(mHasGoBack ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String tt) {
                // Empty titles are skipped so a blank report never clears the bar; without
                // mAsyncTitle the Intent title is kept.
                if (!TextUtils.isEmpty(tt) && mAsyncTitle) {
                    mTvTitleBarTitle.setText(tt);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebChromeClient reports progress as a value from 0 to 100.
                mProgressBar.setProgress(newProgress);
            }
        });

        // Full-size params make the WebView fill mLlRoot.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLlRoot.addView(mWebView, params);

        // Cookies are written only for addresses that contain the domain from WebCookieHelper, and
        // before loadUrl, so the first request can already carry them.
        if (!TextUtils.isEmpty(url) && url.contains(WebCookieHelper.getJBTDomain())) {
            WebCookieHelper.saveCookies(this, url);
        }

        if (mWebView != null) {
            mWebView.loadUrl(url);
        }

    }


    /**
     * Passing null restores plain back and close behaviour with no dialog.
     */
    public void setBackData(JSBackDialogData backData) {
        this.mBackData = backData;
    }


    private void updateTitleWidth() {
        if (mTvClose.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) mTvTitleBarTitle.getLayoutParams();
            titleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            titleLayoutParams.leftMargin = DisplayUtil.dip2px(this, 100);
            titleLayoutParams.rightMargin = DisplayUtil.dip2px(this, 80);
            titleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mTvTitleBarTitle.setLayoutParams(titleLayoutParams);
            mTvTitleBarTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else {
            RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) mTvTitleBarTitle.getLayoutParams();
            titleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            titleLayoutParams.leftMargin = DisplayUtil.dip2px(this, 70);
            titleLayoutParams.rightMargin = DisplayUtil.dip2px(this, 50);
            mTvTitleBarTitle.setLayoutParams(titleLayoutParams);
            mTvTitleBarTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        // Layout resource handed to the base activity; it must hold every id that
        // WebActivity_ViewBinding looks up.
        return R.layout.activity_web;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * One handler serves all three title-bar buttons: back takes the same path as the system back
     * key, close skips the page history and goes straight to the confirmation logic, and refresh
     * reloads the current page.
     */
    @OnClick({R.id.iv_back, R.id.iv_refresh, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_close:
                showCloseDialog();
                break;
            case R.id.iv_refresh:
                if (mWebView != null) {
                    mWebView.reload();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // The WebView resumes after the activity and pauses before it, so page timers and
        // animations stop while the activity is not in front.
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy while the activity is still intact.
        destroyWebView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //覆写返回键 如果有上个web页面可返回 则返回上个web页面
        if (mWebView != null && mWebView.canGoBack()) {
            // Recorded so the page returned to shows the close button on finish, which offers a
            // way out without walking the whole history.
            mHasGoBack = true;
            mWebView.goBack();
        } else {
            //Web退到第一层的时候，按返回键退出Activity
            if (mBackData == null) {
                super.onBackPressed();
            } else {
                // With back data present but no message, the key press is consumed and the
                // activity stays open.
                if (mBackData.getMsg() != null) {
                    // The confirm action calls the superclass back handling through
                    // super::onBackPressed, which skips this override and so does not check the
                    // WebView history again; cancel only dismisses the dialog.
                    backDialog = DialogUtils.showCommonDialog(
                            this,
                            mBackData.getMsg(),
                            mBackData.getTitle(),
                            true,
                            super::onBackPressed,
                            () -> {
                                backDialog.dismiss();
                            });
                    backDialog.show();
                }
            }
        }
    }


    /**
     * Same dialog as the back path, but confirm calls finish directly, so how far the page history
     * goes does not matter.
     */
    private void showCloseDialog() {
        if (mBackData == null) {
            finish();
        } else {
            if (mBackData.getMsg() != null) {
                backDialog = DialogUtils.showCommonDialog(
                        this,
                        mBackData.getMsg(),
                        mBackData.getTitle(),
                        true,
                        this::finish,
                        () -> {
                            backDialog.dismiss();
                        });
                backDialog.show();
            }
        }
    }

    /**
     * Steps run in order: blank the page, clear cookies, detach the view, stop loading and
     * scripts, clear state, drop both clients, then destroy. Any exception is caught and printed,
     * so onDestroy still reaches super.
     */
    private void destroyWebView() {
        try {
            if (this.mWebView == null) {
                return;
            }

            // Loading about:blank replaces the current page before teardown, so its scripts stop.
            this.mWebView.loadUrl("about:blank");

            // Clears every cookie in the app's CookieManager, not only this page's, including
            // those written in initData.
            removeCookie(this);
            // WebView.destroy expects the view to be out of the view tree first.
            if (this.mWebView.getParent() != null) {
                ((ViewGroup) this.mWebView.getParent()).removeView(this.mWebView);
            }
            this.mWebView.stopLoading();
            this.mWebView.getSettings().setJavaScriptEnabled(false);
            this.mWebView.clearHistory();
            this.mWebView.clearView();
            this.mWebView.removeAllViews();

            // With both clients removed, late callbacks cannot reach the listener that updates
            // this activity's views.
            this.mWebView.setWebChromeClient(null);
            this.mWebView.setWebViewClient(null);
            this.mWebView.destroy();

            // Once this is null, later lifecycle calls and the refresh click skip the WebView.
            this.mWebView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * CookieSyncManager.getInstance throws unless createInstance ran first; sync then pushes the
     * removal through.
     */
    private void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @SuppressLint("AddJavascriptInterface")
    private WebView createWebView(IWebStateListener stateListener) {
        // Built on the application context rather than the activity; the JS bridge, download
        // listener and file chooser set up below still refer to this activity.
        WebView webView = new WebView(getApplicationContext());

        // Wrapped so a failure in this setting does not stop the view from being built.
        try {
            webView.getSettings()
                    .setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.getSettings().setJavaScriptEnabled(true);

        // 移除系统内置的 JavaScript 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.getSettings().setSavePassword(false);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden; wide viewport plus
        // overview mode fit wide pages to the screen width.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBlockNetworkImage(false);
        try {
            // Wrapped so a failure here does not stop the rest of the setup.
            webView.getSettings().setDisplayZoomControls(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setWebChromeClient(
                new CusWebChromeClient.Builder()
                        .withWebStateListener(stateListener)
                        .build());


        // The view client gets the same listener as the chrome clients.
        webView.setWebViewClient(new CusWebViewClient.Builder().withWebStateListener(stateListener).build());


        // Downloads started by the page go to WebDownloadListener, which gets this activity.
        webView.setDownloadListener(new WebDownloadListener(this));

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAppCacheEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes. getDir creates the folder if it is missing, as
        // app_cache under the app's private data directory.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // Geolocation data goes in a private app_database folder, created by getDir if it is
        // missing.
        webView.getSettings().setGeolocationDatabasePath(databasePath);
        webView.getSettings().setGeolocationEnabled(true);

        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // The marker check stops the suffix from being added twice. The suffix carries the app's
        // version name and code: for name 2.1 and code 21 the string ends with Android/2.1
        // version_num/21.
        String userAgent = webView.getSettings().getUserAgentString();
        if (!userAgent.contains(";NorviDorTong jambo_doctor Android/")) {
            userAgent += ";" + "allowCheckMethod;" + "NorviDorTong jambo_doctor Android/" + DeviceUtils.getVersionName(this) + " " + "version_num/" + DeviceUtils.getVersionCode(this);
            webView.getSettings().setUserAgentString(userAgent);
        }
        // Scripts reach this bridge as window.AndroidJS; its show and stop loading callbacks map
        // onto the activity's own loading indicator.
        JsBridgeInterface jsBridgeInterface = new JsBridgeInterface(this);
        jsBridgeInterface.setViewInterface(new JsBridgeInterface.ViewInterface() {
            @Override
            public void showLoading() {
                WebActivity.this.showLoading();
            }

            @Override
            public void stopLoading() {
                WebActivity.this.hideLoading();
            }
        });
        webView.addJavascriptInterface(jsBridgeInterface, "AndroidJS");

        // This chrome client is the one installed on the returned view: it handles file chooser
        // requests and forwards progress and title to stateListener.
        webView.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser methods are not overrides: older WebView builds look them up
            // by name. Each signature stores the single-Uri callback and opens the picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                uploadMessage = uploadMsg;
                openPicChoose();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

                uploadMessage = uploadMsg;
                openPicChoose();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {

                uploadMessage = uploadMsgs;
                openPicChoose();
            }

            // Returning true means this code now owns filePathCallback and must call
            // onReceiveValue on it; the cancel listener or onActivityResult does that.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                Timber.d("点击选择图片");
                uploadMessageAboveL = filePathCallback;
                openPicChoose();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Forwarded so the progress bar and title still update through this client.
                stateListener.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                stateListener.onReceivedTitle(view, title);
            }
        });
        return webView;
    }

    /**
     * Both menu paths ask for permissions first and then open a single-image PictureSelector whose
     * result comes back under IMAGE_REQUEST_CODE. If the dialog is cancelled, the pending callback
     * is answered with null.
     */
    private void openPicChoose() {

        SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(this);
        selectPhotoDialog.setMenuClick(new SelectPhotoDialog.MenuClick() {
            @Override
            public void onAlbumMenuClick() {
                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // One image from the gallery, with no crop and with compression on;
                        // onActivityResult reads the compressed path.
                        PictureSelector.create(WebActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(false)
                                .maxSelectNum(1)
                                .circleDimmedLayer(true)
                                .withAspectRatio(1, 1)
                                .showCropGrid(false)
                                .showCropFrame(false)
                                .compress(true)
                                .isCamera(false)
                                .forResult(IMAGE_REQUEST_CODE);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        // A plain refusal only shows a toast.
                        ToastUtils.showShort(getString(R.string.msg_request_permissions_failure));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        // A permanent refusal shows a warning that leads to the system settings
                        // page.
                        PermissionUtils.showPermissionWarningAndGoToSettingPage(
                                WebActivity.this,
                                permissions,
                                "请打开读写手机存储权限，否则无法使用相册功能");
                    }
                }, new RxPermissions(WebActivity.this), MainApp.getMainErrorHandler());
            }

            @Override
            public void onCameraMenuClick() {
                PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // Takes a photo with the same single-image, no-crop, compressed setup, so
                        // the result is handled the same way as a gallery pick.
                        PictureSelector.create(WebActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(false)
                                .circleDimmedLayer(true)
                                .withAspectRatio(1, 1)
                                .showCropGrid(false)
                                .compress(true)
                                .showCropFrame(false)
                                .forResult(IMAGE_REQUEST_CODE);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        ToastUtils.showShort(getString(R.string.msg_request_permissions_failure));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        // The message depends on what was refused for good: both permissions,
                        // storage alone, or the camera alone; any other single permission shows
                        // nothing.
                        if (permissions.size() == 2) {
                            PermissionUtils.showPermissionWarningAndGoToSettingPage(
                                    WebActivity.this,
                                    permissions,
                                    "请打开相机和读写手机存储权限，否则无法使用拍照功能");
                        } else if ((permissions.size() == 1) && (permissions.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                            PermissionUtils.showPermissionWarningAndGoToSettingPage(
                                    WebActivity.this,
                                    permissions,
                                    "请打开读写手机存储权限，否则无法使用拍照功能");
                        } else if ((permissions.size() == 1) && (permissions.get(0).equals(Manifest.permission.CAMERA))) {
                            PermissionUtils.showPermissionWarningAndGoToSettingPage(
                                    WebActivity.this,
                                    permissions,
                                    "请打开相机权限，否则无法使用拍照功能");
                        }
                    }
                }, new RxPermissions(WebActivity.this), MainApp.getMainErrorHandler());
            }
        });
        // Answers whichever callback is pending with null, checking the single-Uri one first, and
        // clears it.
        selectPhotoDialog.setOnCancelListener(dialogInterface -> {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        });
        selectPhotoDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Two flows share this callback: a request code defined on JsBridgeInterface reloads the
        // page when it returns OK, and image picks answer the pending upload.
        if (requestCode == JsBridgeInterface.REQUEST_MODIFY_PRESCRIPTION) {
            if (resultCode == RESULT_OK) {
                mWebView.reload();
            }
        } else if (requestCode == IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The array callback is checked before the single-Uri one.
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (localMediaList.size() > 0) {
                        Uri uri = Uri.fromFile(new File(localMediaList.get(0).getCompressPath()));
                        uploadMessage.onReceiveValue(uri);
                        uploadMessage = null;
                    } else {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
            } else {
                // Any result that is not OK, such as leaving the picker without choosing, answers
                // the pending callback with null.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        }

    }

    /**
     * Wraps the first compressed pick in a one-element array, or sends null when the list is empty
     * or the result is not OK; the callback is cleared in every branch.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (uploadMessageAboveL != null) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(intent);
                    if (localMediaList.size() > 0) {
                        Uri[] uri = new Uri[]{Uri.fromFile(new File(localMediaList.get(0).getCompressPath()))};
                        uploadMessageAboveL.onReceiveValue(uri);
                        uploadMessageAboveL = null;
                    } else {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                }
            } else {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
        }

    }
}
