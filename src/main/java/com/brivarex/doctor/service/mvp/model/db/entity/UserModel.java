/*
 * Table row for a user who has logged in, mapped to user_info through DBFlow annotations; it keeps
 * the user's id, account, avatar thumbnail and login time, and BaseModel adds the save, update,
 * delete and load calls.
 */
package com.brivarex.doctor.service.mvp.model.db.entity;

import com.brivarex.doctor.service.mvp.model.db.DBFlowDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 登录过的用户表
 */
@Table(database = DBFlowDatabase.class, name = "user_info")
public class UserModel extends BaseModel {

    public UserModel() {
        super();
    }

    /**
     * Local autoincrement key, separate from userId; a new row left at 0 gets its value on insert.
     */
    @PrimaryKey(autoincrement = true)
    private long id;

    /**
     * No unique constraint is declared, so one userId can appear in several rows.
     */
    @Column
    private long userId;

    @Column
    private String userAccount;

    @Column
    private String headThumb;

    /**
     * A long, so it can hold a millisecond time value; the unit is whatever the writer stores.
     */
    @Column
    private long loginTime;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
