/*
 * Dagger component in activity scope that injects CheckStateActivity from AppComponent and
 * CheckStateModule; Dagger generates its default builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.CheckStateModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {CheckStateModule.class})
public interface CheckStateComponent {
    void inject(CheckStateActivity activity);
}
