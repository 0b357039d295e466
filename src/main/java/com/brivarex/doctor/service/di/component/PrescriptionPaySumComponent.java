/*
 * Wires PrescriptionPaySumFragment at fragment scope from AppComponent and
 * PrescriptionPaySumModule; the builder takes the contract view, then inject fills the fragment's
 * annotated fields.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.PrescriptionPaySumModule;
import com.brivarex.doctor.service.mvp.contract.PrescriptionPaySumContract;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.PrescriptionPaySumFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PrescriptionPaySumModule.class)
public interface PrescriptionPaySumComponent {
    void inject(PrescriptionPaySumFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view here makes it injectable anywhere in this graph; build() throws
         * IllegalStateException if view or appComponent was never set.
         */
        @BindsInstance
        Builder view(PrescriptionPaySumContract.View view);

        Builder appComponent(AppComponent appComponent);

        PrescriptionPaySumComponent build();
    }
}
