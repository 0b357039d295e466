/*
 * Dagger component in activity scope that injects ChineseMedRpEditActivity, combining
 * AppComponent's shared bindings with those of ChineseMedRpEditActivityModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ChineseMedRpEditActivityModule;
import com.brivarex.doctor.service.mvp.contract.ChineseMedRpEditActivityContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ChineseMedRpEditActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 中药处方编辑
 */
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {ChineseMedRpEditActivityModule.class})
public interface ChineseMedRpEditActivityComponent {
    void inject(ChineseMedRpEditActivity activity);


    @Component.Builder
    public interface Builder {
        /**
         * The view given to the builder becomes a graph binding. Both it and the AppComponent must
         * be set, or build throws.
         */
        @BindsInstance
        Builder view(ChineseMedRpEditActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChineseMedRpEditActivityComponent build();
    }
}
