/*
 * Dagger component for ConsultRpPreviewActivity under ActivityScope, resolving bindings from
 * AppComponent and from ConsultRpPreviewModule when inject runs.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.brivarex.doctor.service.di.module.ConsultRpPreviewModule
import com.brivarex.doctor.service.mvp.contract.ConsultRpPreviewContract
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpPreviewActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ConsultRpPreviewModule::class])
interface ConsultRpPreviewComponent {
    fun inject(activity: ConsultRpPreviewActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ConsultRpPreviewComponent

        // Binds the preview view into the graph; build needs this and appComponent set beforehand,
        // or the generated builder throws.
        @BindsInstance
        fun view(view: ConsultRpPreviewContract.View): Builder

    }
}
