/*
 * Dagger module for the authentication-passed screen that returns the view handed to its
 * constructor and exposes AuthenticationPassModel as the contract's Model, each bound once per
 * activity scope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.AuthenticationPassContract;
import com.brivarex.doctor.service.mvp.model.AuthenticationPassModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthenticationPassModule {
    /**
     * Set only in the constructor; a null value surfaces as NullPointerException when the view
     * binding is requested.
     */
    private AuthenticationPassContract.View view;

    /**
     * 构建AuthenticationPassModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AuthenticationPassModule(AuthenticationPassContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AuthenticationPassContract.View provideAuthenticationPassView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    AuthenticationPassContract.Model provideAuthenticationPassModel(AuthenticationPassModel model) {
        return model;
    }
}
