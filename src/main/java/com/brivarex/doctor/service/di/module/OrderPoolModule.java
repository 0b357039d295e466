/*
 * Maps the OrderPoolContract.Model interface to OrderPoolModel without any instance state or
 * provider method body.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;
import com.brivarex.doctor.service.mvp.model.OrderPoolModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderPoolModule {

    @Binds
    abstract OrderPoolContract.Model bindOrderPoolModel(OrderPoolModel model);
}
