/*
 * Declares an activity-scoped Dagger component that injects MedGuideSubmitActivity using
 * AppComponent and MedGuideSubmitModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.MedGuideSubmitModule;
import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideSubmitActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MedGuideSubmitModule.class)
public interface MedGuideSubmitComponent {
    void inject(MedGuideSubmitActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MedGuideSubmitContract.View view);

        Builder appComponent(AppComponent appComponent);

        MedGuideSubmitComponent build();
    }
}
