/*
 * Abstract Dagger module that makes AddConfirmedDiseaseModel the object injected wherever
 * AddConfirmedDiseaseContract.Model is requested, with no instance of the module needed.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.brivarex.doctor.service.mvp.model.AddConfirmedDiseaseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddConfirmedDiseaseModule {

    @Binds
    abstract AddConfirmedDiseaseContract.Model bindAddConfirmedDiseaseModel(AddConfirmedDiseaseModel model);

}
