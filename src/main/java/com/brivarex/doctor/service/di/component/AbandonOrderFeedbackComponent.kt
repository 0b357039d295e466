/*
 * Dagger component that injects AbandonOrderFeedbackActivity under ActivityScope, taking app-wide
 * bindings from AppComponent and screen bindings from AbandonOrderFeedbackModule.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.brivarex.doctor.service.di.module.AbandonOrderFeedbackModule
import com.brivarex.doctor.service.mvp.contract.AbandonOrderFeedbackContract
import com.brivarex.doctor.service.mvp.ui.medical.activity.AbandonOrderFeedbackActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [AbandonOrderFeedbackModule::class])
interface AbandonOrderFeedbackComponent {
    fun inject(activity: AbandonOrderFeedbackActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): AbandonOrderFeedbackComponent

        // Puts the contract view into the graph; this and appComponent must both be set before
        // build, or the generated builder throws.
        @BindsInstance
        fun view(view: AbandonOrderFeedbackContract.View): Builder

    }
}
