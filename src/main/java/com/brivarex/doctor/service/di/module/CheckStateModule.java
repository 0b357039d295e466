/*
 * Holds the CheckStateContract.View handed in at construction and exposes it as an activity-scoped
 * binding, together with a CheckStateModel typed as the model interface.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.CheckStateContract;
import com.brivarex.doctor.service.mvp.model.CheckStateModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckStateModule {

    private CheckStateContract.View mView;

    /**
     * 构建CheckStateModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public CheckStateModule(CheckStateContract.View view) {
        this.mView = view;
    }

    /**
     * 由于Dagger并不能直接找到CheckStateContract.View,所以必须定义一个方法来提供Dagger所依赖的实例
     */
    @ActivityScope
    @Provides
    CheckStateContract.View provideCheckStateView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    CheckStateContract.Model provideCheckStateModel(CheckStateModel model) {
        return model;
    }

}
