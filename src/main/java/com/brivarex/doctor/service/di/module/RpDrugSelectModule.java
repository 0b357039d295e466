/*
 * Binds RpDrugSelectContract.Model to RpDrugSelectModel, so any request for the contract interface
 * receives that class's instance.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.brivarex.doctor.service.mvp.model.RpDrugSelectModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RpDrugSelectModule {

    @Binds
    abstract RpDrugSelectContract.Model bindRpDrugSelectModel(RpDrugSelectModel rpDrugSelectModel);
}
