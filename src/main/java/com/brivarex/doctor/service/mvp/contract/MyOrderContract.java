/*
 * Declares the order list contract: the model queries consultations filtered by status, consult
 * type and order type, one page of a given size at a time, and the view shows each page.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.Observable;

public interface MyOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The boolean tells the view whether this page comes from a refresh or is a further page.
         */
        void showMyOrderList(ListData<OrderInfo> OrderInfo, boolean refresh);

        void endLoadList(boolean added);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResp<ListData<OrderInfo>>> getDoctorConsultations(Integer status, Integer consultType, Integer orderType, int pageNum, int pageSize);
    }
}
