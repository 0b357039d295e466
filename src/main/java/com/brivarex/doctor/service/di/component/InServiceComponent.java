/*
 * Declares a fragment-scoped Dagger component that injects InServiceFragment, drawing on
 * AppComponent and on InServiceModule's bindings.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.InServiceModule;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.InServiceFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = InServiceModule.class)
public interface InServiceComponent {
    void inject(InServiceFragment fragment);
}
