/*
 * Binds YBInServiceContract.Model to YBInServiceModel, so the Model interface is always satisfied
 * by that implementation.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.YBInServiceContract;
import com.brivarex.doctor.service.mvp.model.YBInServiceModel;

import dagger.Binds;

@dagger.Module
public interface YBInServiceModule {
    @Binds
    YBInServiceContract.Model bindYBInServiceModel(YBInServiceModel model);
}
