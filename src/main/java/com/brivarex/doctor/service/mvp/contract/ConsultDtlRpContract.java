/*
 * Declares the model and view for a consultation detail screen. The model exposes Observable calls
 * for consultation details, prescriptions and their count, accepting or abandoning an order,
 * extending the end time, appended and deleted messages, read marks, patient info, quick replies
 * and file upload; the view gets one callback per outcome. Several calls return a raw BaseResp
 * with no body type, so their callers can read only the response status, not typed data.
 * Consultation ids appear as int, Integer and String across these calls, so callers must convert
 * to the form each method takes.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultStatisticEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfoWrapper;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultAppendMsgReq;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

public interface ConsultDtlRpContract {
    interface Model extends IModel {

        Observable<BaseResp<PrescriptionInfo>> getDefPrescription(int consultId);

        Observable<BaseResp<ConsultStatisticEntity>> getConsultStatistic();

        Observable<BaseResp<ConsultInfo>> getConsultDetail(int consultId);

        Observable<BaseResp<ConsultInfo>> getPrescriptionConsultDetail(int consultId);

        /**
         * Unlike most calls here, the consultation id is a String and estimateTime is a boxed
         * Integer.
         */
        Observable<BaseResp> acceptOrder(String consultId, Integer estimateTime);

        Observable<BaseResp<Boolean>> abandonOrder(String consultId);

        Observable<BaseResp<Integer>> getPrescriptionCount(Integer consultId);


        /**
         * minute is the amount to extend by, in minutes, for the consultation given by its int id.
         */
        Observable<BaseResp> delayConsultEndTime(int consultId,int minute);

        Observable<BaseResp> sendAppendMsg(ConsultAppendMsgReq req);

        /**
         * The boxed Boolean isRp has three states, true, false or null, where most flags in this
         * contract are primitive.
         */
        Observable<BaseResp> modifyPrescription(int consultId, PrescriptionInfo prescriptionInfo, Boolean isRp);

        Observable<BaseResp<O2OPatientInfoWrapper>> getO2OPatientList(Integer consultId);

        /**
         * Mixes a String o2oPatientId with a boxed Integer patientId, so the two ids are of
         * different types.
         */
        Observable<BaseResp> modifyConsultPatientInfo(Integer consultId, String o2oPatientId, String address, Integer patientId, String name, Integer age);

        Observable<BaseResp<String>> getPrescriptionImage(String consultId);

        Observable<BaseResp<String>> getPrescriptionsFile(String consultId);

        Observable<BaseResp<String>> deleteMessage(int id);

        Observable<BaseResp<Boolean>> setConsultMsgRead(Integer id);

        Observable<BaseResp<String>> setDoctorQuickReply(int type, String content);

        Observable<BaseResp<String>> uploadFile(File file);
    }

    interface View extends IView {
        void onRenderPrescription(PrescriptionInfo info);

        void onRenderConsultStatistic(ConsultStatisticEntity info);

        void onConsultDetail(ConsultInfo consultInfo);

        void onAcceptOrderSuccess();

        void onModifySuccess();

        void updatePrescriptionCount(int count);

        void doingOrderTimeout();

        void closeOrder();

        void onDelaySuccess();

        void onSendAppendMsgSuccess();

        void onSendPrescriptionSuccess();

        void onO2OPatientListGet(O2OPatientInfoWrapper wrapper);

        void onO2OPatientInfoModified();

        /**
         * consultIdOfSend is a long while the model takes int ids, so comparing the two widens the
         * int.
         */
        void renderNewMsg(ArrayList<MessageInfo> messageInfos, long consultIdOfSend, boolean isSend);

        void onChangeOrderPayState();

        void onShowPrescriptionImage(String url);

        void onOtherDeviceMsg();

        void onPrescriptionsFile(String url);

        void sendSummarySuccess(String content);

        void uploadPicSuccess(String url, boolean isWeb);

        /**
         * The audio length arrives twice, as the duration String and as the int second.
         */
        void uploadAudioSuccess(String duration, String content, int second);

        void uploadAudioFail(String msg);

        void onWsStatus(boolean status);

        void onSendMsgSuccess(String msgId);

        void onSendMsgFail(String msgId);

        void onConsultPreMsgSuccess(int msgId);

        /**
         * Gives the presenter the hosting Android Activity for calls that need a context.
         */
        Activity getActivity();

        /**
         * position is the index of the removed message in the view's list, unlike deleteMessage,
         * which takes the message id.
         */
        void onDeleteMsgSuccess(int position);

    }
}
