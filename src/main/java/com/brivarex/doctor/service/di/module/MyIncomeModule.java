/*
 * Dagger module for the income screen. It stores the View handed to its constructor and provides
 * it, together with an injected MyIncomeModel, as contract types scoped to ActivityScope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;
import com.brivarex.doctor.service.mvp.model.MyIncomeModel;

import dagger.Provides;

@dagger.Module
public class MyIncomeModule {
    private MyIncomeContract.View view;

    /**
     * 构建MyIncomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyIncomeModule(MyIncomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyIncomeContract.View provideMyIncomeActivityView(){
        return this.view;
    }


    @ActivityScope
    @Provides
    MyIncomeContract.Model provideMyIncomeActivityModel(MyIncomeModel model){
        // Only widens the injected MyIncomeModel to the contract interface.
        return model;
    }
}
