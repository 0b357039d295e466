/*
 * Tells Dagger to satisfy every request for PreConsultContract.Model with the PreConsultModel
 * instance from the graph.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PreConsultContract;
import com.brivarex.doctor.service.mvp.model.PreConsultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PreConsultModule {


    @Binds
    abstract PreConsultContract.Model bindPreConsultModel(PreConsultModel preConsultModel);
}
