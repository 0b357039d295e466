/*
 * Supplies the phone-and-code login screen with network calls and local account storage. The
 * network methods fetch a Retrofit service from the repository manager and return its Observable
 * unchanged. saveAccount and saveToken hand the session user and token to the UserHelper
 * singleton, and saveAccount also writes one DBFlow row per user id. getUserList reads those rows
 * back, most recent login first. The model keeps no session state of its own, and onDestroy drops
 * its injected references.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.QuickLoginContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AccessToken;
import com.brivarex.doctor.service.mvp.model.api.entity.User;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;
import com.brivarex.doctor.service.mvp.model.db.entity.UserModel;
import com.brivarex.doctor.service.mvp.model.db.entity.UserModel_Table;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class QuickLoginModel extends BaseModel implements QuickLoginContract.Model {

    /**
     * Filled after construction by QuickLoginModel_MembersInjector, not by the constructor, so it
     * is null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public QuickLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class has released its own resources, so the model does not hold the
        // Application past the activity scope.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<AccessToken>> login(String phone, String code) {
        // The third argument is a fixed literal sent with every quick login, whatever phone and
        // code are given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).quickLogin(phone, code, "jbd");
    }

    @Override
    public Observable<BaseResp<User>> getUser() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getCurrentUser();
    }

    @Override
    public Observable<BaseResp<Boolean>> checkUser(String phone) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkUser(phone);
    }

    @Override
    public Observable<BaseResp> getVerifyCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(phone);
    }

    @Override
    public void saveAccount(User user) {
        // The in-memory copy is updated before the database step, so it is already saved if the
        // query or write below throws.
        UserHelper.getInstance().saveUser(user);
        // querySingle returns null when no row has this userId, which selects the insert branch
        // below; this makes the method an upsert keyed on userId.
        UserModel userAccount = new Select().from(UserModel.class).where(UserModel_Table.userId.is(user.getId())).querySingle();
        if (userAccount != null) {
            // Only the thumbnail, account and login time are refreshed; userId already matches and
            // is left as is.
            userAccount.setHeadThumb(user.getHead_image());
            userAccount.setUserAccount(user.getMobile_no());
            // loginTime is the sort key in getUserList, so logging in again moves this account to
            // the top.
            userAccount.setLoginTime(System.currentTimeMillis());
            userAccount.update();
        } else {
            UserModel ua = new UserModel();
            ua.setHeadThumb(user.getHead_image());
            ua.setUserId(user.getId());
            ua.setUserAccount(user.getMobile_no());
            ua.setLoginTime(System.currentTimeMillis());
            ua.insert();
        }
    }

    @Override
    public void saveToken(String token) {
        UserHelper.getInstance().saveTokenId(token);
    }


    @Override
    public Observable<List<UserModel>> getUserList() {
        // Passing false to orderBy sorts descending, so rows with loginTime 200 and 100 come back
        // as 200 then 100; an empty table gives an empty list.
        List<UserModel> userModels = SQLite.select().from(UserModel.class).orderBy(UserModel_Table.loginTime, false).queryList();
        // The query runs synchronously on the calling thread when getUserList is called, not at
        // subscription, because Observable.just only wraps a list that already exists.
        return Observable.just(userModels);
    }
}
