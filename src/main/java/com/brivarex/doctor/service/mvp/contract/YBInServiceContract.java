/*
 * Drives the in-service consult list. The model starts service, pages through current consults,
 * reports a finished video and extends a consult's end time. The view gets start results, list
 * pages with a total, new message counts and delay success.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface YBInServiceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void startServiceSuccess();

        /**
         * The total arrives as a separate int beside the list, since getConsultInfo returns only a
         * List in BaseResp.
         */
        void onConsultInfoList(List<ConsultInService> consults, int total);

        void onConsultationNewMsg(Integer count);

        /**
         * Failure carries an int code and a message, unlike startServiceSuccess, which carries
         * nothing.
         */
        void startServiceFail(int code, String msg);

        void onDelaySuccess();

        void render();

        void endLoadList();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResp> startService();

        Observable<BaseResp<List<ConsultInService>>> getConsultInfo(int page, int pageSize);

        Observable<BaseResp> watchVideoComplete();

        /**
         * The same signature as delayConsultEndTime in RpEditContract: an int consult id and a
         * bare int duration.
         */
        Observable<BaseResp> delayConsultEndTime(int consultId,int duration);
    }
}
