/*
 * Injects QuickReplyActivity at activity scope from AppComponent and QuickReplyModule; bindings
 * marked with the same scope live as long as this component instance.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.QuickReplyModule;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = QuickReplyModule.class)
public interface QuickReplyComponent {
    void inject(QuickReplyActivity activity);
}
