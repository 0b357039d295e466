/*
 * Dagger component bound to one activity's lifetime that combines AppComponent's shared bindings
 * with SettingModule to fill the injected fields of SettingActivity.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.SettingModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SettingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
