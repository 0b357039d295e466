/*
 * Binds ConsultRpEditContract.Model to ConsultRpEditModel, so requests for the interface are met
 * by an instance of that class.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ConsultRpEditContract;
import com.brivarex.doctor.service.mvp.model.ConsultRpEditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConsultRpEditModule {

    @Binds
    abstract ConsultRpEditContract.Model bindConsultRpEditModel(ConsultRpEditModel model);

}
