/*
 * Maps RpEditContract.Model to RpEditModel, so the contract is satisfied by the RpEditModel from
 * the graph.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.RpEditContract;
import com.brivarex.doctor.service.mvp.model.RpEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RpEditModule {

    @Binds
    abstract RpEditContract.Model bindRpEditModel(RpEditModel rpEditModel);
}
