/*
 * Dagger module for the main screen: it keeps the View given at construction and provides it,
 * along with an injected MainModel, as contract types under ActivityScope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.MainModel;

import dagger.Provides;

@dagger.Module
public class MainModule {

    private MainContract.View mView;

    public MainModule(MainContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public MainContract.View provideMainView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    public MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
