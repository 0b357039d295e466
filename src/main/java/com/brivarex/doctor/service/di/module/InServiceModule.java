/*
 * Dagger module for the in-service screen. It keeps the View given to its constructor and offers
 * it, along with an injected InServiceModel, as contract types under FragmentScope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.mvp.contract.InServiceContract;
import com.brivarex.doctor.service.mvp.model.InServiceModel;

import dagger.Provides;

@dagger.Module
public class InServiceModule {
    private InServiceContract.View view;

    /**
     * 构建InServiceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public InServiceModule(InServiceContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    InServiceContract.View provideInServiceView(){
        return this.view;
    }


    @FragmentScope
    @Provides
    InServiceContract.Model provideInServiceModel(InServiceModel model){
        // Returns the injected instance unchanged, typed as the contract interface.
        return model;
    }
}
