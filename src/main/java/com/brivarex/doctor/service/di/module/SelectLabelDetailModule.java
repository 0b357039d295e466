/*
 * Supplies the SelectLabelDetailContract View and Model: the View is the object passed to the
 * constructor, and the Model is the SelectLabelDetailModel that Dagger constructs, returned as the
 * contract interface.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.model.SelectLabelDetailModel;

import dagger.Provides;

@dagger.Module
public class SelectLabelDetailModule {
    private SelectLabelDetailContract.View view;

    /**
     * 构建SelectLabelDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public SelectLabelDetailModule(SelectLabelDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectLabelDetailContract.View provideSelectLabelDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SelectLabelDetailContract.Model provideSelectLabelDetailModel(SelectLabelDetailModel model) {
        return model;
    }
}
