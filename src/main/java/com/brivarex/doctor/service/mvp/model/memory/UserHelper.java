/*
 * Caches the signed-in user in memory and keeps the token id in preferences. The user is loaded
 * once from the JSON under KEY_USER when the singleton is first used. saveUser and saveTokenId
 * also hand the user id and the token to HeaderCreator. A user counts as logged in only when one
 * is cached and its id is non-null.
 */
package com.brivarex.doctor.service.mvp.model.memory;

import android.text.TextUtils;

import com.jess.arms.utils.DataHelper;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.mvp.model.api.entity.User;
import com.brivarex.doctor.service.mvp.model.api.net.HeaderCreator;
import com.brivarex.doctor.service.utils.JsonUtils;

public class UserHelper {

    private User mUser;

    public static UserHelper getInstance() {
        return UserHolder.sInstance;
    }

    private UserHelper() {
        String json = DataHelper.getStringSF(MainApp.getInstance(), PreferenceKey.KEY_USER);
        if (!TextUtils.isEmpty(json)) {
            mUser = JsonUtils.fromJson(json, User.class);
        }
    }

    /**
     * A null user is ignored, so neither storage nor HeaderCreator changes.
     */
    public void saveUser(User user) {
        if (user != null) {
            mUser = user;
            String json = JsonUtils.toJson(user);
            DataHelper.setStringSF(MainApp.getInstance(), PreferenceKey.KEY_USER, json);
            HeaderCreator.getInstance().setUserId(String.valueOf(user.getId()));
        }
    }

    /**
     * Returns -1 when no user is cached or its id is null. Otherwise the id is returned as a long.
     */
    public long getUserId() {
        if (mUser != null && mUser.getId() != null) {
            return mUser.getId();
        }
        return -1;
    }

    public User getUser() {
        return mUser;
    }

    /**
     * Writes empty strings instead of removing the keys. The constructor and getTokenId treat an
     * empty string as absent, so the next read behaves as if nothing were stored.
     */
    public void logout() {
        mUser = null;
        DataHelper.setStringSF(MainApp.getInstance(), PreferenceKey.KEY_USER, "");
        DataHelper.setStringSF(MainApp.getInstance(), PreferenceKey.KEY_TOKEN_ID, "");
    }

    public boolean isLogin() {
        return mUser != null && mUser.getId() != null;
    }

    /**
     * 获取Token
     *
     */
    public String getTokenId() {
        // Reads from preferences on every call rather than from a cached field. A null or empty
        // stored value comes back as an empty string, never null.
        String token = DataHelper.getStringSF(MainApp.getInstance(), PreferenceKey.KEY_TOKEN_ID);
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        return token;
    }


    /**
     * 保存Token
     *
     * @param token
     */
    public void saveTokenId(String token) {
        DataHelper.setStringSF(MainApp.getInstance(), PreferenceKey.KEY_TOKEN_ID, token);
        HeaderCreator.getInstance().setTokenId(token);
    }

    private static class UserHolder {
        private static final UserHelper sInstance = new UserHelper();
    }
}
