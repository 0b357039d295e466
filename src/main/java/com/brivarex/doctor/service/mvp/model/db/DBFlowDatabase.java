package com.brivarex.doctor.service.mvp.model.db;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * 数据库定义
 */
@Database(name = DBFlowDatabase.NAME, version = DBFlowDatabase.VERSION)
public class DBFlowDatabase {
    /**
     * 数据库名称
     */
    public static final String NAME = "DBFlowDatabase";
    /**
     * 数据库版本号
     */
    public static final int VERSION = 3;
}
