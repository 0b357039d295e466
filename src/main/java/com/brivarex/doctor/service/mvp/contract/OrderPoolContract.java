/*
 * Declares the order pool contract, the largest here. The model pages pool orders, accepts an
 * order with a token and fetches an announcement and the doctors' token. It also lists cancelled
 * inquiries the doctor did not see, starts service, reports a watched video and reads
 * distribution-activity info. The view handles new, taken and cancelled orders, list paging, room
 * entry, hang-up and going offline, along with those extra results.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.O2ODistributionActivity;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface OrderPoolContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getContext();

        void onNewOrder(Order order);

        /**
         * Order ids in these callbacks are Long, while acceptOrder and markInquiryDoctorDidNotSee
         * take Integer, so an id that moves between them has to change type.
         */
        void onOrderAlreadyReceive(Long orderId);

        void onOrderAlreadyReceiveAndRemove(Long orderId);

        void onOrderAlreadyCancel(Long orderId);

        void onOrderAlreadyCancelAndRemove(Long orderId);

        void onAcceptOrderSuccess(Order orderBean);

        void render();

        void intervalRefreshList();

        void refreshList();

        void showAnnouncement(Announcement announcement);

        void endLoadList(boolean isEnd);

        void showList(List<Order> orderBeanList, boolean isLoadMore);

        /**
         * Reports the order together with a found flag, so the view gets an answer whether or not
         * a chat room exists.
         */
        void onCheckChatRoomRes(Order orderBean, boolean found);

        void onEnterRoomSuccess(Order orderBean);

        void onHangUp();

        void onOfflineLine();

        void onOrderRefresh();

        void sendSummarySuccess(String info);

        void renderDoctorDidNotSeeData(List<DoctorDidNotSeeEntity> doctorDidNotSeeEntities);

        void onMarkDoctorDidNotSeeSuccess(DoctorDidNotSeeEntity ignoredOrder);

        void startServiceFail(int code,String message);

        void startServiceSuccess();

        void onDistributionActivityInfoGet(O2ODistributionActivity activity);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResp<List<Order>>> getPoolOrders(Integer receiverId, Integer pageSize);

        /**
         * The token is a String, the same type that getDoctorsToken returns.
         */
        Observable<BaseResp> acceptOrder(String token, Integer orderId);

        Observable<BaseResp<Announcement>> getAnnouncement();

        Observable<BaseResp<String>> getDoctorsToken();

        Observable<BaseResp<List<DoctorDidNotSeeEntity>>> invokeInquiryCancelOrder();

        Observable<BaseResp> markInquiryDoctorDidNotSee(Integer orderId);

        Observable<BaseResp> startService();

        /**
         * 通知服务端 观看视频完毕
         * @return
         */
        Observable<BaseResp> watchVideoComplete();

        Observable<BaseResp<O2ODistributionActivity>> getO2ODistributionActivityInfo();
    }
}
