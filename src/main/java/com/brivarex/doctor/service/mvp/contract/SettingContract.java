/*
 * Backs the settings screen: logging out, uploading a push id, fetching app version data and
 * setting the maximum number of orders. The view hears of logout and of the new maximum.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.request.UploadPushIdRequest;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

public interface SettingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onLogoutSuccess();

        void setMaxOrderNumberSuccess(Integer num);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResp> logout();

        /**
         * Returns BaseResponse from the net package, not the netv2 BaseResp the other methods use,
         * so its result is unwrapped differently.
         */
        Observable<BaseResponse<Object>> uploadPushId(UploadPushIdRequest request);

        Observable<BaseResp<AppVersionEntity>> getAppVer();

        /**
         * num is a boxed Integer and may be null; the view's success callback takes an Integer
         * too.
         */
        Observable<BaseResp<Object>> setCanMaxOrder(Integer num);
    }
}
