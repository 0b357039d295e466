/*
 * Keeps the CompletedContract.View given to its constructor and offers it as a fragment-scoped
 * Dagger binding, along with CompletedModel typed as the model interface.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.mvp.contract.CompletedContract;
import com.brivarex.doctor.service.mvp.model.CompletedModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CompletedModule {

    private CompletedContract.View mView;

    /**
     * 构建CompletedModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public CompletedModule(CompletedContract.View view) {
        this.mView = view;
    }

    /**
     * 由于Dagger并不能直接找到CompletedContract.View,所以必须定义一个方法来提供Dagger所依赖的实例
     */
    @FragmentScope
    @Provides
    CompletedContract.View provideCompletedView() {
        return this.mView;
    }

    @FragmentScope
    @Provides
    CompletedContract.Model provideCompletedModel(CompletedModel model) {
        return model;
    }

}
