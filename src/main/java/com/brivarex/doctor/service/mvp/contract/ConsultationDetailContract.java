/*
 * Declares the view callbacks and model calls for one consultation's detail screen. The model
 * fetches the consultation, sends and deletes messages, uploads a file, accepts the order and asks
 * for a finish reminder, each as an Observable of a BaseResp envelope, and the view receives the
 * unwrapped results.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SendMessageReq;

import io.reactivex.Observable;

import java.io.File;

public interface ConsultationDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onConsultDetail(ConsultInfo consultInfo);
        void sendMessageSuccess(ListData<MessageInfo> listData);
        /**
         * Receives only the id of the deleted message, so the view has to find and drop that entry
         * from its own list.
         */
        void onDeleteMsgSuccess(int msgId);
        void onSendMessageFailed();
        /**
         * Takes a single String, the same payload type that uploadFile's BaseResp carries.
         */
        void uploadPicSuccess(String url);
        void onAccept(ConsultInfo consultInfo);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResp<ConsultInfo>> getConsultDetail(int consultId);

        Observable<BaseResp<ListData<MessageInfo>>> sendMessage(String token, SendMessageReq req);

        Observable<BaseResp<String>> deleteMessage(int id);

        Observable<BaseResp<String>> uploadFile(File file);

        Observable<BaseResp<String>> receiverOrder(int and);

        Observable<BaseResp<String>> doctorRemindFinish(int consultId);
    }
}
