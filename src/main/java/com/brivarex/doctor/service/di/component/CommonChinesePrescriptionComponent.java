/*
 * Dagger component in activity scope that injects CommonChinesePrescriptionActivity, combining
 * AppComponent's shared bindings with those of CommonChinesePrescriptionModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.CommonChinesePrescriptionModule;
import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.ui.common.activity.CommonChinesePrescriptionActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {CommonChinesePrescriptionModule.class})
public interface CommonChinesePrescriptionComponent {
    void inject(CommonChinesePrescriptionActivity activity);


            @Component.Builder
            public interface Builder {
                /**
                 * The supplied view is bound as an instance so anything in this component can
                 * receive it; build throws if the view or the AppComponent was left unset.
                 */
                @BindsInstance
                Builder view(CommonChinesePrescriptionContract.View view);

                Builder appComponent(AppComponent appComponent);

                CommonChinesePrescriptionComponent build();
            }
}
