/*
 * Dagger component in activity scope that injects ConsultDtlRpActivity from AppComponent bindings
 * plus those of ConsultDtlRpModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ConsultDtlRpModule;
import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {ConsultDtlRpModule.class})
public interface ConsultDtlRpComponent {
    void inject(ConsultDtlRpActivity activity);


    @Component.Builder
    public interface Builder {
        /**
         * The view passed here is bound directly into the graph, and build throws if it or the
         * AppComponent was not supplied.
         */
        @BindsInstance
        Builder view(ConsultDtlRpContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConsultDtlRpComponent build();
    }
}
