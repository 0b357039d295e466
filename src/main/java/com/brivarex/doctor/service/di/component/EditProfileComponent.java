/*
 * Declares an activity-scoped Dagger component that injects EditProfileActivity from
 * AppComponent's shared bindings plus EditProfileModule's bindings.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.EditProfileModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.EditProfileActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditProfileModule.class)
public interface EditProfileComponent {
    void inject(EditProfileActivity activity);
}
