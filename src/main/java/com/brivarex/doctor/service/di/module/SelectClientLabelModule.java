/*
 * Supplies the SelectClientLabelContract View and Model: the View is the object handed to the
 * constructor, and the Model is the SelectClientLabelModel that Dagger builds, returned as the
 * contract type.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.brivarex.doctor.service.mvp.model.SelectClientLabelModel;

import dagger.Provides;

@dagger.Module
public class SelectClientLabelModule {
    /**
     * Set once by the constructor and returned unchanged by provideSelectClientLabelView.
     */
    private SelectClientLabelContract.View view;

    /**
     * 构建SelectClientLabelModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public SelectClientLabelModule(SelectClientLabelContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectClientLabelContract.View provideSelectClientLabelView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SelectClientLabelContract.Model provideSelectClientLabelModel(SelectClientLabelModel model) {
        return model;
    }
}
