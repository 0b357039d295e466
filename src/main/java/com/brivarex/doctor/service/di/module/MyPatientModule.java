/*
 * Keeps the view it is given at construction and offers it, along with MyPatientModel as the
 * contract model, to an activity-scoped Dagger graph.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.brivarex.doctor.service.mvp.model.MyPatientModel;

import dagger.Module;
import dagger.Provides;

/**
 * 描述：我的患者
 */
@Module
public class MyPatientModule {

    /**
     * Set only in the constructor; a null stored here makes the view factory's null check throw on
     * first request.
     */
    private MyPatientContract.View view;

    /**
     * 构建MyPatientModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyPatientModule(MyPatientContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyPatientContract.View provideMyPatientView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyPatientContract.Model provideMyPatientModel(MyPatientModel model) {
        return model;
    }
}
