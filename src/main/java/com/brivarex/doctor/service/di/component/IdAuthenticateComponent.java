/*
 * A Dagger component scoped per activity that fills IdAuthenticateActivity's injected fields from
 * IdAuthenticateModule together with the bindings that AppComponent shares.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.IdAuthenticateModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.IdAuthenticateActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IdAuthenticateModule.class, dependencies = AppComponent.class)
public interface IdAuthenticateComponent {
    void inject(IdAuthenticateActivity activity);
}
