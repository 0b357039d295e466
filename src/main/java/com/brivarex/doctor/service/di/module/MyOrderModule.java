/*
 * Provides MyOrderContract's view and model at activity scope, so each component keeps one
 * instance of each; the view comes from the constructor and the model is Dagger's MyOrderModel.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.MyOrderContract;
import com.brivarex.doctor.service.mvp.model.MyOrderModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MyOrderModule {
    private MyOrderContract.View view;

    public MyOrderModule(MyOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyOrderContract.View provideMyOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyOrderContract.Model provideMyOrderModel(MyOrderModel model) {
        return model;
    }
}
