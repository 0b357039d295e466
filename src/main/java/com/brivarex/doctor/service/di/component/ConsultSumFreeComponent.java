/*
 * Dagger component in fragment scope that injects ConsultSumFreeFragment from AppComponent
 * bindings plus those of ConsultSumFreeModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.ConsultSumFreeModule;
import com.brivarex.doctor.service.mvp.contract.ConsultSumFreeContract;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumFreeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {ConsultSumFreeModule.class})
public interface ConsultSumFreeComponent {
    void inject(ConsultSumFreeFragment fragment);


    @Component.Builder
    public interface Builder {
        /**
         * The view passed here is bound directly into the graph, and build throws if it or the
         * AppComponent was not supplied.
         */
        @BindsInstance
        Builder view(ConsultSumFreeContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConsultSumFreeComponent build();
    }
}
