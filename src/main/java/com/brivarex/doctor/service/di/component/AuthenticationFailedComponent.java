/*
 * Activity-scoped Dagger component that fills AuthenticationFailedActivity's injected fields from
 * AppComponent and AuthenticationFailedModule, with a generated default builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.AuthenticationFailedModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationFailedActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {AuthenticationFailedModule.class})
public interface AuthenticationFailedComponent {
    void inject(AuthenticationFailedActivity activity);
}
