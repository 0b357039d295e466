/*
 * Declares the contract for the main screen, which gathers several separate requests. These cover
 * push id upload, doctor info and status, online and offline switching, unread and chronic message
 * counts, protocol state, orders about to time out, app version and in-service consultations. The
 * View has one callback per result, plus getContext and onEndGetDoctor.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderSimple;
import com.brivarex.doctor.service.mvp.model.api.entity.ProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.request.UploadPushIdRequest;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onGetDoctorSuccess(DoctorInfo doctorInfo);

        void onGetDoctorStatusSuccess(DoctorStatus doctorStatus);

        void onUnreadMsgCountGet(Integer num);

        /**
         * Carries no data and only signals that the doctor fetch has ended.
         */
        void onEndGetDoctor();

        /**
         * Receives an int online state, the same type that postDoctorOnOffLine takes.
         */
        void changeDoctorStateSuccess(int onlineState);

        Context getContext();

        void onUpdateOrderNoProperty(Integer num);

        void onUpdateProtocolData(ProtocolEntity protocolEntity);

        void onUnreadChronicMessageNum(Integer unreadMessage);

        void onShowWillTimeoutOrder(OrderSimple orderSimple);

    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Uses the older net BaseResponse wrapper instead of the netv2 BaseResp that every other
         * call here returns, so its result is handled through that other type.
         */
        Observable<BaseResponse<Object>> uploadPushId(UploadPushIdRequest request);

        Observable<BaseResp<DoctorStatus>> getDoctorStatus();

        Observable<BaseResp<DoctorInfo>> getCurrentDoctor();

         Observable<BaseResp> postDoctorOnOffLine(int state);

        /**
         * Returns a BaseResp of Integer, the same Integer type that the view's
         * onUpdateOrderNoProperty takes.
         */
        Observable<BaseResp<Integer>> getOrderHaveProperty();

        Observable<BaseResp<ProtocolEntity>> invokeProtocolState();

        Observable<BaseResp<OrderSimple>> getWillTimeoutOrder();

        Observable<BaseResp> agreeReg(Integer orderId);

        Observable<BaseResp> watchDeduct();

         /**
          * Returns a ChronicMessageNum wrapper, while onUnreadChronicMessageNum takes a plain
          * Integer, so a count has to be read out of it first.
          */
         Observable<BaseResp<ChronicMessageNum>> getChronicMessageNum();

        Observable<BaseResp<AppVersionEntity>> getAppVer();


        Observable<BaseResp<List<ConsultInService>>> getInServiceConsultList();
    }
}
