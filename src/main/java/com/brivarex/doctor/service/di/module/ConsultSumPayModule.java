/*
 * Routes requests for ConsultSumPayContract.Model to ConsultSumPayModel, an implementation Dagger
 * must know how to build without help from this module.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ConsultSumPayContract;
import com.brivarex.doctor.service.mvp.model.ConsultSumPayModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConsultSumPayModule {



    @Binds
    abstract ConsultSumPayContract.Model bindConsultSumPayModel(ConsultSumPayModel model) ;
}
