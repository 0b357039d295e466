/*
 * Supplies HomeContract's view and model at fragment scope: the view is whatever was passed to the
 * constructor, so the module must be built by hand, and the model is the HomeModel Dagger
 * constructs.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.mvp.contract.HomeContract;
import com.brivarex.doctor.service.mvp.model.HomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }
}
