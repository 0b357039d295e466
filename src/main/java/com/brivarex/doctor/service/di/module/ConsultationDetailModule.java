/*
 * Carries the ConsultationDetailContract.View given at construction and exposes it as an
 * activity-scoped Dagger binding, along with ConsultationDetailModel seen through the model
 * interface.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.ConsultationDetailContract;
import com.brivarex.doctor.service.mvp.model.ConsultationDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ConsultationDetailModule {

    private ConsultationDetailContract.View mView;

    /**
     * 构建ConsultationDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public ConsultationDetailModule(ConsultationDetailContract.View view) {
        this.mView = view;
    }

    /**
     * 由于Dagger并不能直接找到ConsultationDetailContract.View,所以必须定义一个方法来提供Dagger所依赖的实例
     */
    @ActivityScope
    @Provides
    ConsultationDetailContract.View provideConsultationDetailView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    ConsultationDetailContract.Model provideConsultationDetailModel(ConsultationDetailModel model) {
        return model;
    }

}
