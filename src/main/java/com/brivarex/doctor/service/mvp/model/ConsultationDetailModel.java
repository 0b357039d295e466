/*
 * Activity-scoped model for the consultation detail screen. Each request method looks up
 * CommonService from the repository manager and returns that service's Observable unchanged.
 * getConsultDetail maps to getConsultInfoDetail, and the other methods map to service methods of
 * the same name. Gson and Application are injected into fields after construction and cleared in
 * onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ConsultationDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SendMessageReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class ConsultationDetailModel extends BaseModel implements ConsultationDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConsultationDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both fields are null afterwards; none of the request methods here read them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ConsultInfo>> getConsultDetail(int consultId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getConsultInfoDetail(consultId);
    }

    @Override
    public Observable<BaseResp<String>> receiverOrder(int consultId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).receiverOrder(consultId);
    }

    @Override
    public Observable<BaseResp<String>> doctorRemindFinish(int consultId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).doctorRemindFinish(consultId);
    }

    /**
     * The consultation id is a String here, while the other calls take int ids.
     */
    @Override
    public Observable<BaseResp<ListData<MessageInfo>>> sendMessage(String consultId, SendMessageReq req) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendMessage(consultId, req);
    }

    @Override
    public Observable<BaseResp<String>> deleteMessage(int msgId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteMessage(msgId);
    }

    /**
     * Wraps the file as a multipart form part named "file" and uses the file's own name as the
     * upload filename.
     */
    @Override
    public Observable<BaseResp<String>> uploadFile(File file) {
        // The content type is fixed to audio/mpeg whatever the file contains, so every upload is
        // declared as MPEG audio.
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/mpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFile(body);
    }
}
