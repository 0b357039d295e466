/*
 * Lets a presenter send a ConsultSummaryReq for a consult chosen by int id through the model, then
 * tell the view of success with a message string.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;

import io.reactivex.Observable;

public interface PrescriptionSumContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onSubmitSuccess(String msg);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Returns a raw BaseResp with no type argument, so no typed payload comes back from the
         * call.
         */
        Observable<BaseResp> putConsultSummary(int id, ConsultSummaryReq consultSummary);
    }
}
