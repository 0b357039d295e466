/*
 * Dagger component that injects ChronicPatientsFragment under FragmentScope, with AppComponent
 * supplying shared objects and ChronicPatientsModule the screen-level ones.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.brivarex.doctor.service.di.module.ChronicPatientsModule
import com.brivarex.doctor.service.mvp.contract.ChronicPatientsContract
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientsFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ChronicPatientsModule::class])
interface ChronicPatientsComponent {
    fun inject(fragment: ChronicPatientsFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ChronicPatientsComponent

        // The view comes in as a bound instance; set it and appComponent before build, which fails
        // if either is absent.
        @BindsInstance
        fun view(view: ChronicPatientsContract.View): Builder

    }
}
