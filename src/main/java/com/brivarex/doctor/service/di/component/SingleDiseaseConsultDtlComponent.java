/*
 * Activity-scoped Dagger component that fills SingleDiseaseConsultDtlActivity's injected fields
 * from AppComponent plus SingleDiseaseConsultDtlModule, receiving the screen's view through its
 * builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.SingleDiseaseConsultDtlModule;
import com.brivarex.doctor.service.mvp.contract.SingleDiseaseConsultDtlContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.SingleDiseaseConsultDtlActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SingleDiseaseConsultDtlModule.class)
public interface SingleDiseaseConsultDtlComponent {
    void inject(SingleDiseaseConsultDtlActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Registers the passed view object as the binding for
         * SingleDiseaseConsultDtlContract.View, so any class in this graph asking for that type
         * gets this instance.
         */
        @BindsInstance
        Builder view(SingleDiseaseConsultDtlContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build fails unless view and appComponent were both set.
         */
        SingleDiseaseConsultDtlComponent build();
    }
}
