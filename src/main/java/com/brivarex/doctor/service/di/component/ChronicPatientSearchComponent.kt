/*
 * Dagger component under FragmentScope whose inject method fills ChronicPatientSearchActivity,
 * drawing on AppComponent and ChronicPatientSearchModule for its bindings.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.brivarex.doctor.service.di.module.ChronicPatientSearchModule
import com.brivarex.doctor.service.mvp.contract.ChronicPatientSearchContract
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientSearchActivity
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ChronicPatientSearchModule::class])
interface ChronicPatientSearchComponent {
    fun inject(fragment: ChronicPatientSearchActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ChronicPatientSearchComponent

        // Binds the search view as an instance; appComponent and this call are both required
        // before build, which otherwise throws an exception.
        @BindsInstance
        fun view(view: ChronicPatientSearchContract.View): Builder

    }
}
