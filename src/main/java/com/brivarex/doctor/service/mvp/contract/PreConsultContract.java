/*
 * Declares the pre-consultation contract. The model fetches one consultation and extends its end
 * time. The view renders the consultation details and batches of new messages, and reports send
 * results, closing, summary, timeout and delay outcomes.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface PreConsultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onConsultDetail(ConsultInfo consultInfo);

        /**
         * Passes each batch together with a long lastId and an isBottom flag, so the view can
         * track where the latest batch ends.
         */
        void renderNewMsg(ArrayList<MessageInfo> newInfo, long lastId, boolean isBottom);

        Context getContext();

        void onSendMsgSuccess(int msgId);

        void onSendMsgFail(String msg);

        void closeOrder(long inviteId);

        void sendSummarySuccess(String info);

        void doingOrderTimeout();

        void onDelaySuccess();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResp<ConsultInfo>> getConsultDetail(int inviteId);

        Observable<BaseResp> delayConsultEndTime(int consultId, int minute);
    }
}
