/*
 * Supplies the SpecialtyContract View and Model: the View is the constructor argument, and the
 * Model is the SpecialtyModel that Dagger builds, returned as the contract interface.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.brivarex.doctor.service.mvp.model.SpecialtyModel;

import dagger.Provides;

@dagger.Module
public class SpecialtyModule {
    private SpecialtyContract.View view;

    /**
     * 构建SpecialtyModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public SpecialtyModule(SpecialtyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SpecialtyContract.View provideSpecialtyView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SpecialtyContract.Model provideSpecialtyModel(SpecialtyModel model) {
        return model;
    }
}
