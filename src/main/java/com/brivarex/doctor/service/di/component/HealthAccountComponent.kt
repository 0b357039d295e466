/*
 * Dagger component under FragmentScope that fills HealthAccountFragment's injected fields from
 * AppComponent and HealthAccountModule.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.brivarex.doctor.service.di.module.HealthAccountModule
import com.brivarex.doctor.service.mvp.contract.HealthAccountContract
import com.brivarex.doctor.service.mvp.ui.home.HealthAccountFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [HealthAccountModule::class])
interface HealthAccountComponent {
    fun inject(fragment: HealthAccountFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): HealthAccountComponent

        // Binds the account view directly; build rejects a builder on which this or appComponent
        // was never called.
        @BindsInstance
        fun view(view: HealthAccountContract.View): Builder

    }
}
