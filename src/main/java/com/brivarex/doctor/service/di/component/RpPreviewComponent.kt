/*
 * Dagger component under ActivityScope for RpPreviewActivity, with AppComponent as parent graph
 * and RpPreviewModule for local bindings.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.brivarex.doctor.service.di.module.RpPreviewModule
import com.brivarex.doctor.service.mvp.contract.RpPreviewContract
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpPreviewActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [RpPreviewModule::class])
interface RpPreviewComponent {
    fun inject(activity: RpPreviewActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): RpPreviewComponent

        // The view enters the graph as an instance; build throws unless this and appComponent were
        // both set.
        @BindsInstance
        fun view(view: RpPreviewContract.View): Builder

    }
}
