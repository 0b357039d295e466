/*
 * Backs a consultation detail screen by turning each call into a request on one of three Retrofit
 * service interfaces obtained from the repository manager. Each method returns its Observable
 * unsubscribed, so the caller chooses the threads and when the request runs. Most methods pass
 * their arguments straight through, and a few first build a request body or a multipart file part.
 * The injected Gson and Application fields are set after construction by the generated injector
 * and cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultStatisticEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.ModifyConsultPatientInfoReq;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfoWrapper;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultAppendMsgReq;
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
public class ConsultDtlRpModel extends BaseModel implements ConsultDtlRpContract.Model {

    /**
     * Filled by field injection after the constructor returns, so it is null inside the
     * constructor; none of the methods below read it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConsultDtlRpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the model is destroyed, any later use of either field sees null.
        mGson = null;
        mApplication = null;
    }

    /**
     * Reads a consultation through CommonService, while getConsultDetail below reads one by the
     * same kind of id through ConsultService, so the two hit different endpoints.
     */
    @Override
    public Observable<BaseResp<ConsultInfo>> getPrescriptionConsultDetail(int orderId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getConsultInfoDetail(orderId);
    }

    @Override
    public Observable<BaseResp<ConsultInfo>> getConsultDetail(int orderId) {
        return mRepositoryManager.obtainRetrofitService(ConsultService.class)
                .getConsultInquiryDetail(orderId);
    }

    @Override
    public Observable<BaseResp<PrescriptionInfo>> getDefPrescription(int consultId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getDefPrescription(consultId);
    }

    @Override
    public Observable<BaseResp<ConsultStatisticEntity>> getConsultStatistic() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getConsultStatistic();
    }

    /**
     * The flag b goes between the id and the body, so the service's parameter order differs from
     * this method's; a null Boolean is passed on as null.
     */
    @Override
    public Observable<BaseResp> modifyPrescription(int consultId, PrescriptionInfo prescriptionInfo, Boolean b) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .modifyPrescription(consultId, b, prescriptionInfo);
    }

    @Override
    public Observable<BaseResp<String>> getPrescriptionsFile(String fileId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPrescriptionsFile(fileId);
    }

    @Override
    public Observable<BaseResp> delayConsultEndTime(int orderId,int delay) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .delayConsultEndTime(orderId,delay);
    }

    @Override
    public Observable<BaseResp<String>> deleteMessage(int messageId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteMessage(messageId);
    }

    @Override
    public Observable<BaseResp> sendAppendMsg(ConsultAppendMsgReq messageReq) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendAppendMsg(messageReq);
    }

    @Override
    public Observable<BaseResp<String>> getPrescriptionImage(String presId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPdfImage(presId);
    }

    /**
     * Takes a boxed Integer, as do the next few methods, so a null reaches the service call
     * unchanged instead of failing here.
     */
    @Override
    public Observable<BaseResp<Boolean>> setConsultMsgRead(Integer consultId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setConsultMsgRead(consultId);
    }

    @Override
    public Observable<BaseResp<Boolean>> abandonOrder(String orderId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).abandonOrder(orderId);
    }

    @Override
    public Observable<BaseResp<Integer>> getPrescriptionCount(Integer consultId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPrescriptionCount(consultId);
    }

    /**
     * The service takes the consultation id first and the order id second, the reverse of this
     * method's parameters; swapping them here would send each id in the other's place.
     */
    @Override
    public Observable<BaseResp> acceptOrder(String orderId, Integer consultID) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).acceptOrderCommon(consultID,orderId);
    }

    @Override
    public Observable<BaseResp<O2OPatientInfoWrapper>> getO2OPatientList(Integer consultId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getO2OPatientList(consultId);
    }

    /**
     * orderId and patient_id travel as their own arguments and not inside the request body. Null
     * boxed values are set on the body as null.
     */
    @Override
    public Observable<BaseResp> modifyConsultPatientInfo(Integer orderId, String patient_id, String identity_no, Integer patient_age, String patient_name, Integer patient_sex) {
        ModifyConsultPatientInfoReq req = new ModifyConsultPatientInfoReq();
        req.setIdentity_no(identity_no);
        req.setPatient_age(patient_age);
        req.setPatient_sex(patient_sex);
        req.setPatient_name(patient_name);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyConsultPatientInfo(orderId, patient_id, req);
    }

    /**
     * Wraps the doctor id and reply text in a request body sent through UserService, the only call
     * in this class that uses that service.
     */
    @Override
    public Observable<BaseResp<String>> setDoctorQuickReply(int doctorId, String replyStr) {
        SetQuickReplyReq req = new SetQuickReplyReq();
        req.setDoctor_id(doctorId);
        req.setExt_content(replyStr);
        return mRepositoryManager.obtainRetrofitService(UserService.class).setDoctorQuickReply(req);
    }

    /**
     * Sends the file as one multipart form part named file, with the file's own name and an
     * audio/mpeg media type whatever the file holds. The body streams from the file when the
     * request is written, so the file must still exist at that point.
     */
    @Override
    public Observable<BaseResp<String>> uploadFile(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/mpeg"), file);
        //在表单中追加文件
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .uploadFile( part);
    }
}
