/*
 * Holds the EditProfileContract.View supplied at construction and exposes it as an activity-scoped
 * binding, plus EditProfileModel typed as the model interface.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.model.EditProfileModel;

import dagger.Module;
import dagger.Provides;

@Module
public class EditProfileModule {

    /**
     * Written with the full package name, since the contract is not imported in this file.
     */
    private com.brivarex.doctor.service.mvp.contract.EditProfileContract.View mView;

    /**
     * 构建EditProfileModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public EditProfileModule(com.brivarex.doctor.service.mvp.contract.EditProfileContract.View view) {
        this.mView = view;
    }

    /**
     * 由于Dagger并不能直接找到EditProfileContract.View,所以必须定义一个方法来提供Dagger所依赖的实例
     */
    @ActivityScope
    @Provides
    com.brivarex.doctor.service.mvp.contract.EditProfileContract.View provideEditProfileView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    com.brivarex.doctor.service.mvp.contract.EditProfileContract.Model provideEditProfileModel(EditProfileModel model) {
        return model;
    }

}
