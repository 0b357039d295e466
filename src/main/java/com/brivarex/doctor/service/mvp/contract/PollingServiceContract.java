/*
 * Declares polling calls without any view callbacks: the model polls a user's status, and polls
 * the message list of one invite.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingDetailRes;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;

import io.reactivex.Observable;

public interface PollingServiceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResp<PollingStatusRes>> pollingStatus(String userId);

        /**
         * Takes the last message id as a String, even though the invite id is an int.
         */
        Observable<BaseResp<PollingDetailRes>> pollingMsgList(int inviteId, String last_msg_id);
    }
}
