/*
 * Activity-scoped Dagger component that injects SplashActivity from AppComponent plus
 * SplashModule, receiving the screen's view through the builder instead of a module constructor.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.SplashModule;
import com.brivarex.doctor.service.mvp.contract.SplashContract;
import com.brivarex.doctor.service.mvp.ui.login.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The passed view object is itself the binding for SplashContract.View within this graph.
         */
        @BindsInstance
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build fails unless view and appComponent were both supplied.
         */
        SplashComponent build();
    }
}
