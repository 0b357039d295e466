/*
 * Holds the view passed to its constructor and exposes it, with MyWorkbenchModel as the contract
 * model, to an activity-scoped Dagger graph.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;
import com.brivarex.doctor.service.mvp.model.MyWorkbenchModel;

import dagger.Module;
import dagger.Provides;

/**
 * 描述：我的工作台
 */

@Module
public class MyWorkbenchModule {

    /**
     * Written once in the constructor and never reassigned; each view request returns this same
     * reference.
     */
    private MyWorkbenchContract.View view;

    /**
     * 构建MyWorkbenchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyWorkbenchModule(MyWorkbenchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyWorkbenchContract.View provideMyWorkbenchView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyWorkbenchContract.Model provideMyWorkbenchModel(MyWorkbenchModel model) {
        return model;
    }
}
