/*
 * Wires RpDrugSelectActivity at activity scope from AppComponent and RpDrugSelectModule; the
 * builder receives the contract view and appComponent, and inject then fills the activity.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.RpDrugSelectModule;
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpDrugSelectActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RpDrugSelectModule.class)
public interface RpDrugSelectComponent {
    void inject(RpDrugSelectActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * With the view bound here it can be injected anywhere in the graph; build() throws
         * IllegalStateException if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(RpDrugSelectContract.View view);

        Builder appComponent(AppComponent appComponent);

        RpDrugSelectComponent build();
    }
}
