/*
 * Routes requests for ConsultSumFreeContract.Model to ConsultSumFreeModel; the method is abstract,
 * so Dagger supplies the implementation class itself.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ConsultSumFreeContract;
import com.brivarex.doctor.service.mvp.model.ConsultSumFreeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConsultSumFreeModule {



    @Binds
    abstract ConsultSumFreeContract.Model bindConsultSumFreeModel(ConsultSumFreeModel model) ;
}
