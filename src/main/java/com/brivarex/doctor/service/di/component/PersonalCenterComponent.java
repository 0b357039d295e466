/*
 * Injects PersonalCenterActivity at activity scope; bindings come from AppComponent and
 * PersonalCenterModule, and any activity-scoped binding is shared within one component instance.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.PersonalCenterModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.PersonalCenterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonalCenterModule.class)
public interface PersonalCenterComponent {
    void inject(PersonalCenterActivity activity);
}
