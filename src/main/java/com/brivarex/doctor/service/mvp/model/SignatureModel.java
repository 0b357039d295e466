/*
 * Handles a doctor's signature: fetching the stored one, changing it, asking for a preview from a
 * base64 string, and uploading a file. Each method passes its call to CommonService from the
 * repository manager. uploadFile is the only method that builds its own request body, wrapping the
 * file as a multipart part. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.SignatureContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class SignatureModel extends BaseModel implements SignatureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SignatureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<String>> getSign() {
        // Takes no argument, so the server chooses whose signature comes back. The result's
        // payload is a String.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDoctorSign();
    }

    @Override
    public Observable<BaseResp> modifySign(String sign) {
        // The new signature string goes through unchanged. The raw BaseResp reply carries no typed
        // result.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyDoctorSign(sign);
    }

    @Override
    public Observable<BaseResp<String>> getSignPreview(String base64) {
        // The base64 text is forwarded without decoding or validation here. The preview comes back
        // as a String payload.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSignPreview(base64);
    }

    @Override
    public Observable<BaseResp<String>> uploadFile(File file) {
        // The content type is fixed to audio/mpeg for every file passed in. RequestBody.create
        // reads the file when the request is written, not at this point.
        RequestBody fbody = RequestBody.create(MediaType.parse("audio/mpeg"), file);
        // The part uses the form field name file, and file.getName() supplies only the last path
        // segment, so no directory path is sent.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fbody);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFile(body);
    }
}
