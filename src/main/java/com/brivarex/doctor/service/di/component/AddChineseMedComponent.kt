/*
 * Dagger component for AddChineseMedActivity, scoped per activity, with AppComponent as its parent
 * graph and AddChineseMedModule as its local bindings.
 */
package com.brivarex.doctor.service.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.brivarex.doctor.service.di.module.AddChineseMedModule
import com.brivarex.doctor.service.mvp.contract.AddChineseMedContract
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddChineseMedActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [AddChineseMedModule::class])
interface AddChineseMedComponent {
    fun inject(activity: AddChineseMedActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): AddChineseMedComponent

        // Supplies the view instance directly; call this and appComponent before build, which
        // rejects a builder missing either.
        @BindsInstance
        fun view(view: AddChineseMedContract.View): Builder

    }
}
