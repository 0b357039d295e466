/*
 * Dagger component under FragmentScope that injects DrCommonMedFragment using AppComponent's
 * bindings and those of DrCommonMedModule.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.brivarex.doctor.service.di.module.DrCommonMedModule
import com.brivarex.doctor.service.mvp.contract.DrCommonMedContract
import com.brivarex.doctor.service.mvp.ui.medical.dialog.DrCommonMedFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [DrCommonMedModule::class])
interface DrCommonMedComponent {
    fun inject(fragment: DrCommonMedFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): DrCommonMedComponent

        // The fragment's view is bound as an instance; build throws unless both this and
        // appComponent were supplied first.
        @BindsInstance
        fun view(view: DrCommonMedContract.View): Builder

    }
}
