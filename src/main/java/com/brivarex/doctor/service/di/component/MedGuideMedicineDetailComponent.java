/*
 * Declares an activity-scoped Dagger component that injects MedGuideMedicineDetailActivity from
 * AppComponent and MedGuideMedicineDetailModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.MedGuideMedicineDetailModule;
import com.brivarex.doctor.service.mvp.contract.MedGuideMedicineDetailContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideMedicineDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MedGuideMedicineDetailModule.class)
public interface MedGuideMedicineDetailComponent {
    void inject(MedGuideMedicineDetailActivity activity);

    /**
     * The view given here is bound directly as MedGuideMedicineDetailContract.View; build requires
     * it and the appComponent to be set.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MedGuideMedicineDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        MedGuideMedicineDetailComponent build();
    }
}
