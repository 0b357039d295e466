/*
 * Dagger component bound to one activity's lifetime that combines AppComponent's shared bindings
 * with SpecialtyModule to fill the injected fields of SpecialtyActivity.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.SpecialtyModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SpecialtyActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SpecialtyModule.class)
public interface SpecialtyComponent {
    void inject(SpecialtyActivity activity);
}
