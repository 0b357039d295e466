/*
 * Fragment-scoped Dagger component that injects YBOrderPoolFragment from AppComponent plus
 * YBOrderPoolModule, with the fragment's view supplied through its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.YBOrderPoolModule;
import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;
import com.brivarex.doctor.service.mvp.ui.orderpool.YBOrderPoolFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = YBOrderPoolModule.class)
public interface YBOrderPoolComponent {
    void inject(YBOrderPoolFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The passed view object becomes the binding for YBOrderPoolContract.View, shared by
         * everything built in this fragment's graph.
         */
        @BindsInstance
        Builder view(YBOrderPoolContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build fails unless both view and appComponent have been set.
         */
        YBOrderPoolComponent build();
    }
}
