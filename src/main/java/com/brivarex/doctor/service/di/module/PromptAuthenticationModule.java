/*
 * Holds a PromptAuthenticationContract.View given at construction and exposes it to Dagger. It
 * also exposes PromptAuthenticationModel as the contract Model, with both bindings under
 * ActivityScope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;
import com.brivarex.doctor.service.mvp.model.PromptAuthenticationModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PromptAuthenticationModule {

    /**
     * Assigned once in the constructor; providePromptAuthenticationView returns it unchanged.
     */
    private PromptAuthenticationContract.View view;

    public PromptAuthenticationModule(PromptAuthenticationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PromptAuthenticationContract.View providePromptAuthenticationView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    PromptAuthenticationContract.Model providePromptAuthenticationModel(PromptAuthenticationModel model){
        return model;
    }
}
