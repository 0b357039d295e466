/*
 * Dagger component for RecentlyRpDrugActivity under ActivityScope, combining AppComponent's shared
 * bindings with RecentlyRpDrugModule.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.brivarex.doctor.service.di.module.RecentlyRpDrugModule
import com.brivarex.doctor.service.mvp.contract.RecentlyRpDrugContract
import com.brivarex.doctor.service.mvp.ui.medical.activity.RecentlyRpDrugActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [RecentlyRpDrugModule::class])
interface RecentlyRpDrugComponent {
    fun inject(activity: RecentlyRpDrugActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): RecentlyRpDrugComponent

        // The view is supplied as a bound instance; both builder setters must be called before
        // build, which otherwise throws.
        @BindsInstance
        fun view(view: RecentlyRpDrugContract.View): Builder

    }
}
