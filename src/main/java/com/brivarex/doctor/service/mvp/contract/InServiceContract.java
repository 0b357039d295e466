/*
 * Declares the contract for in-service consultations. The model lists them, extends a
 * consultation's end time, starts service and reports a watched video, while the view receives the
 * list with a total, the delay and start-service outcomes, and hooks for reloading and for
 * new-message counts.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface InServiceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onConsultInfoList(List<ConsultInService> list, int total);
        void render();
        void onDelaySuccess();
        void endLoadList();

        void startServiceSuccess();
        /**
         * Failure carries an int code as well as a message, so the view can pick its reaction by
         * code.
         */
        void startServiceFail(int code,String message);

        void refreshInServiceOrder();
        void onConsultationNewMsg(Integer num);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResp> delayConsultEndTime(int consultId, int time);

        Observable<BaseResp<List<ConsultInService>>> getConsultInfo();

         Observable<BaseResp> startService();

        /**
         * 通知服务端 观看视频完毕
         * @return
         */
         Observable<BaseResp> watchVideoComplete();
    }
}
