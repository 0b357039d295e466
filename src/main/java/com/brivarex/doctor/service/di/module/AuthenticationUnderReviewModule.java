/*
 * Dagger module for the authentication-under-review screen that returns the view given to its
 * constructor and exposes AuthenticationUnderReviewModel as the contract's Model, each bound once
 * per activity scope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;
import com.brivarex.doctor.service.mvp.model.AuthenticationUnderReviewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthenticationUnderReviewModule {
    /**
     * Set only in the constructor; if null was passed, requesting the view binding throws
     * NullPointerException.
     */
    private AuthenticationUnderReviewContract.View view;

    /**
     * 构建AuthenticationUnderReviewModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AuthenticationUnderReviewModule(AuthenticationUnderReviewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AuthenticationUnderReviewContract.View provideAuthenticationUnderReviewView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    AuthenticationUnderReviewContract.Model provideAuthenticationUnderReviewModel(AuthenticationUnderReviewModel model) {
        return model;
    }
}
