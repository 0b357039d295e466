/*
 * Dagger component in fragment scope that injects ConsultSumPayFragment, combining AppComponent's
 * shared bindings with those of ConsultSumPayModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.ConsultSumPayModule;
import com.brivarex.doctor.service.mvp.contract.ConsultSumPayContract;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumPayFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {ConsultSumPayModule.class})
public interface ConsultSumPayComponent {
    void inject(ConsultSumPayFragment fragment);


            @Component.Builder
            public interface Builder {
                /**
                 * The view given to the builder becomes a graph binding that anything in this
                 * component can receive; build throws if it or the AppComponent is missing.
                 */
                @BindsInstance
                Builder view(ConsultSumPayContract.View view);

                Builder appComponent(AppComponent appComponent);

                ConsultSumPayComponent build();
            }
}
