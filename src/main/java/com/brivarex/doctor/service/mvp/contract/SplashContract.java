/*
 * Loads the startup protocol data for the splash screen and gives it to the view.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.PrivacyProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives the PrivacyProtocolEntity without its BaseResp wrapper.
         */
        void onUpdateStartProtocol(PrivacyProtocolEntity model);

        /**
         * Exposes the hosting Activity to the presenter.
         */
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResp<PrivacyProtocolEntity>> getProtocol();
    }
}
