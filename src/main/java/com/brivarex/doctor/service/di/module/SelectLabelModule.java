/*
 * Supplies the SelectLabelContract View and Model: the View is the constructor argument, and the
 * Model is the SelectLabelModel that Dagger creates, exposed as the contract interface.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.brivarex.doctor.service.mvp.model.SelectLabelModel;

import dagger.Provides;

@dagger.Module
public class SelectLabelModule {
    private SelectLabelContract.View view;

    /**
     * 构建SelectLabelModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public SelectLabelModule(SelectLabelContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectLabelContract.View provideSelectLabelView() {
        // Returns the same object on every call; its value is set by the constructor alone.
        return this.view;
    }

    @ActivityScope
    @Provides
    SelectLabelContract.Model provideSelectLabelModel(SelectLabelModel model) {
        return model;
    }
}
