/*
 * Dagger module for the quick-reply screen that returns the view given to its constructor and
 * exposes AddQuickReplyModel as the contract's Model, each bound once per activity scope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.AddQuickReplyContract;
import com.brivarex.doctor.service.mvp.model.AddQuickReplyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AddQuickReplyModule {
    /**
     * Set only in the constructor; a null value here surfaces as NullPointerException when the
     * view binding is requested.
     */
    private AddQuickReplyContract.View view;

    /**
     * 构建AddQuickReplyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddQuickReplyModule(AddQuickReplyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddQuickReplyContract.View provideAddQuickReplyView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    AddQuickReplyContract.Model provideAddQuickReplyModel(AddQuickReplyModel model) {
        return model;
    }
}
