/*
 * Wires PreConsultActivity at activity scope from AppComponent and PreConsultModule; the activity
 * supplies its view to the builder, then calls inject to fill its fields.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.PreConsultModule;
import com.brivarex.doctor.service.mvp.contract.PreConsultContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.PreConsultActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PreConsultModule.class)
public interface PreConsultComponent {
    void inject(PreConsultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view here makes PreConsultContract.View injectable; build() throws
         * IllegalStateException if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(PreConsultContract.View view);

        Builder appComponent(AppComponent appComponent);

        PreConsultComponent build();
    }
}
