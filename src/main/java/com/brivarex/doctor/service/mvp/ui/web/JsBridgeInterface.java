/*
 * Exposes methods to page JavaScript through @JavascriptInterface. A web page can use them to open
 * the consultation and prescription-edit screens, share content, save an image, close the screen
 * or set back-prompt data. JSON arguments are parsed with Gson or JsonUtils, and navigation goes
 * through RouterNav with a Bundle. The context must be an Activity for most calls and a
 * WebActivity for the back prompt. A ViewInterface must be set before a download so loading can be
 * shown and hidden.
 */
package com.brivarex.doctor.service.mvp.ui.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.app.share.CommonShare;
import com.brivarex.doctor.service.app.share.ShareContent;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.app.utils.StoreUtils;
import com.brivarex.doctor.service.mvp.model.JSBackDialogData;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.utils.PermissionUtils;
import com.brivarex.doctor.service.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import timber.log.Timber;

public class JsBridgeInterface {
    Context context;
    /**
     * Request code passed to goForResult in modifyPrescription, so the returning result can be
     * told apart by it.
     */
    public static final int REQUEST_MODIFY_PRESCRIPTION = 3001;

    public JsBridgeInterface(Context context) {
        this.context = context;
    }

    /**
     * Used only by startDownloadFile to show and hide a loading state.
     */
    ViewInterface viewInterface;

    public void setViewInterface(ViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    /**
     * 打开问诊页面
     * @param consultId 就诊id
     */
    @JavascriptInterface
    public void openConsultationPage(String consultId) {
        // Any parse failure, including a null or non-numeric id, shows a toast and logs instead of
        // navigating. For example, "42" becomes 42 under the consultId key.
        Integer id = null;
        try {
            id = Integer.parseInt(consultId);
        }catch (Exception e){
            ArmsUtils.makeText(context, "打开问诊详情失败");
            Timber.e(e);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("consultId",id);
        RouterNav.go(context, "/app/ConsultDtlRpActivity", bundle);
    }

    @JavascriptInterface
    public void modifyPrescription(String data){
        // Gson maps the JSON keys orderNo and rpType onto the fields by name. A null or empty
        // string yields null and returns early, as does a payload without rpType.
        OrderNoAndRpType info = new Gson().fromJson(data, OrderNoAndRpType.class);
        if (info == null || info.getRpType() == null) return;
        Bundle bundle = new Bundle();
        // Fixed extras: time extension is disabled and prescription_type is 2, alongside the
        // parsed rpType and order number.
        bundle.putBoolean("canExtendTime",false);
        bundle.putInt("rpType",info.getRpType());
        bundle.putString("order_no",info.getOrderNo());
        bundle.putInt("prescription_type",2);
        // Requires context to be an Activity, since the edit screen's result comes back to it
        // under REQUEST_MODIFY_PRESCRIPTION.
        RouterNav.goForResult((Activity) context, "/app/ConsultRpEditActivity", bundle, REQUEST_MODIFY_PRESCRIPTION);
    }

    private static class OrderNoAndRpType{
        String orderNo;
        Integer rpType;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public Integer getRpType() {
            return rpType;
        }

        public void setRpType(Integer rpType) {
            this.rpType = rpType;
        }
    }

    @JavascriptInterface
    public void jsBridgeShare(String data) {
        if (TextUtils.isEmpty(data)) return;
        Timber.d(data);
        try {
            // Parse and share-setup failures are caught and only logged, while the outcome of the
            // share itself is reported by the listener's toasts.
            ShareContent sharePackageContent = JsonUtils.fromJson(data, ShareContent.class);
            String platform = sharePackageContent.getPlatform();
            new CommonShare().share(context, sharePackageContent, platform, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtils.showShort("分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Timber.e(throwable);
                    ToastUtils.showShort("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.showShort("取消分享");
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @JavascriptInterface
    public void jsBridgeDownload(String data) {
        if (TextUtils.isEmpty(data)) return;
        Timber.d(data);
        // Only the url field of the share payload is used, and an empty url ends the call without
        // asking for permission.
        String url = JsonUtils.fromJson(data, ShareContent.class).getUrl();
        if (TextUtils.isEmpty(url)) return;
        ((Activity) context).runOnUiThread(() -> {
            // Posted to the UI thread because bridge methods are invoked off it. The permission
            // callback is what starts the download.
            PermissionUtils.request((Activity) context, context -> startDownloadFile(url), "android.permission.WRITE_EXTERNAL_STORAGE");
        });
    }


    @JavascriptInterface
    public void jsBridgeBackApp(String data) {
       ((Activity)context).finish();
    }

    //收到后台页面返回提示
    @JavascriptInterface
    public void jsBridgeNeedBackAlert(String data){
        // Null or empty data leaves the current back data untouched. Otherwise the parsed dialog
        // data goes to the WebActivity, so context must be one.
        if(data != null && !data.isEmpty()) {
            JSBackDialogData jsBackDialogData = new Gson().fromJson(data, JSBackDialogData.class);
            ((WebActivity) context).setBackData(jsBackDialogData);
        }
    }

    private void startDownloadFile(String url) {
        // Loading is shown before the chain starts and hidden in both the success and error
        // callbacks.
        viewInterface.showLoading();
        // Integer.MIN_VALUE for both sizes is Glide's original-size marker. get() blocks until the
        // file is cached, which is why the callable runs on the io scheduler.
        Observable.fromCallable(() -> (File) Glide.with(context).downloadOnly().load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get())
                .subscribeOn(Schedulers.io())
                .map(FileInputStream::new)
                .map(input -> StoreUtils.savePictureFile((Activity) context, StoreUtils.getFile(true),
                        input)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    viewInterface.stopLoading();
                    if (b) {
                        ToastUtils.showShort("保存成功");
                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                }, e -> {
                    ToastUtils.showShort("保存失败");
                    viewInterface.stopLoading();
                });
    }

    /**
     * Implemented by the host screen to show and hide a loading indicator around image saving.
     */
    public interface ViewInterface {
        void showLoading();

        void stopLoading();
    }
}
