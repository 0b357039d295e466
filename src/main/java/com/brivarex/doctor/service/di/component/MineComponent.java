/*
 * Declares a fragment-scoped Dagger component that injects MineFragment from AppComponent's
 * bindings and MineModule's bindings.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.MineModule;
import com.brivarex.doctor.service.mvp.ui.mine.fragment.MineFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);
}
