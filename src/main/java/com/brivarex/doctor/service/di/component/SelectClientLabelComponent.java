/*
 * Injects ClientLabelActivity at activity scope from AppComponent and SelectClientLabelModule, so
 * the component's name differs from the activity it serves.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.SelectClientLabelModule;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectClientLabelModule.class)
public interface SelectClientLabelComponent {
    void inject(ClientLabelActivity activity);
}
