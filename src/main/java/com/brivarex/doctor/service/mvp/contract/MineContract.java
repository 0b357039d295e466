/*
 * Declares the contract for the personal page. The model reads the last audit and the unread
 * complaint and announcement counts, sets the rest state, changes the service time and reports a
 * watched video. The view gets the counts and the outcomes of the rest and service-time changes.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

public interface MineContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onUnreadAnnounceCountGet(Integer num);

        void onUnreadComplainCountGet(Integer num);

        void onRestStateChanged(int state);

        /**
         * Carries the int state along with the message, so the view knows which state change
         * failed.
         */
        void onRestStateChangeFail(int state, String msg);

        void onServiceTimeSetSucceed(String state);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResp<AuditInfo>> getLastAudit();

        Observable<BaseResp<Integer>> getUnreadComplainCount();

        Observable<BaseResp<Integer>> getUnreadAnnounceCount();

        Observable<BaseResp> setRestState(int state);

        Observable<BaseResp<Boolean>> modifyServiceTime(String state);

        Observable<BaseResp> watchVideoComplete();
    }
}
