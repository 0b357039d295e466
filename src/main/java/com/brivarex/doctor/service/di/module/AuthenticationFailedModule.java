/*
 * Dagger module for the authentication-failed screen that returns the view passed to its
 * constructor and exposes AuthenticationFailedModel as the contract's Model, each bound once per
 * activity scope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;
import com.brivarex.doctor.service.mvp.model.AuthenticationFailedModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthenticationFailedModule {
    /**
     * Set only in the constructor; a null value surfaces as NullPointerException once the view
     * binding is requested.
     */
    private AuthenticationFailedContract.View view;

    /**
     * 构建AuthenticationFailedModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AuthenticationFailedModule(AuthenticationFailedContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AuthenticationFailedContract.View provideAuthenticationFailedView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    AuthenticationFailedContract.Model provideAuthenticationFailedModel(AuthenticationFailedModel model) {
        return model;
    }
}
