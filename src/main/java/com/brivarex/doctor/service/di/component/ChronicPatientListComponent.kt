/*
 * Dagger component, scoped with FragmentScope, that injects ChronicPatientListFragment from
 * AppComponent's bindings plus those of ChronicPatientListModule.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.brivarex.doctor.service.di.module.ChronicPatientListModule
import com.brivarex.doctor.service.mvp.contract.ChronicPatientListContract
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientListFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ChronicPatientListModule::class])
interface ChronicPatientListComponent {
    fun inject(fragment: ChronicPatientListFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ChronicPatientListComponent

        // Hands the fragment's contract view to the graph; both builder setters must run before
        // build or it throws at runtime.
        @BindsInstance
        fun view(view: ChronicPatientListContract.View): Builder

    }
}
