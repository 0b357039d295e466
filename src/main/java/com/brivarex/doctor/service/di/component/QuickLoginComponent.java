/*
 * Injects QuickLoginActivity at activity scope, combining bindings from AppComponent with those of
 * QuickLoginModule; build() fails if AppComponent was not supplied.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.QuickLoginModule;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = QuickLoginModule.class)
public interface QuickLoginComponent {
    void inject(QuickLoginActivity activity);
}
