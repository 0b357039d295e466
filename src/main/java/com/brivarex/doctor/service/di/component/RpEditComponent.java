/*
 * Wires RpEditActivity at activity scope from AppComponent and RpEditModule, taking the
 * RpEditContract view through the builder before inject runs.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.RpEditModule;
import com.brivarex.doctor.service.mvp.contract.RpEditContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RpEditModule.class)
public interface RpEditComponent {
    void inject(RpEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * A null view is rejected; omitting it or appComponent makes build() throw
         * IllegalStateException.
         */
        @BindsInstance
        Builder view(RpEditContract.View view);

        Builder appComponent(AppComponent appComponent);

        RpEditComponent build();
    }
}
