/*
 * Dagger component that injects YBHomeFragment under FragmentScope from AppComponent and
 * YBHomeModule bindings.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.brivarex.doctor.service.di.module.YBHomeModule
import com.brivarex.doctor.service.mvp.contract.YBHomeContract
import com.brivarex.doctor.service.mvp.ui.home.YBHomeFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [YBHomeModule::class])
interface YBHomeComponent {
    fun inject(fragment: YBHomeFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): YBHomeComponent

        // Binds the home view as an instance; call this and appComponent before build, or it
        // throws.
        @BindsInstance
        fun view(view: YBHomeContract.View): Builder

    }
}
