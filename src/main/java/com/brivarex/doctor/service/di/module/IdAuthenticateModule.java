/*
 * Supplies the activity-scoped bindings for identity authentication. The View is the instance
 * handed to the constructor, and the Model interface is bound to an injected IdAuthenticateModel.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.IdAuthenticateContract;
import com.brivarex.doctor.service.mvp.model.IdAuthenticateModel;

import dagger.Module;
import dagger.Provides;

@Module
public class IdAuthenticateModule {
    /**
     * Kept for the module's lifetime and returned unchanged, so passing null here makes the
     * factory's not-null check throw when the View is requested.
     */
    private IdAuthenticateContract.View view;

    /**
     * 构建IdAuthenticateModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public IdAuthenticateModule(IdAuthenticateContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IdAuthenticateContract.View provideIdAuthenticateActivityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    IdAuthenticateContract.Model provideIdAuthenticateActivityModel(IdAuthenticateModel model) {
        return model;
    }
}
