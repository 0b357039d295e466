/*
 * Binds YBOrderPoolContract.Model to YBOrderPoolModel, so the Model interface is always satisfied
 * by that implementation.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;
import com.brivarex.doctor.service.mvp.model.YBOrderPoolModel;

import dagger.Binds;

@dagger.Module
public interface YBOrderPoolModule {
    @Binds
    YBOrderPoolContract.Model bindYBOrderPoolModel(YBOrderPoolModel model);
}
