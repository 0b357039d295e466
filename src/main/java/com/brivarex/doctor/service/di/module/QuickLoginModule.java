/*
 * Gives Dagger the QuickLoginContract.View passed in at construction, and QuickLoginModel as the
 * contract Model, both under ActivityScope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.QuickLoginContract;
import com.brivarex.doctor.service.mvp.model.QuickLoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class QuickLoginModule {
    /**
     * Set by the constructor only; provideQuickLoginView returns this reference unchanged.
     */
    private QuickLoginContract.View view;

    public QuickLoginModule(QuickLoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    QuickLoginContract.View provideQuickLoginView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    QuickLoginContract.Model provideQuickLoginModel(QuickLoginModel model){
        return model;
    }
}
