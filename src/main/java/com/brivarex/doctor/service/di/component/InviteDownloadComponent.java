/*
 * Declares an activity-scoped Dagger component that injects InviteDownloadActivity, taking
 * bindings from AppComponent and from InviteDownloadModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.InviteDownloadModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.InviteDownloadActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InviteDownloadModule.class)
public interface InviteDownloadComponent {
    void inject(InviteDownloadActivity activity);
}
