/*
 * Runs an order pool. The model pages through pool orders, locks and accepts an order, starts
 * service, reports a finished video, fetches a token and handles cancelled orders the doctor did
 * not see. The view shows and refreshes the list, reacts to accept, enter-room, cancel and receive
 * events and to new orders, and renders the did-not-see entries. Order ids are Strings in the
 * model but Longs in the view callbacks, so they are converted between the two.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface YBOrderPoolContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void endLoadList(boolean hasMore);

        void showList(List<Order> orders, boolean isRefresh);

        void startServiceSuccess();

        void startServiceFail(int code, String msg);

        void intervalRefreshList();

        /**
         * Carries the order and whether its chat room exists.
         */
        void onCheckChatRoomRes(Order order, boolean isExist);

        Context getContext();

        /**
         * shouldEnterRoom tells the view whether to go into the room once acceptance succeeds.
         */
        void onAcceptOrderSuccess(Order order,boolean shouldEnterRoom);

        void refreshList();

        void onEnterRoomSuccess(Order order);

        void render();

        /**
         * Each cancel or receive event has a plain form and an AndRemove form, all taking only the
         * Long order id.
         */
        void onOrderAlreadyCancel(Long orderId);

        void onOrderAlreadyReceive(Long orderId);

        void onOrderAlreadyCancelAndRemove(Long orderId);

        void onOrderAlreadyReceiveAndRemove(Long orderId);


        void onNewOrder(Order order);

        void onOrderRefresh();

        /**
         * Receives the list returned by invokeInquiryCancelOrder without its BaseResp wrapper.
         */
        void renderDoctorDidNotSeeData(List<DoctorDidNotSeeEntity> list);

        /**
         * Receives a whole entity, while markInquiryDoctorDidNotSee takes only an Integer id.
         */
        void onMarkDoctorDidNotSeeSuccess(DoctorDidNotSeeEntity entity);

        void onOfflineLine();

        void onHangUp();

        void sendSummarySuccess(String category);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Returns an Integer payload, unlike acceptOrder, which returns an untyped BaseResp.
         */
        Observable<BaseResp<Integer>> lockOrder(String orderId);

        /**
         * source is a boxed Integer, so null can be passed.
         */
        Observable<BaseResp> acceptOrder(String orderId,Integer source);

        /**
         * All three arguments are boxed Integers, and the result is a plain List in BaseResp with
         * no ListData paging wrapper.
         */
        Observable<BaseResp<List<Order>>> getPoolOrders(Integer page, Integer pageSize,Integer inquiryType);

        Observable<BaseResp<List<DoctorDidNotSeeEntity>>> invokeInquiryCancelOrder();

        Observable<BaseResp> startService();

        Observable<BaseResp> watchVideoComplete();

        /**
         * Returns its token as a String payload and takes no arguments.
         */
        Observable<BaseResp<String>> getDoctorsToken();

        Observable<BaseResp> markInquiryDoctorDidNotSee(Integer id);
    }
}
