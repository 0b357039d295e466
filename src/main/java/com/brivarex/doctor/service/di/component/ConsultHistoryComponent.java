/*
 * Activity-scoped Dagger component that injects ConsultHistoryActivity from AppComponent and
 * ConsultHistoryModule, with a Dagger-generated default builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ConsultHistoryModule;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {ConsultHistoryModule.class})
public interface ConsultHistoryComponent {
    void inject(ConsultHistoryActivity activity);
}
