/*
 * Dagger component that injects RpDrugSelectLimitActivity under ActivityScope, resolving
 * dependencies through AppComponent and RpDrugSelectLimitModule.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.brivarex.doctor.service.di.module.RpDrugSelectLimitModule
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectLimitContract
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpDrugSelectLimitActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [RpDrugSelectLimitModule::class])
interface RpDrugSelectLimitComponent {
    fun inject(activity: RpDrugSelectLimitActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): RpDrugSelectLimitComponent

        // Binds the selection view into the graph; set it along with appComponent before build,
        // because the generated builder throws when either is missing.
        @BindsInstance
        fun view(view: RpDrugSelectLimitContract.View): Builder

    }
}
