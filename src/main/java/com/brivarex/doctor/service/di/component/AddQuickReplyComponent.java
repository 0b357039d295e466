/*
 * Dagger component in activity scope that injects AddQuickReplyActivity from AppComponent and
 * AddQuickReplyModule; Dagger generates its default builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.AddQuickReplyModule;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddQuickReplyActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {AddQuickReplyModule.class})
public interface AddQuickReplyComponent {
    void inject(AddQuickReplyActivity activity);
}
