/*
 * Dagger component in activity scope that injects AddO2OPatientActivity from AppComponent bindings
 * plus those of AddO2OPatientModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.AddO2OPatientModule;
import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.brivarex.doctor.service.mvp.ui.o2opatient.activity.AddO2OPatientActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {AddO2OPatientModule.class})
public interface AddO2OPatientComponent {
    void inject(AddO2OPatientActivity activity);


    @Component.Builder
    public interface Builder {
        /**
         * The builder binds the supplied view as an instance, and Dagger's build fails if the view
         * or the AppComponent is missing.
         */
        @BindsInstance
        Builder view(AddO2OPatientContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddO2OPatientComponent build();
    }
}
