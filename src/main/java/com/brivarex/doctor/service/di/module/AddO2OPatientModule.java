/*
 * Abstract Dagger module that makes AddO2OPatientModel the object supplied wherever
 * AddO2OPatientContract.Model is requested.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.brivarex.doctor.service.mvp.model.AddO2OPatientModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddO2OPatientModule {

    @Binds
    abstract AddO2OPatientContract.Model bindAddO2OPatientModel(AddO2OPatientModel model);

}
