/*
 * Runs the detail screen for one single-disease consult. The model loads the consult and its paged
 * history, uploads files, finishes the consult, marks messages read, saves quick replies and
 * deletes messages. The view renders the consult, its history and new messages, and reports
 * uploads, send failures, timeouts, order state changes and deletions.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultMsg;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

public interface SingleDiseaseConsultDtlContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onConsultDetail(SingleDiseaseConsultInfo consultInfo);

        void onConsultHistory(ListData<SingleDiseaseConsultMsg> msgList);

        void uploadPicSuccess(String url);

        /**
         * Carries the remote url together with the local file path and the duration, so the view
         * keeps both copies of the recording.
         */
        void uploadAudioSuccess(String url, String localFilePath, int duration);

        /**
         * Takes a concrete ArrayList, a long total time, and a flag for scrolling the list to its
         * bottom.
         */
        void renderNewMsg(ArrayList<MessageInfo> messageInfoList, long totalTime, boolean scrollToBottom);


        void closeOrder();

        void finishConsultSuccess();


        /**
         * Exposes the hosting Activity to the presenter.
         */
        Activity getActivity();


        void onSendMsgFail(String msg);

        void doingOrderTimeout();

        void uploadAudioFail(String msg);

        void onChangeOrderPayState();

        /**
         * Receives the int id of the deleted message, the same type deleteMessage takes.
         */
        void onDeleteMsgSuccess(int messageId);

        void onOtherDeviceMsg();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * The consult id is a String here and in the history and finish calls, but an Integer in
         * setConsultMsgRead, so callers convert between the two.
         */
        Observable<BaseResp<SingleDiseaseConsultInfo>> getSingleDiseaseConsultInfo(String id);

        /**
         * page and pageSize select one slice of messages for the given consult.
         */
        Observable<BaseResp<ListData<SingleDiseaseConsultMsg>>> getSingleDiseaseConsultHistory(String id, int page, int pageSize);

        Observable<BaseResp<String>> uploadFile(File file);

        Observable<BaseResp<Boolean>> finishSingleDiseaseConsult(String consultId);

        Observable<BaseResp<Boolean>> setConsultMsgRead(Integer consultId);

        /**
         * An int type and the content text produce a String payload.
         */
        Observable<BaseResp<String>> setDoctorQuickReply(int type, String content);

        Observable<BaseResp<String>> deleteMessage(int id);
    }
}
