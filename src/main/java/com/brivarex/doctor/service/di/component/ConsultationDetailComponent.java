/*
 * Activity-scoped Dagger component that takes shared objects from AppComponent and its own
 * bindings from ConsultationDetailModule, and fills in a ConsultationDetailActivity through
 * inject.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ConsultationDetailModule;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ConsultationDetailModule.class)
public interface ConsultationDetailComponent {
    void inject(ConsultationDetailActivity activity);
}
