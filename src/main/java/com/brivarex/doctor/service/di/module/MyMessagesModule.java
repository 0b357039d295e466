/*
 * Dagger module for the messages screen. It keeps the View passed to its constructor and provides
 * it, along with an injected MyMessagesModel, as contract types under ActivityScope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;
import com.brivarex.doctor.service.mvp.model.MyMessagesModel;

import dagger.Provides;

@dagger.Module
public class MyMessagesModule {
    private MyMessagesContract.View view;

    /**
     * 构建MyMessagesModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyMessagesModule(MyMessagesContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyMessagesContract.View provideMyMessagesView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyMessagesContract.Model provideMyMessagesModel(MyMessagesModel model) {
        // Returns the injected model unchanged, typed as the contract interface.
        return model;
    }
}
