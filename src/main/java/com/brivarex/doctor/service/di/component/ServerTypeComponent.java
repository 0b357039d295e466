/*
 * Activity-scoped Dagger component that injects ServerTypeActivity from AppComponent plus
 * ServerTypeModule, with the screen's view handed in through the builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ServerTypeModule;
import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServerTypeModule.class)
public interface ServerTypeComponent {
    void inject(ServerTypeActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given view object itself, so it can be injected without a module field holding
         * it.
         */
        @BindsInstance
        Builder view(ServerTypeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build fails unless both view and appComponent have been set first.
         */
        ServerTypeComponent build();
    }
}
