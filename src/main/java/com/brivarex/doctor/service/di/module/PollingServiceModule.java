/*
 * Exposes PollingServiceModel as PollingServiceContract.Model under the custom ServiceScope, so
 * one model is shared within each service component.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.di.scope.ServiceScope;
import com.brivarex.doctor.service.mvp.contract.PollingServiceContract;
import com.brivarex.doctor.service.mvp.model.PollingServiceModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PollingServiceModule {

    @ServiceScope
    @Provides
    public PollingServiceContract.Model providePollingServiceModel(PollingServiceModel model) {
        return model;
    }

}
