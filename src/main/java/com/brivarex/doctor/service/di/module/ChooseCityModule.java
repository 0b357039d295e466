/*
 * Binds ChooseCityContract.Model to the ChooseCityModel class, so Dagger builds that class
 * whenever the interface is requested.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;
import com.brivarex.doctor.service.mvp.model.ChooseCityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChooseCityModule {
    @Binds
    abstract ChooseCityContract.Model bindChooseCityModel(ChooseCityModel model);

}
