/*
 * Declares that ConsultDtlRpContract.Model is served by ConsultDtlRpModel, which Dagger has to be
 * able to create directly.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.model.ConsultDtlRpModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConsultDtlRpModule {
    @Binds
    abstract ConsultDtlRpContract.Model bindConsultDtlRpModel(ConsultDtlRpModel model);
}
