/*
 * Dagger component in fragment scope that injects CompletedFragment from AppComponent and
 * CompletedModule; Dagger generates its default builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.CompletedModule;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.CompletedFragment;

import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {CompletedModule.class})
public interface CompletedComponent {
    void inject(CompletedFragment fragment);
}
