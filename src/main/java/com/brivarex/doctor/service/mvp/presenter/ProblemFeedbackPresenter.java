/*
 * Runs the two network steps of the problem-feedback screen: uploadFile turns local paths into
 * remote image URLs for the view, and commitComplains posts the complaint through the model and
 * reports success or the server's message. Both chains work on the IO scheduler, deliver on the
 * main thread, show loading on subscribe and hide it when they end, and stop with the view's
 * lifecycle.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.CommitComplainsReq;
import com.brivarex.doctor.service.xmpp.ImageUploadUtils;
import com.brivarex.doctor.service.xmpp.UploadImageTask;
import com.brivarex.doctor.service.xmpp.UploadResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProblemFeedbackPresenter extends BasePresenter<ProblemFeedbackContract.Model, ProblemFeedbackContract.View> {
    /**
     * Field-injected after the constructor returns, so it is still null inside the constructor;
     * commitComplains hands it to its ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ProblemFeedbackPresenter(ProblemFeedbackContract.Model model, ProblemFeedbackContract.View rootView) {
        super(model, rootView);
    }

    public void uploadFile(List<String> photoPath) {
        List<File> files = new ArrayList<>();
        for (String path : photoPath) {
            files.add(new File(path));
        }
        ImageUploadUtils.upload("jb-feedback", new UploadImageTask(files))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(uploadImageResult -> {
                    Set<Map.Entry<String, UploadResult>> entries = uploadImageResult.entrySet();
                    List<String> paths = new ArrayList<>();
                    for (Map.Entry<String, UploadResult> entry : entries) {
                        // Each remote URL is prefix plus key, e.g. prefix "P/" and key "a.jpg"
                        // give "P/a.jpg"; list order follows the map's entry iteration.
                        paths.add(entry.getValue().getPreFixUrl() + entry.getValue().getRemoteKeyUrl());
                    }
                    mRootView.onUploadSuccess(paths);
                }, throwable -> {
                    // Upload errors bypass mErrorHandler and only show a fixed message;
                    // onUploadSuccess is not called.
                    mRootView.showMessage("图片上传失败,请重新上传");
                });
    }

    public void commitComplains(int consultId, String telephoneText, String reasonText, List<String> paths) {
        CommitComplainsReq req = new CommitComplainsReq();
        req.setConsultation_id(consultId);
        req.setMobile(telephoneText);
        req.setSource_type(1);
        // TextUtils.isEmpty is true for both null and "", so a blank reason leaves the request
        // field unset.
        if (!TextUtils.isEmpty(reasonText)) {
            req.setComplain_reason(reasonText);
        }
        // A null or empty list leaves the image field unset instead of sending an empty list.
        if (paths != null && paths.size() > 0) {
            req.setImg_srcs(paths);
        }
        mModel.commitComplains(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        // Transport errors go to mErrorHandler through ErrorHandleSubscriber; a
                        // response that arrives but is not successful shows its message and skips
                        // onCommitSuccess.
                        if (resp.isSuccess()) {
                            mRootView.onCommitSuccess();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }
}
