/*
 * Supports login by phone number and verification code. The model can check a number, request a
 * code, exchange number and code for an AccessToken, fetch the User, and store the account and
 * token. The view reacts to the code step starting, to login finishing, and to a list of stored
 * UserModel accounts.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.AccessToken;
import com.brivarex.doctor.service.mvp.model.api.entity.User;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.db.entity.UserModel;

import io.reactivex.Observable;

import java.util.List;

public interface QuickLoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void startMsgCode();

        void loginSuccess();

        void showUserList(List<UserModel> users);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResp<Boolean>> checkUser(String tel);

        Observable<BaseResp> getVerifyCode(String tel);

        /**
         * saveAccount and saveToken return void, so they finish synchronously instead of through
         * an Observable like the other calls.
         */
        void saveAccount(User user);

        void saveToken(String token);

        Observable<BaseResp<AccessToken>> login(String tel, String code);

        Observable<BaseResp<User>> getUser();

        /**
         * Unlike the other model calls, the list has no BaseResp wrapper, and UserModel comes from
         * the db entity package.
         */
        Observable<List<UserModel>> getUserList();
    }
}
