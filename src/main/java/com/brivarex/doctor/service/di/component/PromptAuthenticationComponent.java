/*
 * Injects PromptAuthenticationActivity at activity scope, drawing app-wide bindings from
 * AppComponent and screen bindings from PromptAuthenticationModule; activity-scoped bindings are
 * held once per component.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.PromptAuthenticationModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.PromptAuthenticationActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PromptAuthenticationModule.class)
public interface PromptAuthenticationComponent {
    void inject(PromptAuthenticationActivity activity);
}
