/*
 * Binds AnnouncementListModel as the AnnouncementListContract.Model implementation; being
 * abstract, the module needs no instance and holds no view.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.brivarex.doctor.service.mvp.model.AnnouncementListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NoticeListModule {
    @Binds
    abstract AnnouncementListContract.Model bindNoticeListModel(AnnouncementListModel model);
}
