/*
 * Declares the invite-download contract: the model fetches one DoctorInvite, and the view renders
 * it.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInvite;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

public interface InviteDownloadContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onRenderDoctorInvite(DoctorInvite doctorInviteDataBean);

        /**
         * Exposes an Activity from the view, for work on this screen that needs one.
         */
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResp<DoctorInvite>> getDoctorInvite();
    }
}
