/*
 * Stores the ConsultHistoryContract.View passed to its constructor and publishes it as an
 * activity-scoped binding, plus a ConsultHistoryModel exposed through the model interface.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.model.ConsultHistoryModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ConsultHistoryModule {

    private ConsultHistoryContract.View mView;

    /**
     * 构建ConsultHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public ConsultHistoryModule(ConsultHistoryContract.View view) {
        this.mView = view;
    }

    /**
     * 由于Dagger并不能直接找到ConsultHistoryContract.View,所以必须定义一个方法来提供Dagger所依赖的实例
     */
    @ActivityScope
    @Provides
    ConsultHistoryContract.View provideConsultHistoryView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    ConsultHistoryContract.Model provideConsultHistoryModel(ConsultHistoryModel model) {
        return model;
    }

}
