/*
 * Declares an activity-scoped Dagger component that injects MyPatientActivity, using bindings from
 * AppComponent and from MyPatientModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.MyPatientModule;
import com.brivarex.doctor.service.mvp.ui.contact.activity.MyPatientActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyPatientModule.class)
public interface MyPatientComponent {
    void inject(MyPatientActivity activity);
}
