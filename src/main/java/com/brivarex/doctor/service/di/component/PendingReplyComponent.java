/*
 * Injects PendingReplyFragment at fragment scope, taking shared bindings from AppComponent and
 * screen bindings from PendingReplyModule; AppComponent must be passed to Dagger's default builder
 * before build().
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.PendingReplyModule;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.PendingReplyFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PendingReplyModule.class)
public interface PendingReplyComponent {
    void inject(PendingReplyFragment fragment);
}
