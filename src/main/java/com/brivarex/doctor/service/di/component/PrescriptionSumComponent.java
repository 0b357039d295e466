/*
 * Wires PrescriptionSumFragment at fragment scope from AppComponent and PrescriptionSumModule; the
 * view set on the builder is available for injection throughout this graph.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.PrescriptionSumModule;
import com.brivarex.doctor.service.mvp.contract.PrescriptionSumContract;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.PrescriptionSumFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PrescriptionSumModule.class)
public interface PrescriptionSumComponent {
    void inject(PrescriptionSumFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * A null view is rejected, and build() throws IllegalStateException unless both view and
         * appComponent were supplied.
         */
        @BindsInstance
        Builder view(PrescriptionSumContract.View view);

        Builder appComponent(AppComponent appComponent);

        PrescriptionSumComponent build();
    }
}
