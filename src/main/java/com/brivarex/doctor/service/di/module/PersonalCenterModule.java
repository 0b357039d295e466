/*
 * Stores the view passed to its constructor and offers it, together with PersonalCenterModel as
 * the contract model, to an activity-scoped Dagger graph.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;
import com.brivarex.doctor.service.mvp.model.PersonalCenterModel;

import dagger.Module;
import dagger.Provides;

/**
 * 描述：个人中心
 */

@Module
public class PersonalCenterModule {

    /**
     * Assigned once by the constructor; every view request returns this reference, and a null here
     * fails the view factory's check.
     */
    private PersonalCenterContract.View view;

    /**
     * 构建PersonalCenterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonalCenterModule(PersonalCenterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonalCenterContract.View providePersonalCenterActivityView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PersonalCenterContract.Model providePersonalCenterActivityModel(PersonalCenterModel model) {
        return model;
    }
}
