/*
 * Gives a single-disease consultation detail screen its network calls. These cover loading the
 * consultation and its paged message history, marking or deleting a message, finishing the
 * consultation, saving a quick reply and uploading a file. Consultation calls go through
 * ConsultService, message and upload calls through CommonService, and the quick reply through
 * UserService, each looked up from the repository manager per call. Only setDoctorQuickReply
 * builds a request object; the other methods pass their arguments on unchanged.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.SingleDiseaseConsultDtlContract;
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultMsg;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SetQuickReplyReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.ConsultService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class SingleDiseaseConsultDtlModel extends BaseModel implements SingleDiseaseConsultDtlContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SingleDiseaseConsultDtlModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<String>> deleteMessage(int message) {
        // The int passed as message goes straight to deleteMessage. No range check is made, so
        // zero or a negative value is sent as is.
        CommonService commonService = mRepositoryManager.obtainRetrofitService(CommonService.class);
        return commonService.deleteMessage(message);
    }

    @Override
    public Observable<BaseResp<String>> setDoctorQuickReply(int id, String content) {
        // The two arguments are copied into one SetQuickReplyReq, so the service gets a single
        // body object. The id is stored with setDoctor_id, so callers must pass the value meant
        // for that field, not a reply or message id.
        SetQuickReplyReq req = new SetQuickReplyReq();
        req.setDoctor_id(id);
        req.setExt_content(content);
        UserService userService = mRepositoryManager.obtainRetrofitService(UserService.class);
        return userService.setDoctorQuickReply(req);
    }

    @Override
    public Observable<BaseResp<SingleDiseaseConsultInfo>> getSingleDiseaseConsultInfo(String consultNo) {
        ConsultService consultService = mRepositoryManager.obtainRetrofitService(ConsultService.class);
        // The consultation number is forwarded unchanged. A null or unknown value is left for the
        // server to reject.
        return consultService.getSingleDiseaseConsultDetail(consultNo);
    }

    @Override
    public Observable<BaseResp<Boolean>> setConsultMsgRead(Integer messageId) {
        CommonService commonService = mRepositoryManager.obtainRetrofitService(CommonService.class);
        // Takes a boxed Integer, so a null id is forwarded rather than rejected here, unlike
        // deleteMessage, which takes a primitive int.
        return commonService.setConsultMsgRead(messageId);
    }

    @Override
    public Observable<BaseResp<ListData<SingleDiseaseConsultMsg>>> getSingleDiseaseConsultHistory(String consultNo, int pageIndex, int pageSize) {
        ConsultService consultService = mRepositoryManager.obtainRetrofitService(ConsultService.class);
        // pageIndex and pageSize pass through in that order. Whether pages count from zero or one
        // is decided by the service, not here.
        return consultService.getSingleDiseaseConsultHistory(consultNo, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseResp<Boolean>> finishSingleDiseaseConsult(String consultNo) {
        ConsultService consultService = mRepositoryManager.obtainRetrofitService(ConsultService.class);
        // The Boolean in the response reports the server's result. This model keeps no local
        // record that the consultation was closed.
        return consultService.finishSingleDiseaseConsult(consultNo);
    }

    @Override
    public Observable<BaseResp<String>> uploadFile(File file) {
        // As in the signature upload, the part is marked audio/mpeg whatever the file holds and is
        // sent under the form field file. Only the file's name goes with it, not its path.
        RequestBody fbody = RequestBody.create(MediaType.parse("audio/mpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fbody);
        CommonService commonService = mRepositoryManager.obtainRetrofitService(CommonService.class);
        return commonService.uploadFile(body);
    }
}
