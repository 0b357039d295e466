/*
 * Declares an activity-scoped Dagger component that injects HistoryPrescriptionActivity using
 * AppComponent and HistoryPrescriptionModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.HistoryPrescriptionModule;
import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.brivarex.doctor.service.mvp.ui.history.activity.HistoryPrescriptionActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HistoryPrescriptionModule.class)
public interface HistoryPrescriptionComponent {
    void inject(HistoryPrescriptionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HistoryPrescriptionContract.View view);

        Builder appComponent(AppComponent appComponent);

        HistoryPrescriptionComponent build();
    }
}
