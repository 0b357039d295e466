/*
 * Lets a presenter confirm a price through the model and signal the view once the model call
 * succeeds.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface QnAPriceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void confirmPriceSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * The price is a double and the result is an untyped BaseResp. confirmPriceSuccess takes
         * no arguments, so nothing from the response reaches the screen.
         */
        Observable<BaseResp> confirmPrice(@Query("price") double price);
    }
}
