/*
 * Declares an activity-scoped Dagger component that injects MedGuideAddMedicineActivity using
 * AppComponent and MedGuideAddMedicineModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.MedGuideAddMedicineModule;
import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideAddMedicineActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MedGuideAddMedicineModule.class)
public interface MedGuideAddMedicineComponent {
    void inject(MedGuideAddMedicineActivity activity);

    /**
     * build needs both calls first; the view passed in is itself bound as
     * MedGuideAddMedicineContract.View for anything in the component.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MedGuideAddMedicineContract.View view);

        Builder appComponent(AppComponent appComponent);

        MedGuideAddMedicineComponent build();
    }
}
