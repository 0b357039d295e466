/*
 * Dagger component that injects FinishedOrderFragment under FragmentScope, with bindings from
 * AppComponent and FinishedOrderModule.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.brivarex.doctor.service.di.module.FinishedOrderModule
import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract
import com.brivarex.doctor.service.mvp.ui.home.FinishedOrderFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FinishedOrderModule::class])
interface FinishedOrderComponent {
    fun inject(fragment: FinishedOrderFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): FinishedOrderComponent

        // Passes the contract view into the graph as an instance; appComponent and this setter
        // must both precede build, or it throws.
        @BindsInstance
        fun view(view: FinishedOrderContract.View): Builder

    }
}
