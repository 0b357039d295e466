/*
 * Declares a fragment-scoped Dagger component that injects HomeFragment from AppComponent's
 * bindings and those of HomeModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.HomeModule;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.HomeFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
