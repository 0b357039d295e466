/*
 * Dagger component in fragment scope that injects AddConfirmedDiseaseFragment, taking shared
 * bindings from AppComponent and screen bindings from AddConfirmedDiseaseModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.AddConfirmedDiseaseModule;
import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.AddConfirmedDiseaseFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {AddConfirmedDiseaseModule.class})
public interface AddConfirmedDiseaseComponent {
    void inject(AddConfirmedDiseaseFragment fragment);


    @Component.Builder
    public interface Builder {
        /**
         * The view passed here is bound directly into the graph, and build throws if it or the
         * AppComponent was not supplied.
         */
        @BindsInstance
        Builder view(AddConfirmedDiseaseContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddConfirmedDiseaseComponent build();
    }
}
