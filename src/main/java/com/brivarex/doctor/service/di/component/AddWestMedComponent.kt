/*
 * Dagger component that fills AddWestMedActivity's injected fields, combining AppComponent's
 * bindings with AddWestMedModule under ActivityScope.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.brivarex.doctor.service.di.module.AddWestMedModule
import com.brivarex.doctor.service.mvp.contract.AddWestMedContract
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddWestMedActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [AddWestMedModule::class])
interface AddWestMedComponent {
    fun inject(activity: AddWestMedActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): AddWestMedComponent

        // The view is bound as an instance rather than provided by the module; build fails unless
        // this and appComponent were called first.
        @BindsInstance
        fun view(view: AddWestMedContract.View): Builder

    }
}
