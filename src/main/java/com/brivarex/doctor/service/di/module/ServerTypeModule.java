/*
 * Binds ServerTypeContract.Model to ServerTypeModel, so any request for the Model gets the
 * ServerTypeModel that Dagger builds.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.brivarex.doctor.service.mvp.model.ServerTypeModel;

import dagger.Binds;

@dagger.Module
public abstract class ServerTypeModule {
    @Binds
    abstract ServerTypeContract.Model bindServerTypeModel(ServerTypeModel model);
}
